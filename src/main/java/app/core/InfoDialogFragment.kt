/*
 * Shows a bottom sheet whose title, message and button label come from texts(), which by default
 * reads the arguments newInstance stored under private keys. onCreateView inflates
 * FragmentInfoBinding, onViewCreated fills it and wires the button to dismiss the sheet, and
 * onDestroyView drops the binding so no view is held after it is destroyed.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Informative bottom sheet: a title, a message and one button that closes it. Unlike
 * InfoDialogFragmentWithCallBack it reports nothing back to its host.
 */
open class InfoDialogFragment : BottomSheetDialogFragment() {

    private var binding: FragmentInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can override texts() to supply their own strings. Any null, such as when the
        // fragment was created without arguments, leaves that text empty.
        val (title, message, closeLabel) = texts()
        binding?.titleTextView?.text = title
        binding?.messageTextView?.text = message
        binding?.positiveButton?.text = closeLabel
        // dismissAllowingStateLoss closes the sheet even after the host's state has been saved,
        // where a plain dismiss would throw.
        binding?.positiveButton?.setOnClickListener { dismissAllowingStateLoss() }
        // The layout, which InfoDialogFragmentWithCallBack also uses, has a second button; this
        // sheet never uses it, so it is removed from the layout.
        binding?.negativeButton?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Title, message and button label; by default the ones newInstance put in the arguments. */
    protected open fun texts(): Triple<String?, String?, String?> = Triple(
        arguments?.getString(ARGUMENT_TITLE), arguments?.getString(ARGUMENT_MESSAGE), arguments?.getString(ARGUMENT_CLOSE_LABEL)
    )

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        show(fragmentManager, tag)
    }

    companion object factory {
        private const val ARGUMENT_TITLE = "title"
        private const val ARGUMENT_MESSAGE = "message"
        private const val ARGUMENT_CLOSE_LABEL = "close_label"

        fun newInstance(title: String, message: String, closeLabel: String): InfoDialogFragment =
            InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_TITLE, title)
                    putString(ARGUMENT_MESSAGE, message)
                    putString(ARGUMENT_CLOSE_LABEL, closeLabel)
                }
            }
    }
}
