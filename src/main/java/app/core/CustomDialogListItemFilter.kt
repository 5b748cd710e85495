/*
 * Shows a searchable list of StringListItem entries in a fully expanded bottom sheet and reports
 * the chosen entry, with the request code it was opened with, to a Callback. newInstance packs the
 * hint, items and request code into arguments. onAttach resolves the Callback, and onViewCreated
 * reads the arguments back and wires up the RecyclerView, search field and confirm button. Typing
 * refilters the adapter by substring after a delay. Pressing done or enter picks an item only when
 * the whole text matches its name. Both a row tap and such a match end in onItemClick.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

class CustomDialogListItemFilter : BottomSheetDialogFragment(), StringListAdapter2.ItemClickListener {

    /**
     * Implemented by the parent fragment, the target fragment or the host activity; onAttach
     * decides which one receives the choice.
     */
    interface Callback {
        fun onItemChosen(itemString: StringListItem, requestCode: String )
    }

    companion object {

        fun newInstance(
            hint: String, itemStrings: ArrayList<StringListItem>,
            requestCode: String
        ): CustomDialogListItemFilter {
            // These argument keys must match the ones read in onViewCreated, which throws if
            // request_code is absent.
            val args = Bundle()
            args.putString("hint", hint)
            args.putSerializable("itemStrings", itemStrings)
            args.putString("request_code", requestCode)
            val fragment = CustomDialogListItemFilter()
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var binding: DialogCountryCodeBinding

    private lateinit var requestCode: String

    private lateinit var callback: Callback

    private lateinit var adapter: StringListAdapter2

    private var itemSelected: Boolean = false

    /**
     * Adds the fragment under the given tag and commits the transaction; with a null manager
     * nothing is shown.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String) {
        val transaction = fragmentManager?.beginTransaction()
        if (transaction != null) {
            transaction.add(this, tag)
        }
        transaction?.commit()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.attributes?.windowAnimations =
            com.allato.rci.rciinvestidor.R.style.Animation_WindowSlideUpDown

        // The listener runs once the dialog is shown, when the design_bottom_sheet frame exists,
        // so the sheet can be switched to the expanded state and open at full height.
        dialog.setOnShowListener { di: DialogInterface ->
            // Expand the bottom sheet fully once the dialog is shown
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    /**
     * Called for taps in the adapter and for an exact match on the editor action. The dialog is
     * dismissed before the callback is told, and the item goes out with the stored request code.
     */
    override fun onItemClick(itemString: StringListItem) {
        KeyboardHelper.hideKeyboard(context!!, binding.searchField)
        itemSelected = true
        binding.searchField.text = SpannableStringBuilder(itemString.name)
        dismiss()
        this.callback.onItemChosen(itemString, requestCode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked in order: parent fragment, then target fragment, then the host context. If none
        // implements Callback, attaching fails with IllegalArgumentException.
        callback = when {
            parentFragment != null && parentFragment is Callback -> parentFragment as Callback
            targetFragment != null && targetFragment is Callback -> targetFragment as Callback
            context is Callback -> context
            else -> throw IllegalArgumentException("Activity deve implementar a interface ${Callback::class.qualifiedName}")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountryCodeBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hint = arguments?.getString("hint")
        requestCode = arguments?.getString("request_code")!!
        binding.searchField.hint = hint
        // The full list is the adapter's first content and also the source that every filter and
        // match runs against, so narrowing the filter never drops items for good.
        val itemStrings = arguments!!.getSerializable("itemStrings") as ArrayList<StringListItem>
        adapter = StringListAdapter2(itemStrings, this, context!!)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Closes the sheet without notifying the callback.
        binding.confirmButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(context!!, binding.searchField)
            dismissAllowingStateLoss()
        }
        binding.searchField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val handler = Handler()
                // The Editable is turned into a string only when the posted task runs, 600 ms
                // after the edit, so filtering uses the field's text at that moment.
                handler.postDelayed({ filterItems(s.toString(), itemStrings) }, 600)
            }
        })
        binding.searchField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Only IME_NULL or IME_ACTION_DONE attempts a match, and a miss does nothing. Returning
        // false lets the editor's default handling go on.
        binding.searchField.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            val matchingItem = actionId.takeIf {
                it == EditorInfo.IME_NULL || it == EditorInfo.IME_ACTION_DONE
            }?.let {
                findMatchingItem(
                    itemStrings,
                    binding.searchField.text.toString().trim())
            }
            matchingItem
                ?.let {
                    KeyboardHelper.hideKeyboard(context!!, binding.searchField)
                    onItemClick(it)
                }
            false
        }

        // Opens the keyboard on the search field as soon as the view is built.
        KeyboardHelper.showKeyboard(context!!, binding.searchField)
        binding.searchField.performClick()
    }

    /**
     * Returns the first item in list order whose name equals the input after both pass through
     * stripDiacritics and lowercase, so differences in letter case are ignored. Returns null when
     * no item matches.
     */
    private fun findMatchingItem(
        itemStrings: List<StringListItem>,
        userInput: String
    ): StringListItem? {
        for (item in itemStrings) {
            if (DiacriticsStripper.stripDiacritics(item.name).lowercase() == DiacriticsStripper.stripDiacritics(userInput).lowercase()
            ) {
                return item
            }
        }
        return null
    }

    /**
     * Keeps, in their original order, the items whose processed name contains the processed filter
     * text, then replaces the adapter's contents. The name is stripped before it is lowercased,
     * while the filter text is lowercased first.
     */
    private fun filterItems(filterText: String, itemStrings: List<StringListItem>) {
        val filteredItemStrings = ArrayList<StringListItem>()
        for (itemString in itemStrings) {
            if (DiacriticsStripper.stripNonAscii(itemString.name).lowercase()
                    .contains(DiacriticsStripper.stripNonAscii(filterText.lowercase()))
            ) {
                filteredItemStrings.add(itemString)
            }
        }

        adapter.updateItems(filteredItemStrings)
    }
}
