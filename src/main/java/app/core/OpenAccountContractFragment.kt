/*
 * Shows an account-opening contract, fetched by a view model shared with the host activity, in a
 * WebView, and enables the Accept button only once the user scrolls near the end of the page or
 * overscrolls it. After the view is created, click listeners are wired and view model LiveData is
 * observed before a load is requested. The HTML that arrives is styled and loaded with a new
 * WebViewClient, which switches between the progress bar and the retry panel. Accept records two
 * analytics events and calls onContinue, and a later Done event makes the activity restore its
 * current step. The binding exists only between onCreateView and onDestroyView, and every access
 * goes through ?. so late callbacks do nothing.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView.OnOverScrollListener
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView.OnScrollChangedListener
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.accept_contract.OpenAccountAcceptContractViewModel
import kotlin.math.floor

class OpenAccountContractFragment : BaseFragment(), OnScrollChangedListener, OnOverScrollListener {

    /**
     * Cleared in onDestroyView so the fragment holds no views after they are destroyed.
     */
    private var binding: OpenAccountAcceptContractBinding? = null
    /**
     * Scoped to the host activity, so the contract result and state outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    private val viewModel: OpenAccountAcceptContractViewModel by activityViewModels()

    companion object {
        fun newInstance(): OpenAccountContractFragment {
            return OpenAccountContractFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenAccountAcceptContractBinding.inflate(inflater, container, false)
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
        setupClickListeners()
        observeViewModel()
        loadContract()
    }

    private fun setupClickListeners() {
        binding?.btAccept?.setOnClickListener {
            onAcceptClicked(it)
        }
        binding?.btTryAgain?.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed at onDestroyView and
        // added again for each new view.
        viewModel.contractResult.observe(viewLifecycleOwner) { onContractHtml(it) }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { onCommandReceived(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun onContractHtml(html: String?) {
        // A null result is ignored, which leaves the WebView, spinner and error panel as they
        // were.
        html?.let { loadContractHtml(it) }
    }

    private fun onCommandReceived(command: OpenAccountAcceptContractViewModel.Event) {
        handleCommand(command)
    }

    private fun onStateChanged(state: OpenAccountAcceptContractViewModel.State?) {
        state?.let { observeErrors(it) }
    }

    private fun handleCommand(command: OpenAccountAcceptContractViewModel.Event) {
        // Only Done is acted on. The cast throws ClassCastException if the fragment is hosted by
        // another activity.
        when (command) {
            is OpenAccountAcceptContractViewModel.Event.Done -> (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    private fun hideErrorPanel() {
        binding?.llTryAgainWrapper?.visibility = View.GONE
    }

    private fun showErrorPanel() {
        binding?.llTryAgainWrapper?.visibility = View.VISIBLE
    }

    private fun enableAcceptButton() {
        // Nothing here disables the button again, so once enabled it stays enabled for the life of
        // the view.
        binding?.btAccept?.isEnabled = true
    }

    private fun onAcceptClicked(view: View) {
        (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta", "contrato", "contrato de abertura-li e aceito")
        (activity as OpenAccountActivity).trackEvent("ao_contract_accepted", "account opening", "contract", "opening contract accepted")

        // The two tracking calls run before onContinue. A later Done event from the view model
        // drives navigation through handleCommand.
        viewModel.onContinue()
    }

    private fun onRetryClicked(view: View) {
        // The new HTML comes back through contractResult, and loadContractHtml then installs a
        // fresh client with both flags reset.
        hideErrorPanel()
        setLoadingVisible(true)
        viewModel.loadContract()
    }

    private fun loadContractHtml(contract: String) {
        // Each call sets up the WebView again and replaces its client. JavaScript is off and
        // caching is disabled, so every load fetches resources again.
        binding?.wvAutoInvestmentTerm?.setOnOverScrollCallback(this)
        binding?.wvAutoInvestmentTerm?.settings?.javaScriptEnabled = false
        binding?.wvAutoInvestmentTerm?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding?.wvAutoInvestmentTerm?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_background))

        binding?.wvAutoInvestmentTerm?.webViewClient = object : WebViewClient() {
            // Per-load flags: hasError is set by any error that arrives before the first
            // onPageFinished, and pageFinished latches after a load finishes without error.
            var hasError = false
            var pageFinished = false
            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                // If an error arrived first, the spinner stays hidden and the error panel stays
                // visible. Only the delayed scroll check runs.
                if (!hasError) {
                    setLoadingVisible(false)
                    pageFinished = true
                    hideErrorPanel()
                    hasError = false
                }
                // onScrollChanged(0, 1) enables Accept only if the page barely scrolls. Example:
                // contentHeight 400 at density 2.5 is 1000 px; with a 995 px view, 1 >= 1000 - 995
                // - 10, so it enables.
                Handler().postDelayed(
                    { onScrollChanged(0, 1) },
                    500
                )
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)

                // Errors that arrive after the page has finished leave the shown contract in place
                // instead of replacing it with the retry panel.
                if (pageFinished) return

                hasError = true
                setLoadingVisible(false)

                showErrorPanel()
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                // HTTP error statuses follow the same rule as network errors.
                if (pageFinished) return

                hasError = true
                setLoadingVisible(false)

                showErrorPanel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                return if (url.startsWith("http:") || url.startsWith("https:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view.context.startActivity(intent)
                    true

                } else if (url.startsWith("tel:")) {
                    // tel: opens the dialer pre-filled with the number and reloads the WebView.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    view.context.startActivity(intent)
                    view.reload()
                    true
                } else if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse(url)
                    // NEW_TASK lets the mail chooser start from the view's context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    view.context.startActivity(intent)
                    true
                } else {
                    // Any other scheme gets the default handling and loads inside the WebView.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        // The MIME string already carries UTF-8, so the encoding argument is null.
        binding?.wvAutoInvestmentTerm?.loadDataWithBaseURL(
            null,
            buildStyledHtml(contract), "text/html; charset=UTF-8", null, "about:blank"
        )
    }

    private fun buildStyledHtml(html: String): String {
        // Both checks ignore case. The opening check needs the literal "<body>" with no
        // attributes, while the closing check only needs a "</body" prefix. Example: "<p>Hi</p>"
        // becomes the style block, then "<body><p>Hi</p></body>".
        val appendHtmlOpenTag = !html.lowercase().contains("<body>")
        val appendHtmlCloseTag = !html.lowercase().contains("</body")

        // The style block loads the regular font from the app's asset fonts folder and applies
        // 14px grey body text.
        return "<style type=\"text/css\"> @font-face {" +
                "font-family: CustomFont;" +
                "src: url(\"file:///android_asset/fonts/rci_regular.ttf\")" +
                "}" +
                "body {" +
                "font-family: CustomFont;" +
                "font-size: 14px; " +
                "color: #5C6979" +
                "}" +
                "</style>" +
                "${if (appendHtmlOpenTag) "<body>" else ""}" +
                html +
                if (appendHtmlCloseTag) "</body>" else ""
    }

    private fun observeErrors(it: OpenAccountAcceptContractViewModel.State) {
        // Keyed as "error". Only a non-null error is handed to the activity's handleError.
        updateStateIfChanged("error", it.error) {
            it?.let { showError(it) }
        }
    }

    private fun loadContract() {
        viewModel.loadContract()
    }

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).handleError(error)
    }

    // Contract Webview
    override fun onOverScroll() {
        // The overscroll callback, registered in loadContractHtml, counts as reaching the end of
        // the contract.
        enableAcceptButton()
    }

    override fun onScrollChanged(deltaX: Int, deltaY: Int) {
        binding?.wvAutoInvestmentTerm?.let { webview ->
            val webContent =
                floor((webview.contentHeight * resources.displayMetrics.density).toDouble()).toInt()

            // Example: with 6000 px of content and a 1500 px view, deltaY must be at least 4490.
            // The 10 px slack enables the button just before the exact bottom.
            if (deltaY >= webContent - webview.height - 10) {
                enableAcceptButton()
            }
        }
    }

}
