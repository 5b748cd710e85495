/*
 * Shows the open account description screen and, when continue is tapped, asks the hosting
 * OpenAccountActivity to restore its current step. The view binding exists only between
 * onCreateView and onDestroyView, and the click listener is attached in onViewCreated, while the
 * binding is live.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity

internal class OpenAccountFragment : BaseFragment() {

    private var binding: OpenAccountDescriptionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpenAccountDescriptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Keeps the soft keyboard hidden each time the fragment starts, set before calling super.
     */
    override fun onStart() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.continueButton?.setOnClickListener { onContinueClicked(this@OpenAccountFragment, it) }
    }

    /**
     * The cast throws if the fragment is hosted by anything other than OpenAccountActivity.
     */
    private fun openNextStep() {
        (activity as OpenAccountActivity).restoreCurrentStep()
    }

    companion object {

        fun newInstance() = OpenAccountFragment()

        /**
         * Static click handler that forwards the tap to the given fragment's openNextStep.
         */
        private fun onContinueClicked(fragment: OpenAccountFragment, view: View) {
            fragment.openNextStep()
        }
    }
}
