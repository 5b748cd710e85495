/*
 * Shows the terms HTML from the shared view model in a WebView and keeps the accept button
 * disabled until the user has scrolled to the end. onViewCreated calls setUp, which subscribes to
 * the view model's streams. Each non-null term goes to loadTerms, which sets up the WebView. Its
 * client switches between the loading state and the error view, and the scroll callbacks turn the
 * button on. An accept click sends the checkbox state to the view model, and the Accepted effect
 * hands control back to the host activity. The binding is the shared state and exists only while
 * the view does.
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
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.lgpd.OpenAccountLgpdViewModel

/**
 * The host must be an OpenAccountActivity, because handleCommand and showStateError cast activity
 * to it.
 */
class LgpdTermsFragment: BaseFragment(), ObservableWebView.OnScrollChangedListener,
    ObservableWebView.OnOverScrollListener {

    /**
     * Scoped to the activity, so the host and other fragments in it see the same term, state and
     * events.
     */
    private val viewModel: OpenAccountLgpdViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access is null-safe and late
     * callbacks do nothing.
     */
    private var binding: FragmentOpenAccountLgpdBinding? = null

    companion object Factory {
        fun newInstance() = LgpdTermsFragment()
    }

    /**
     * Runs from onViewCreated because the observers need viewLifecycleOwner, which exists only
     * once the view is created.
     */
    private fun setUp() {
        observeViewModel()
        bindClicks()
    }

    /**
     * Runs on every non-null term emission, including a retry from the error view, and installs a
     * new client with fresh flags each time.
     */
    private fun loadTerms(termHtml: String) {

        binding?.webView?.setOnOverScrollCallback(this)
        binding?.webView?.settings?.javaScriptEnabled = false
        binding?.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding?.webView?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.window_background
            )
        )

        binding?.webView?.webViewClient = object : WebViewClient() {
            // After one load finishes without error, later error callbacks are ignored and the
            // loaded terms stay on screen.
            private var pageLoaded = false
            // Set by the error callbacks and cleared at the end of onPageFinished, so the next
            // load starts clean.
            private var errorLoading = false

            override fun onPageFinished(view: WebView, url: String) {
                // On a failed load, loading was already dismissed by the error callback, and the
                // error view stays visible.
                if (!errorLoading) {
                    dismissLoading()
                    pageLoaded = true
                }

                // Re-evaluate the scroll position after the page has rendered
                Handler().postDelayed({ onScrollChanged(0, 1) }, 500)
                if (!errorLoading) {
                    hideErrorView()
                }
                errorLoading = false
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                // Errors that arrive after a successful load do not replace the terms with the
                // error view.
                if (pageLoaded) return
                errorLoading = true
                dismissLoading()
                showErrorView()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)

                if (pageLoaded) return
                errorLoading = true
                dismissLoading()
                showErrorView()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Web links open in an external app, tel opens the dialer, and mailto opens a mail
                // composer. Any other scheme falls through to the WebView's default handling.
                return if (url.startsWith("http:") || url.startsWith("https:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view.context.startActivity(intent)
                    true
                } else if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    view.context.startActivity(intent)
                    view.reload()
                    true
                } else if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    view.context.startActivity(intent)
                    true
                } else {

                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        // The HTML is loaded from a string with no base URL, and about:blank is recorded as the
        // history URL.
        binding?.webView?.loadDataWithBaseURL(
            null,
            wrapHtmlWithStyle(termHtml),
            "text/html; charset=UTF-8",
            null,
            "about:blank"
        )
    }

    // Enables the accept button once the terms have been scrolled near their end
    override fun onScrollChanged(l: Int, t: Int) {
        // Enables the button once the top offset t reaches the bottom, within 10 px.
        binding?.webView?.let { webView ->
            if (binding == null) return

            val displayDensity = resources.displayMetrics.density
            // contentHeight is in CSS pixels, so it is scaled by density to match the view's pixel
            // height. For example, 300 at density 2 gives 600. With a view height of 800, the
            // threshold is 600−800−10 = −210, so the delayed call with t=1 already enables the
            // button when the terms fit on screen.
            val contentHeight = Math.floor((webView.contentHeight * displayDensity).toDouble())

            binding?.webView?.let { scrollableView ->
                if (t >= contentHeight.toInt() - scrollableView.height - 10) {
                    enableAcceptButton()
                }
            }
        }
    }

    /**
     * Also enables the button when the WebView reports an over-scroll, through the callback
     * registered in loadTerms.
     */
    override fun onOverScroll() {
        enableAcceptButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentOpenAccountLgpdBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    /**
     * Accepted stops the spinner on the button and returns the host activity to its current step.
     */
    private fun handleCommand(command: OpenAccountLgpdViewModel.Effect) {
        when (command) {
            is OpenAccountLgpdViewModel.Effect.Accepted -> {
                stopLoading()
                (activity as OpenAccountActivity).restoreCurrentStep()
            }
        }
    }

    /**
     * Wraps the terms in a body only when the tags are missing. For example, "<p>Hi</p>" becomes
     * the style block plus "<body><p>Hi</p></body>". The checks ignore case.
     */
    private fun wrapHtmlWithStyle(html: String): String =
        String.format(
            "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>%s%s%s",
            if (html.lowercase().contains("<body>")) "" else "<body>",
            html,
            if (html.lowercase().contains("</body")) "" else "</body>"
        )

    private fun bindClicks() {
        binding?.acceptButton?.setOnClickListener {
            startLoading()
            // The result of acceptTerm comes back through the event stream and is handled in
            // handleCommand.
            binding?.termsCheckBox?.isChecked?.let { viewModel.acceptTerm(it) }
        }

        // Tapping the error view shows loading and asks the view model to fetch the term again.
        // The result arrives through termSubject.
        binding?.errorView?.setOnClickListener {
            showLoading()
            viewModel.loadTerm()
        }
    }

    private fun observeViewModel() {

        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { errorState ->
            errorState?.let { showStateError(it) }
        }

        // A null term is skipped, so the WebView keeps whatever it showed before.
        viewModel.termSubject.observe(viewLifecycleOwner) { termEntity ->
            if (termEntity == null) return@observe
            loadTerms(termEntity.body)
        }
    }

    private fun showStateError(state: OpenAccountLgpdViewModel.State) {
        // Only a non-null error is shown, and it is shown by the host activity.
        updateStateIfChanged("error", state.error) { error ->
            error?.let {
                (activity as OpenAccountActivity).showError(it)
            }
        }
    }

    private fun showErrorView() {
        binding?.errorView?.visibility = View.VISIBLE
    }

    private fun startLoading() {
        binding?.acceptButton?.startLoading()
    }

    private fun hideErrorView() { binding?.errorView?.visibility = View.GONE }

    private fun stopLoading() {
        binding?.acceptButton?.stopLoading()
    }

    private fun enableAcceptButton() {
        binding?.acceptButton?.isEnabled = true
    }
}
