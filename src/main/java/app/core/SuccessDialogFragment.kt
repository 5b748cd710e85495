/*
 * Shows a non-cancelable success dialog with a title and a close button. Create it with
 * newInstance so its arguments and style are set, then add it through showDialog. onAttach picks
 * the Callback that will receive close(). The view binding exists only while the view does.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

class SuccessDialogFragment: DialogFragment() {

    interface Callback {
        fun close()
    }

    /**
     * This is non-null only from onCreateView until onDestroyView, so each access uses a safe
     * call.
     */
    private var binding: FragmentDialogBinding? = null
    private lateinit var listener: Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    companion object Factory {

        fun newInstance(title: String, description: String) : SuccessDialogFragment {
            val args = Bundle().apply {
                putString("title", title)
                putString("description", description)
            }

            return SuccessDialogFragment().apply {
                // Back presses and taps outside the dialog do not dismiss it, so the close button
                // is the only way the user can leave it.
                isCancelable = false
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialog)
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment comes first, then the target fragment, then the host context. If
        // none of them implements Callback, attaching throws, so listener is always set before any
        // click.
        listener = when {
            parentFragment != null && parentFragment is Callback -> parentFragment as Callback
            targetFragment != null && targetFragment is Callback -> targetFragment as Callback
            context is Callback -> context
            else -> throw IllegalArgumentException(
                "Activity deve implementar a interface ${Callback::class.qualifiedName}"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindTitle()
    }

    private fun setupViews() {
        bindCloseListener()
    }

    private fun bindTitle() {
        // When there are no arguments, the title keeps whatever text the layout inflated.
        arguments?.let {
            binding?.title?.text = it.getString("title")
        }
    }

    private fun bindCloseListener() {
        binding?.closeButton?.setOnClickListener {
            // close() runs before dismiss(), so the host reacts while the dialog is still
            // attached.
            listener.close()
            dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager?, tag: String) {
        // A null manager does nothing. commit() is asynchronous, and it throws if the host's state
        // has already been saved.
        fragmentManager?.beginTransaction()?.also { transaction ->
            transaction.add(this, tag)
        }?.commit()
    }
}
