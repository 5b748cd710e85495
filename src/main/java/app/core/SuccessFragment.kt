/*
 * Bottom sheet whose binding lives from onCreateView to onDestroyView; onViewCreated wires three
 * buttons. Cancel and dismiss close the sheet. Retry posts work to the cancel button's message
 * queue, asks the host MainActivity to open EasyCar and then closes the sheet.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class SuccessFragment : BaseSimulationBottomSheet() {

	/**
	 * Null outside the view lifecycle, and every access uses a safe call, so these steps are
	 * skipped after destroy.
	 */
	private var binding: SuccessFragmentBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = SuccessFragmentBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
	}

	private fun initViews() {
		bindClickListeners()
	}

	private fun bindClickListeners() {
		binding?.run {
			cancelButton.setOnClickListener(::onCancelClick)
			retryButton.setOnClickListener(::onRetryClick)
			dismissButton.setOnClickListener(::onDismissClick)
		}
	}

	private fun onCancelClick(view: View) {
		dismiss()
	}

	private fun onRetryClick(view: View) {
		goToMainWhenReady()
	}

	private fun goToMainWhenReady() {
		// Runs after the pending view messages; if the binding is already gone, nothing is posted.
		binding?.cancelButton?.post {
			goToMainActivity()
		}
	}

	private fun onDismissClick(view: View) {
		dismiss()
	}

	private fun goToMainActivity() {
		// Needs MainActivity as the host; any other host, or no activity at all, makes this cast
		// throw.
		val mainActivity = activity as MainActivity
		mainActivity.openEasyCarFromDeepLink()
		dismiss()
	}

	companion object {
		fun newInstance() = SuccessFragment()
	}
}
