/*
 * Shows a shareable link and lets the user share it. The view binding lives between onCreateView
 * and onDestroyView. onViewCreated wires the share button and the observers, which are tied to the
 * view lifecycle. onStart asks the view model for the link each time the fragment starts. The link
 * fills the advice text and the loading value toggles the indicator, while errors and the
 * open-link action go to the host MainActivity.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.logged.share_user_link.ShareUserLinkViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class ShareUserLinkFragment: BaseFragment() {


    companion object {
        fun newInstance() = ShareUserLinkFragment()
    }

    /**
     * Null outside the view's lifetime, so every ?. access on it is skipped at those times rather
     * than failing.
     */
    private var binding: ShareUserLinkBinding? = null

    private val viewModel by activityViewModels<ShareUserLinkViewModel>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShareUserLinkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.requestLink()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        bindShareButton()

        observeViewModel()
    }

    private fun bindShareButton() {
        binding?.share_user_link_fab?.setOnClickListener {
            // Clicks only notify the view model; sharing happens when an OpenUrl action reaches
            // dispatchCommand.
            viewModel.emitOpenLink()
        }
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they are dropped with the view and added again when
        // it is recreated. Null states and null loading values are ignored.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { newState ->
            newState?.let {
                handleState(it)
            }
        }

        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            dispatchCommand(command)
        }

        viewModel.getLink().observe(viewLifecycleOwner) {
            setTitleText(it)
        }

        viewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { showLoading(it) }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> showLoading()
            false -> dismissLoading()
        }
    }

    private fun handleState(state: ShareUserLinkViewModel.ErrorState) {
        updateStateIfChanged("error", state.error) { handleError(it) }
    }

    private fun handleError(it: Throwable?) {
        it?.let { reportError(it) }
    }

    private fun dispatchCommand(command: ShareUserLinkViewModel.Action) {
        when (command) {
            is ShareUserLinkViewModel.Action.OpenUrl -> openUrl(command.url)
        }
    }

    /**
     * The host must be MainActivity; otherwise this cast throws ClassCastException.
     */
    private fun openUrl(url: String) {
        (requireActivity() as MainActivity).shareUserCode(url)
    }

    private fun setTitleText(link: String?) {
        link?.let {
            binding?.share_user_link_advise_first?.text = it
        }
    }

    private fun reportError(it: Throwable) {
        showError(it)
    }

    private fun showError(error: Throwable) {
        (this.activity as MainActivity).reportError(error)
    }

}
