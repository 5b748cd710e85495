package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity
import com.allato.rci.rciinvestidor.ui.register_device.intro.RegisterDeviceIntroViewModel

/**
 * Intro screen of device registration. Its button asks the activity-scoped view model to fetch the
 * user's CPF, and three LiveData streams drive the screen. Events carry the start-process response
 * that moves on to token validation. State carries an error shown through the host activity. A
 * loading flag toggles the button spinner. The host must be RegisterDeviceActivity, since
 * navigation and error display cast to it.
 */
class RegisterDeviceIntroFragment : BaseFragment(){

    private var binding: RegisterDeviceIntroBinding? = null

    /**
     * Scoped to the activity, so this fragment shares one view model instance with the rest of the
     * registration flow.
     */
    private val viewModel: RegisterDeviceIntroViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RegisterDeviceIntroBinding.inflate(inflater, container, false)
        // Null-safe access only; the binding was set just above, so this returns the inflated
        // root.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        observeLiveData()
        setupClickListeners()
    }

    private fun observeLiveData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked again if the view is recreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { dispatchCommand(it) }

        // Null states and null loading values are skipped rather than treated as false.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let { showState(it) } }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading -> isLoading?.let { setLoading(it) } }
    }

    override fun showLoading() {
        binding?.button?.startLoading()
    }

    private fun hideLoading() {
        binding?.button?.stopLoading()
    }

    /**
     * Passes the state's error under the key "error". The updater stops the spinner and, only when
     * the error is a Throwable with a non-null message, shows that message through the host
     * activity.
     */
    private fun showState(state: RegisterDeviceIntroViewModel.State) =
        updateStateIfChanged("error", state.error, updater = {
            hideLoading()
            (it as Throwable?)?.message?.let { errorMessage ->
                (activity as RegisterDeviceActivity).showError(errorMessage)
            }
        })

    /**
     * IntroResponseReceived is the only event handled; it goes straight to navigation.
     */
    private fun dispatchCommand(command: RegisterDeviceIntroViewModel.IntroEvent) {
        when (command) {
            is RegisterDeviceIntroViewModel.IntroEvent.IntroResponseReceived -> {
                navigateToResponse(command.response)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> showLoading()
            false -> hideLoading()
        }
    }

    private fun navigateToResponse(response: RegisterDeviceStartProcessResponse) {
        // The spinner is stopped before the fragment is replaced, so the button is not left
        // loading.
        hideLoading()
        (activity as RegisterDeviceActivity).showValidateTokenFragment(response)
    }

    private fun setupClickListeners() {
        binding?.button?.setOnClickListener { viewModel.fetchUserCpf() }
    }

    companion object {
        fun newInstance(): RegisterDeviceIntroFragment {
            return RegisterDeviceIntroFragment()
        }
    }
}
