/*
 * Shows transfer information with three actions: a how-to-invest info dialog, a how-to-transfer
 * dialog and sharing account data as text through the system chooser. The binding is set in
 * onCreateView, used in onViewCreated to attach click listeners and cleared in onDestroyView.
 * Dialogs go on the child fragment manager under fixed tags.
 */
package app.core

import androidx.core.app.ShareCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R

class TransferInfoFragment : BaseFragment() {
	companion object {
		fun newInstance(): TransferInfoFragment {
			return TransferInfoFragment()
		}
	}

	private var binding: TransferInfoBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val root = TransferInfoBinding
			.inflate(inflater, container, false)
			.also { binding = it }
			.root
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding lets the destroyed view hierarchy be freed while the fragment
		// itself lives on.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}

	private fun setupClickListeners() {
		binding?.howToInvestButton?.setOnClickListener(::onHowToInvestClick)
		binding?.transferInfoButton?.setOnClickListener(::onTransferInfoClick)
		binding?.investButtonLayout?.shareButton?.setOnClickListener(::onShareClick)
	}

	private fun onHowToInvestClick(view: View) {
		showHowToInvestDialog()
	}

	private fun onTransferInfoClick(view: View) {
		showTransferInfoDialog()
	}

	private fun onShareClick(view: View) {
		shareAccountData()
	}

	private fun showTransferInfoDialog() {
		HowToTransferDialogFragment.newInstance().showDialog(
			childFragmentManager, "how_to_transfer_info_dialog"
		)
	}

	private fun showHowToInvestDialog() {
		InfoDialogFragment.newInstance(
			title = getString(R.string.first_access_how_to_invest_tooltip_title),
			message = getString(R.string.first_access_how_to_invest_tooltip_description),
			closeLabel = getString(R.string.bt_got_it)
		).showDialog(
			childFragmentManager, "data_to_transfer_info_dialog"
		)
	}

	private fun shareAccountData() {
		// Does nothing when the fragment is not attached to an activity.
		activity?.let {
			// Builds a plain-text share intent from string resources and opens a chooser with its
			// title.
			ShareCompat.IntentBuilder(it)
				.setText(getString(R.string.share_rci_transfer_account_data_message))
				.setType("text/plain")
				.setChooserTitle(getString(R.string.share_rci_transfer_account_data_title))
				.startChooser()
		}
	}

	private fun setupViews() {
		setupClickListeners()
	}
}
