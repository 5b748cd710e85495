/*
 * Builds a confirmation dialog that can't be cancelled, and passes its title, message and button
 * labels through the fragment arguments Bundle so they come back when the system recreates the
 * fragment. newInstance fills the Bundle, the caller registers a Listener with setListener and
 * shows the dialog through showDialog. onViewCreated then reads the arguments back, wires up the
 * buttons and hides the negative button when no label was given. A positive click reports the
 * stored request code to the listener, and either button dismisses the dialog.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

class ConfirmationDialog : DialogFragment() {

    /**
     * lateinit, so setListener must run before a positive click with a non-null request code, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: Listener

    private var binding: ConfirmationDialogBinding? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Does nothing when fragmentManager is null; the tag is what findFragmentByTag would later
     * match.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String) {
        fragmentManager?.beginTransaction()?.run {
            add(this@ConfirmationDialog, tag)
            commit()
        }
    }

    companion object {

        fun newInstance(title: String, message: String?, positiveButton: String, negativeButton: String?, cancelDialogType: String):
            ConfirmationDialog {
            val arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("positive_button", positiveButton)
                putString("request_code", cancelDialogType)
                // The label is stored only when non-empty, so both null and "" leave the key
                // absent and onViewCreated hides the button.
                if (negativeButton.isNullOrEmpty().not())
                    putString("negative_button", negativeButton)
            }
            return ConfirmationDialog().apply {
                this.arguments = arguments
                // Back presses and taps outside the dialog do not close it, so only the two
                // buttons can.
                this.isCancelable = false
                setStyle(STYLE_NO_TITLE, R.style.CustomAlertDialog)
            }
        }

        private fun onPositiveButtonClicked(requestCode: String?, dialog: ConfirmationDialog, view: View) {
            // A null request code skips the listener but still dismisses.
            requestCode?.let { dialog.listener.onConfirm(it) }
            dialog.dismiss()
        }

        private fun onNegativeButtonClicked(dialog: ConfirmationDialog, view: View) {
            dialog.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the window title bar, in line with STYLE_NO_TITLE set in newInstance.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes later binding?. calls no-ops instead of touching a
        // destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // arguments!! throws if the dialog was created without an arguments Bundle, as happens
        // when newInstance is bypassed.
        val title = arguments!!.getString("title")
        val message = arguments!!.getString("message")
        val positiveButton = arguments!!.getString("positive_button")
        val requestCode = arguments!!.getString("request_code")
        binding?.title?.text = title
        binding?.message?.text = message
        binding?.positiveButton?.text = positiveButton
        binding?.positiveButton?.setOnClickListener { onPositiveButtonClicked(requestCode, this@ConfirmationDialog, it) }
        val negativeButton = arguments!!.getString("negative_button")
        // Example: newInstance(title, msg, "OK", null, code) stores no negative label, getString
        // returns null, and the else branch sets GONE.
        if (negativeButton.isNullOrEmpty().not()) {
            binding?.negativeButton?.text = negativeButton
            binding?.negativeButton?.visibility = View.VISIBLE
            binding?.negativeButton?.setOnClickListener { onNegativeButtonClicked(this@ConfirmationDialog, it) }
        } else {
            binding?.negativeButton?.visibility = View.GONE
        }
    }

    interface Listener {
        fun onConfirm(requestCode: String)
    }
}
