/*
 * Drives the transfer confirmation screen. onCreateView inflates the binding. onViewCreated wires
 * the confirm and resend buttons to the view model, observes its events and state for the view's
 * lifetime, and hands it the request parsed from the JSON argument set by newInstance. Events fill
 * the transfer fields or, on DashboardLoaded, finish the host. State toggles the confirm button's
 * loading and logs each new error through the host. Every view access goes through the nullable
 * binding, which onDestroyView clears, so callbacks after that touch nothing.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferActivity
import com.allato.rci.rciinvestidor.ui.logged.transfer.confirmation.TransferConfirmationViewModel
import com.allato.rci.rciinvestidor.ui.logged.transfer.confirmation.TransferConfirmationViewModel.TransferAction

/**
 * Transfer confirmation screen of TransferActivity: shows the chosen account, amount and date,
 * has the SMS token sent again on resend (the request screen sent the first) and confirms the
 * transfer with the token typed. When the refreshed dashboard is saved, the activity finishes.
 */
class ProductInjector : HiltFragmentBaseC() {

    private var binding: TransferConfirmationBinding? = null

    /** The state keeps its last error: each is shown once. */
    private var shownError: Throwable? = null

    private val viewModel: TransferConfirmationViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransferConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirmButton?.setOnClickListener { viewModel.doTransfer(binding?.smsInput?.text.toString()) }
        binding?.resendSmsButton?.setOnClickListener { viewModel.submitTransfer() }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { it?.let(::handleAction) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { it?.let(::showState) }
        // Without the argument no request is set, and the fields keep their layout values.
        arguments?.getString(ARG_TRANSFER_CONFIRMATION)?.let {
            viewModel.setTransferRequest(viewModel.parseTransferRequest(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleAction(action: TransferAction) {
        // The host is cast to TransferActivity, so this screen works only inside it.
        // TransferSubmitted needs no view change.
        when (action) {
            is TransferAction.TransferRequestReceived -> showTransfer(action.transferRequest)
            is TransferAction.TransferSubmitted -> {}
            is TransferAction.DashboardLoaded -> (activity as TransferActivity).finishWithResultOk()
        }
    }

    private fun showTransfer(transfer: TransferConfirmation) {
        binding?.bankName?.text = transfer.bankName
        binding?.agencyNumber?.text = transfer.agency
        binding?.accountNumber?.text = transfer.accountNumber
        binding?.accountType?.text = transfer.accountType
        binding?.transferValue?.text = CurrencyFormatter.formatCurrency(transfer.transferValue)
        binding?.transferDate?.text = transfer.transferDate
    }

    private fun showState(state: TransferConfirmationViewModel.State) {
        if (state.loading) binding?.confirmButton?.startLoading() else binding?.confirmButton?.stopLoading()
        // Errors are compared by identity. A state re-emitted with the same error object, for
        // example when only loading changes, is not logged again, while a new error object is.
        state.error?.takeIf { it !== shownError }?.let {
            shownError = it
            (activity as TransferActivity).logError(it)
        }
    }

    companion object {
        private const val ARG_TRANSFER_CONFIRMATION = "transfer_confirmation"

        fun newInstance(transferConfirmationJson: String): ProductInjector =
            ProductInjector().apply {
                // The JSON travels in the arguments bundle, so onViewCreated reads it back after
                // the fragment is recreated.
                arguments = Bundle().apply { putString(ARG_TRANSFER_CONFIRMATION, transferConfirmationJson) }
            }
    }
}
