/*
 * Builds an AlertDialog from strings that create() stores in the fragment arguments, so they
 * survive the fragment being recreated. The listener is a plain field set by the caller and is not
 * kept that way.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Message dialog with a title, a message, a confirm button and an optional cancel button. Confirm
 * reports the dialog's type to the listener set before showing; cancel only closes it.
 */
class MessageDialogFragment : DialogFragment() {

    interface Listener {
        fun onConfirm(typeDialog: String)
    }

    /**
     * Not stored in the arguments, so a recreated instance has null here, and confirm then only
     * closes the dialog.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when no arguments were set, which is the case unless
        // create() built the fragment.
        val args = requireArguments()
        // A missing type becomes an empty string, so onConfirm never receives null.
        val typeDialog = args.getString(ARG_TYPE).orEmpty()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ -> listener?.onConfirm(typeDialog) }
        // putString stores a null text as null, so create() with no negative text yields a dialog
        // with only the confirm button.
        args.getString(ARG_NEGATIVE)?.let { builder.setNegativeButton(it) { _, _ -> dismiss() } }
        return builder.create()
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        show(fragmentManager, tag)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive_button"
        private const val ARG_NEGATIVE = "negative_button"
        private const val ARG_TYPE = "type_dialog"

        fun create(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            typeDialog: String
        ): MessageDialogFragment = MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positiveButtonText)
                putString(ARG_NEGATIVE, negativeButtonText)
                putString(ARG_TYPE, typeDialog)
            }
        }
    }
}
