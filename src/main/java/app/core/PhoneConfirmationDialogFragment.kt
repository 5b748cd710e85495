package app.core

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

/**
 * Shows the cellphone (and telephone, when one is given) the user typed and asks them to confirm
 * it. The answer goes to the target fragment through [Callback.onPhoneConfirmed].
 */
class PhoneConfirmationDialogFragment : DialogFragment() {

    interface Callback {
        fun onPhoneConfirmed(isConfirmed: Boolean)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cellphone = arguments?.getString(ARG_CELLPHONE).orEmpty()
        val telephone = arguments?.getString(ARG_TELEPHONE).orEmpty()
        var message = "${getString(R.string.lbl_cellphone)}: $cellphone"
        if (telephone.isNotEmpty()) {
            message += "\n${getString(R.string.lbl_telephone)}: $telephone"
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.txt_sms_title)
            .setMessage(message)
            .setPositiveButton(R.string.bt_confirm) { _, _ -> reply(true) }
            .setNegativeButton(R.string.bt_cancel) { _, _ -> reply(false) }
            .create()
    }

    private fun reply(isConfirmed: Boolean) {
        (targetFragment as? Callback)?.onPhoneConfirmed(isConfirmed)
    }

    fun displayDialog(manager: FragmentManager?, tag: String) {
        manager?.let { show(it, tag) }
    }

    companion object {
        private const val ARG_CELLPHONE = "cellphone"
        private const val ARG_TELEPHONE = "telephone"

        fun newInstance(cellphone: String, telephone: String) = PhoneConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CELLPHONE, cellphone)
                putString(ARG_TELEPHONE, telephone)
            }
        }
    }
}
