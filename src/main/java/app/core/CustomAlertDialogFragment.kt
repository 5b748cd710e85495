/*
 * Shows a confirmation dialog whose title, message, button labels and request code travel in the
 * fragment arguments, so they survive recreation. newInstance fills the bundle, onAttach resolves
 * the Callback, onCreateView inflates the binding, and onViewCreated reads the arguments and wires
 * the buttons. A click reports the request code to that Callback and then dismisses the dialog.
 * The binding exists only between onCreateView and onDestroyView.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

open class CustomAlertDialogFragment : DialogFragment() {

    var binding: ConfirmationDialogBinding? = null
    /**
     * Set in onAttach before any view exists, so button clicks can rely on it being initialized.
     */
    private lateinit var listener: Callback

    companion object Factory {

        /**
         * With a null request code no callback fires, but the dialog is still dismissed; btn is
         * not read.
         */
        private fun onPositiveClick(request: String?, dialog: CustomAlertDialogFragment, btn: View) {
            request?.also { dialog.listener.onPositiveClicked(it) }
            dialog.dismiss()
        }

        private fun onNegativeClick(request: String?, dialog: CustomAlertDialogFragment, btn: View) {
            request?.also { dialog.listener.onNegativeClicked(it) }
            dialog.dismiss()
        }

        fun newInstance(title: String, message: String?, positiveText: String, negativeText: String?, requestCode: String): CustomAlertDialogFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("positive_button", positiveText)
            bundle.putString("request_code", requestCode)
            // A null or empty negative label leaves the key absent, which onViewCreated reads as
            // null and then hides the button.
            if (negativeText.isNullOrEmpty().not()) {
                bundle.putString("negative_button", negativeText)
            }

            return CustomAlertDialogFragment().apply {
                arguments = bundle
                // Back press and outside taps cannot close the dialog, so only a button click
                // does.
                isCancelable = false
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialog)
            }
        }
    }

    interface Callback {
        fun onPositiveClicked(requestCode: String)
        fun onNegativeClicked(requestCode: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing Callback wins over a target fragment, which wins over the
        // host context; if none implements it, attaching throws.
        listener = when {
            parentFragment is Callback -> {
                parentFragment as Callback
            }
            targetFragment is Callback -> {
                targetFragment as Callback
            }
            context is Callback -> {
                context
            }
            else -> throw IllegalArgumentException("Activity deve implementar a interface ${Callback::class.qualifiedName}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = ConfirmationDialogBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; the ?. calls in
        // onViewCreated tolerate null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Assumes arguments were set by newInstance; a fragment created any other way throws on
        // these !! reads.
        val title = arguments!!.getString("title")
        val message = arguments!!.getString("message")
        val positiveText = arguments!!.getString("positive_button")
        val requestCode = arguments!!.getString("request_code")

        binding?.title?.text = title
        binding?.message?.text = message
        binding?.positiveButton?.text = positiveText
        binding?.positiveButton?.setOnClickListener { onPositiveClick(requestCode, this, it) }

        arguments!!.getString("negative_button").also { negativeText ->
            if (negativeText.isNullOrEmpty().not()) {
                binding?.negativeButton?.text = negativeText
                binding?.negativeButton?.isVisible = true
                binding?.negativeButton?.setOnClickListener { onNegativeClick(requestCode, this, it) }
            } else {
                binding?.negativeButton?.isVisible = false
            }
        }
    }

    /**
     * Adds the dialog even after the host saved its state, at the risk of losing the transaction;
     * a null manager shows nothing.
     */
    fun showAllowingStateLoss(fragmentManager: FragmentManager?, tag: String) {
        fragmentManager?.beginTransaction()?.apply {
            add(this@CustomAlertDialogFragment, tag)
            commitAllowingStateLoss()
        }
    }
}
