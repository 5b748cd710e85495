/*
 * Shows a bottom sheet with a title, a message, a positive button and an optional negative button,
 * all read from the arguments that create puts in the bundle. onAttach picks the listener, the
 * buttons forward their click to it and then dismiss the sheet, and showSheet adds the fragment
 * through a fragment transaction. When the dialog is shown, configureBottomSheet opens the sheet
 * fully expanded, makes it not hideable and moves it back to expanded whenever the user starts
 * dragging it.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.salesforce.marketingcloud.R
import java.io.Serializable

class InfoDialogFragmentWithCallBack : BottomSheetDialogFragment(), Serializable {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every access uses ?. so late calls do nothing.
     */
    var binding: FragmentInfoBinding? = null

    /**
     * Set only in onAttach; the click listeners use !! on it, so a click before attach would
     * throw.
     */
    private var callback: Callback? = null

    interface Callback: Serializable {

        fun onPositiveClicked()

        fun onNegativeClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window's enter and exit animations come from the app's slide-up/down style.
        dialog.window?.attributes?.windowAnimations = com.allato.rci.rciinvestidor.R.style.Animation_WindowSlideUpDown

        // The sheet is configured on show; configureBottomSheet casts the interface to
        // BottomSheetDialog, which is the type this fragment's dialog has.
        dialog.setOnShowListener { di: DialogInterface ->
            configureBottomSheet(di)
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first match wins: parent fragment, then target fragment, then the host context. For
        // example, a sheet shown from a non-Callback fragment inside a Callback activity reports
        // to the activity. With no match, attaching throws.
        when {
            parentFragment != null && parentFragment is Callback -> callback = parentFragment as Callback
            targetFragment != null && targetFragment is Callback -> callback = targetFragment as Callback
            context is Callback -> callback = context
            else -> throw IllegalArgumentException("Activity deve implementar a interface ${Callback::class.qualifiedName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInfoBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value is null when the fragment was built without create or when that key was
        // stored as null.
        val title = arguments?.getString(FRAGMENT_ARGUMENT__TITLE)
        val message = arguments?.getString(FRAGMENT_ARGUMENT__MESSAGE)
        val positiveButton = arguments?.getString(FRAGMENT_ARGUMENT__POSITIVE_BUTTON)
        val negativeButton = arguments?.getString(FRAGMENT_ARGUMENT__NEGATIVE_BUTTON)

        binding?.titleTextView?.text = title
        binding?.messageTextView?.text = message

        binding?.positiveButton?.text = positiveButton
        binding?.positiveButton?.setOnClickListener {
            // The listener runs before the dismiss, so it still sees the sheet attached.
            callback!!.onPositiveClicked()
            dismissAllowingStateLoss()
        }

        // create stores a null negativeButton as a null entry, so getString returns null and the
        // button stays hidden.
        if (negativeButton != null) {
            with(binding?.negativeButton) {
                this?.visibility = View.VISIBLE
                this?.text = negativeButton
                this?.setOnClickListener {
                    callback!!.onNegativeClicked()
                    dismissAllowingStateLoss()
                }
            }
        } else {
            binding?.negativeButton?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object FACTORY {

        const val FRAGMENT_ARGUMENT__TITLE = "title"
        const val FRAGMENT_ARGUMENT__MESSAGE = "message"
        const val FRAGMENT_ARGUMENT__POSITIVE_BUTTON = "positive_button"
        const val FRAGMENT_ARGUMENT__NEGATIVE_BUTTON = "negative_button"

        /**
         * The !! throws if the dialog has no view with the bottom sheet id.
         */
        private fun configureBottomSheet(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            //Initialize the BottomSheetBehavior
            BottomSheetBehavior.from(bottomSheetInternal!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.from(bottomSheetInternal).setHideable(false)
            // This replaces any callback already set on the behavior.
            BottomSheetBehavior.from(bottomSheetInternal).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded when the user starts dragging it
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // A drag is undone at once, so the sheet cannot be pulled down or
                        // collapsed.
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        fun create(title: String, message: String, positiveButton: String, negativeButton: String?) : InfoDialogFragmentWithCallBack {
            val fragment = InfoDialogFragmentWithCallBack()
            // Cancelling with back or an outside touch dismisses the sheet without calling
            // onPositiveClicked or onNegativeClicked.
            fragment.isCancelable = true

            val bundle = Bundle()
            bundle.putString(FRAGMENT_ARGUMENT__TITLE, title)
            bundle.putString(FRAGMENT_ARGUMENT__MESSAGE, message)
            bundle.putString(FRAGMENT_ARGUMENT__POSITIVE_BUTTON, positiveButton)
            bundle.putString(FRAGMENT_ARGUMENT__NEGATIVE_BUTTON, negativeButton)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * If fragmentManager is null, nothing is added and the sheet is not shown. commit() has to run
     * before the host saves its state.
     */
    fun showSheet(fragmentManager: FragmentManager?, tag: String) {
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commit()
    }
}
