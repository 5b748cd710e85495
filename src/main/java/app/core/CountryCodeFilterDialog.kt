/*
 * Shows a searchable list of phone country codes and reports the user's pick. newInstance packs
 * the hint, the code list and a request code into the arguments. onAttach picks who receives the
 * result. onViewCreated builds the adapter from the full list and refilters it as the search text
 * changes. A tap reaches onClick through the adapter, is sent on with the request code, and
 * dismisses the sheet. The binding is set in onCreateView and cleared in onDestroyView, so outside
 * that window every view access silently does nothing.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that lists the telephone country codes with a search field that filters them by
 * name. The chosen code goes to the Callback (parent fragment, target fragment or host, in that
 * order) with the request code given to newInstance.
 */
class CountryCodeFilterDialog : BottomSheetDialogFragment(), StringListAdapter.OnItemClickListener {

    interface Callback {
        fun onItemChosen(itemString: CountryPhoneCode, requestCode: String)
    }

    companion object {
        fun newInstance(
            hint: String, codes: ArrayList<CountryPhoneCode>,
            requestCode: String
        ): CountryCodeFilterDialog {
            val args = Bundle()
            args.putString("hint", hint)
            args.putSerializable("codes", codes)
            args.putString("request_code", requestCode)
            val fragment = CountryCodeFilterDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: DialogCountryCodeBinding? = null

    /**
     * Set in onAttach, which throws if no receiver is found. A constructed dialog therefore has a
     * usable callback by the time an item can be tapped.
     */
    private lateinit var callback: Callback

    /**
     * Does nothing when fragmentManager is null. The commit is asynchronous, so the dialog appears
     * later, not on return.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String) {
        fragmentManager?.beginTransaction()?.add(this, tag)?.commit()
    }

    /**
     * Empties the search field, which shows the whole list again.
     */
    fun clearText() {
        binding?.searchField?.setText("")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first match wins, so a parent fragment implementing Callback takes precedence over a
        // target fragment and the host activity.
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            targetFragment is Callback -> targetFragment as Callback
            context is Callback -> context
            else -> throw IllegalArgumentException("Activity deve implementar a interface ${Callback::class.qualifiedName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCountryCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The list is restored from its serialised form; CountryPhoneCode is Serializable, so the
        // cast holds for lists written by newInstance.
        @Suppress("UNCHECKED_CAST")
        val codes = args.getSerializable("codes") as ArrayList<CountryPhoneCode>
        val adapter = StringListAdapter(codes, this, requireContext())
        binding?.searchField?.hint = args.getString("hint")
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // This button only hides the keyboard and closes the sheet. No item is reported, so the
        // callback runs only through onClick.
        binding?.confirmButton?.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireContext(), binding?.searchField)
            dismissAllowingStateLoss()
        }
        binding?.searchField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed and matched case-insensitively against the name anywhere in
                // it. For example, " bra " becomes "bra" and keeps "Brasil". An empty field
                // matches every code and restores the full list.
                val filter = s.toString().trim()
                adapter.updateList(codes.filter { it.name.contains(filter, ignoreCase = true) })
            }
        })
    }

    override fun onClick(item: CountryPhoneCode) {
        // The request code is always present when the dialog came from newInstance; without it,
        // the !! throws.
        callback.onItemChosen(item, requireArguments().getString("request_code")!!)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the dialog does not hold a destroyed view; later binding?.
        // calls then do nothing.
        binding = null
    }
}
