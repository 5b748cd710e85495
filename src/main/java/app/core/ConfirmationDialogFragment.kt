package app.core

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Alert with a title, a message, a positive and an optional negative button. The buttons report
 * the dialog's alert code to the listener given to newInstance, then close the dialog.
 */
class ConfirmationDialogFragment : DialogFragment() {

    interface ConfirmationDialogListener {
        fun onPositive(alertCode: String)
        fun onNegative(alertCode: String)
    }

    private var listener: ConfirmationDialogListener? = null

    companion object FACTORY {
        fun newInstance(
            alertCode: String,
            title: String,
            message: String?,
            positiveLabel: String,
            negativeLabel: String?,
            listener: ConfirmationDialogListener?
        ): ConfirmationDialogFragment {
            val fragment = ConfirmationDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("alert_code", alertCode)
                putString("title", title)
                putString("message", message)
                putString("positive_label", positiveLabel)
                putString("negative_label", negativeLabel)
            }
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val alertCode = args.getString("alert_code") ?: ""
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("positive_label")) { _, _ -> listener?.onPositive(alertCode) }
        // Without a negative label the dialog has a single button.
        args.getString("negative_label")?.let { label ->
            builder.setNegativeButton(label) { _, _ -> listener?.onNegative(alertCode) }
        }
        return builder.create()
    }
}
