/*
 * Modal dialog that shows a cellphone number and an optional landline for confirmation, then
 * reports the user's answer to its target fragment. Factory.newInstance stores the numbers in the
 * arguments bundle, and onViewCreated reads them back into the text views. Each button calls
 * Callback.onPhoneConfirmed and then dismisses the dialog. The caller must set a target fragment
 * that implements Callback, then show the dialog through displayDialog.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

/**
 * Dialog customizado para exibir um dialogo de confirmação de telefone.
 *
 * A interface Callback deve ser implementada pelo target fragment do dialog.
 */
class PhoneConfirmationDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not kept after it is
     * destroyed.
     */
    private var binding: PhoneConfirmationBinding? = null

    //region Callback Methods

    private fun onConfirmClick(view: View) {
        (targetFragment as Callback).onPhoneConfirmed(true)
        dismiss()
    }

    /**
     * Confirm reports isConfirmed = true and cancel reports false. Both cast targetFragment, so a
     * missing target or one not implementing Callback throws.
     */
    private fun onCancelClick(view: View) {
        (targetFragment as Callback).onPhoneConfirmed(false)
        dismiss()
    }

    //endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhoneConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the dialog was built without an arguments bundle, as newInstance always
        // supplies one.
        val cellphone = arguments!!.getString("cellphone")
        val tvTelephone = view.findViewById<TextView>(R.id.tvTelephone)

        // The key exists only for a non-empty telephone, so an empty string leaves the layout's
        // own text.
        if (arguments!!.containsKey("telephone")) {
            val telephone = arguments!!.getString("telephone")
            tvTelephone.text = telephone
        }

        val tvCellPhone = view.findViewById<TextView>(R.id.tvCellPhone)
        tvCellPhone.text = cellphone

        binding?.confirmButton?.setOnClickListener {
            onConfirmClick(it)
        }

        binding?.cancelButton?.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * Commits without adding to the back stack, and a null fragmentManager means nothing is shown.
     */
    fun displayDialog(fragmentManager: FragmentManager?, tag: String) {
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.add(this, tag)
        fragmentTransaction?.commit()

    }

    /**
     * O target fragment deve implementar os métodos da interface
     */
    interface Callback {
        fun onPhoneConfirmed(isConfirmed: Boolean)
    }


    companion object Factory {

        fun newInstance(cellphone: String, telephone: String?): PhoneConfirmationDialog {
            val bundle = Bundle()
            bundle.apply {
                putString("cellphone", cellphone)
                if (telephone != null && telephone.isNotEmpty()) {
                    putString("telephone", telephone)
                }
            }

            return PhoneConfirmationDialog().apply {
                arguments = bundle
                // Back press and outside touches do not close the dialog, so it closes through its
                // buttons.
                isCancelable = false
                setStyle(STYLE_NO_TITLE, R.style.CustomAlertDialog)
            }

        }
    }
}
