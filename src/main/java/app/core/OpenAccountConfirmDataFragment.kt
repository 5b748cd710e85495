/*
 * Shows the customer's registration data and equity for review during account opening, and passes
 * the confirm tap to the view model. The view model is shared with the host activity, so its data
 * outlives this fragment's view. Data is reloaded on every resume. Observers tied to the view
 * lifecycle fill the layout, toggle the button's loading state, show errors and restore the
 * activity's current step when a Done destination arrives. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.confirm_data.OpenAccountConfirmDataViewModel

class OpenAccountConfirmDataFragment : BaseFragment() {
    companion object {
        fun newInstance(): OpenAccountConfirmDataFragment = OpenAccountConfirmDataFragment()
    }

    /**
     * Non-null only while the view exists; every access goes through ?. so callbacks arriving
     * after onDestroyView do nothing.
     */
    private var binding: ConfirmDataBinding? = null
    /**
     * Scoped to the activity, so this fragment and the activity see the same instance and its
     * state across view recreation.
     */
    private val viewModel by activityViewModels<OpenAccountConfirmDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not on each resume; the !! calls throw if the
        // fragment is not attached.
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(
            activity!!,
            "Abra sua conta - Confirmar dados",
            null,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ConfirmDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen refetches person and equity instead
        // of keeping earlier values.
        viewModel.loadPersonAndEquity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the click listener are set here, after onCreateView has inflated the
        // binding, so the button exists.
        setupObservers()
    }

    private fun bindPerson(person: CustomerRegistration) {
        with(person) {
            binding?.fullNameText?.text = fullName
            // contact, citizenship and address are unwrapped with !!, so a person missing any of
            // them throws. A missing income leaves the income view's text unchanged, and a missing
            // document sets its text to null.
            binding?.emailText?.text = contact!!.email
            binding?.birthDateText?.text = birthDate
            binding?.nationalityText?.text = String.format(
                getString(R.string.confirmation_data_nationality),
                citizenship!!.city,
                citizenship!!.state,
            )
            binding?.civilStatusText?.text = civilStatus
            binding?.motherNameText?.text = motherName
            occupation?.income?.let { income ->
                binding?.incomeText?.text = CurrencyFormatter.formatCurrency(income)
            }
            binding?.documentText?.text = document?.number
            binding?.zipCodeText?.text = address!!.zipCode
            binding?.stateText?.text = address!!.state
            binding?.cityText?.text = address!!.city
            binding?.addressText?.text = String.format("${address!!.street} ${address!!.number}")
        }
    }

    private fun setEquityText(equity: String) {
        binding?.equityText?.text = equity
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.confirmButton?.startLoading()
        } else {
            binding?.confirmButton?.stopLoading()
        }
    }

    private fun setupObservers() {
        binding?.confirmButton?.setOnClickListener {
            (activity as OpenAccountActivity).trackEvent(
                "ao_confirmed_data",
                "account opening",
                "data confirmation",
                "confirmed data",
            )
            // The first tracking event is sent before confirmData is called and the second after
            // it.
            viewModel.confirmData()
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dados_cofirmados",
                "confirmacao de dados",
                "dados confirmados",
            )
        }
        viewModel.person.observe(
            viewLifecycleOwner,
        ) { person ->
            person?.let { bindPerson(it) }
        }
        viewModel.getEventSubject().observe(
            viewLifecycleOwner
        ) {
            // Only Destination.Done is handled; every other destination is ignored.
            when (it) {
                is OpenAccountConfirmDataViewModel.Destination.Done -> {
                    (activity as OpenAccountActivity).restoreCurrentStep()
                }
                else -> {}
            }
        }
        viewModel.getStateSubject().observe(
            viewLifecycleOwner,
        ) {
            it?.let { state ->
                updateStateIfChanged("error", state.error) { error ->
                    error?.let {
                        (activity as OpenAccountActivity).showError(it)
                    }
                }
                updateStateIfChanged("loading", state.loading) { loading ->
                    setLoading(loading)
                }
            }
        }
        viewModel.equityLabel.observe(
            viewLifecycleOwner
        ) {
            // A null label is skipped and leaves the previous equity text on screen.
            it?.let { equity -> setEquityText(equity) }
        }
    }
}
