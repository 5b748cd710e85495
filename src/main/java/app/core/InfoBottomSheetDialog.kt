/*
 * Shows an informational bottom sheet with two title and message pairs and a single button that
 * closes it. The sheet cannot be cancelled, and its window slides up and down when it opens and
 * closes. The texts travel as string arguments, set in newInstance and read back in onViewCreated.
 * When the dialog is shown, configureBottomSheet expands the sheet and keeps pulling it back to
 * expanded, so the user cannot drag it away. Callers build the sheet with newInstance and show it
 * through showInFragmentManager.
 */
package app.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.salesforce.marketingcloud.R

class InfoBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through
     * binding?. so calls outside that window do nothing.
     */
    private var binding: InfoDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations =
            com.allato.rci.rciinvestidor.R.style.Animation_WindowSlideUpDown
        // The bottom sheet container only exists once the dialog is shown, so its behavior is
        // configured in the show listener.
        dialog.setOnShowListener { di ->
            configureBottomSheet(dialog, di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with an inflater built from the fragment's context rather than the inflater
        // parameter.
        val layoutInflater = LayoutInflater.from(context)
        binding = InfoDialogBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not kept alive by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without arguments, so it must be built through
        // newInstance.
        val args = arguments!!

        val title = args.getString("title")
        val message = args.getString("message")
        val positiveButton = args.getString("positive_button")
        val title2 = args.getString("title2")
        val message2 = args.getString("message2")

        binding?.titleText?.setText(title)
        binding?.messageText?.setText(message)
        binding?.positiveButton?.setText(positiveButton)
        binding?.title2Text?.setText(title2)
        binding?.message2Text?.setText(message2)

        binding?.positiveButton?.setOnClickListener { onDismissClicked(it) }
    }

    fun showInFragmentManager(fm: FragmentManager?, tag: String) {
        // A null manager means the sheet is silently not shown. commit() schedules the add rather
        // than running it at once.
        fm?.beginTransaction()?.let {
            it.add(this, tag)
            it.commit()
        }
    }

    private fun onDismissClicked(view: View){
        dismiss()
    }

    companion object Factory {
        // Opens the sheet expanded and snaps it back to expanded whenever the user starts dragging it.
        fun configureBottomSheet(dialog: Dialog, di: DialogInterface) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Returns null if the layout has no such container, and then the view!! below throws.
            val view = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            view?.setOnDragListener(object : View.OnDragListener {
                override fun onDrag(v: View, event: DragEvent): Boolean {
                    return false
                }
            })
            BottomSheetBehavior.from(view!!).setState(3)
            // Installing this callback replaces any callback set earlier on the behavior.
            BottomSheetBehavior.from(view).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // As soon as the sheet enters state 1, it is set back to state 3, so it never
                    // follows the user's drag.
                    if (newState == 1) {
                        BottomSheetBehavior.from(bottomSheet).setState(3)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        fun newInstance(
            title: String,
            message: String,
            title2: String,
            message2: String,
            positiveButton: String,
        ): InfoBottomSheetDialog {
            val fragment = InfoBottomSheetDialog()
            // With cancelling off, Back and taps outside do not close the sheet; only the positive
            // button's dismiss() does.
            fragment.isCancelable = false
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("title2", title2)
            args.putString("message2", message2)
            args.putString("positive_button", positiveButton)
            fragment.arguments = args
            return fragment
        }
    }
}
