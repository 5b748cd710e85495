/*
 * Shows a cancelable, title-less dialog with rate and later buttons, and reports the user's choice
 * through a Callback. onAttach resolves the callback before any view exists. Each button notifies
 * the callback and then dismisses the dialog. The view binding exists only between onCreateView
 * and onDestroyView, which is why the clicks are wired in onViewCreated.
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

class EvaluateAppDialog : DialogFragment() {

    /**
     * Assigned in onAttach, which throws instead of leaving it unset, so it is set before any
     * button can be clicked.
     */
    private lateinit var listener: Callback
    private var binding: EvaluateAppBinding? = null

    interface Callback {

        fun onRateClicked()

        fun onLaterClicked()
    }

    companion object {

        fun newInstance(): EvaluateAppDialog {
            return EvaluateAppDialog().apply {
                isCancelable = true
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialog)
            }
        }
    }

    private fun onRateButtonClick(view: View) {
        listener.onRateClicked()
        dismiss()
    }

    private fun onLaterButtonClick(view: View) {
        listener.onLaterClicked()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // First match wins: parent fragment, then target fragment, then the host context, usually
        // the activity.
        when {
            parentFragment is Callback -> listener = parentFragment as Callback
            targetFragment is Callback -> listener = targetFragment as Callback
            context is Callback -> listener = context
            else -> throw java.lang.IllegalArgumentException(
                "Activity deve implementar a interface ${Callback::class.qualifiedName}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EvaluateAppBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.rateButton?.setOnClickListener {
            onRateButtonClick(it)
        }

        binding?.laterButton?.setOnClickListener {
            onLaterButtonClick(it)
        }
    }

    /**
     * commit only schedules the add, so the dialog appears once the fragment manager runs the
     * transaction.
     */
    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        fragmentManager.beginTransaction().also {
            it.add(this, tag)
            it.commit()
        }
    }

}
