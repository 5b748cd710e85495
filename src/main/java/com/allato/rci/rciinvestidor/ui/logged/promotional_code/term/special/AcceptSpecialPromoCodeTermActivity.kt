/*
 * Shows a promotional code term from the view model in a WebView and only lets the user accept it
 * after scrolling to the end. onCreate must set binding before initViews, because every helper
 * reads it. termLiveData feeds showTerm, state updates drive error logging and the loading dialog,
 * and a Completed event closes the screen with RESULT_OK. Going back closes it with
 * RESULT_CANCELED.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special

import androidx.core.content.ContextCompat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.core.AcceptPromoCodeTermBinding
import app.core.BaseActivity
import app.core.LoadingDialogFragment
import app.core.Term
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView

class AcceptSpecialPromoCodeTermActivity :
    BaseActivity(),
    ObservableWebView.OnScrollChangedListener,
    ObservableWebView.OnOverScrollListener {

    private val viewModel by viewModels<AcceptSpecialPromoCodeTermViewModel>()
    private lateinit var binding: AcceptPromoCodeTermBinding
    /**
     * Reuses a dialog fragment already registered under this tag, such as one restored after
     * recreation, so setLoading, which shows it under the same tag, does not stack a second copy.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("accept_promotional_code_term_loading_dialog")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }

    // Enables the accept button once the term has been scrolled to its end.
    override fun onScrollChanged(scrollX: Int, scrollY: Int) {
        if (binding.termWebView != null) {
            // contentHeight is in CSS pixels, so it is scaled by density to compare with scrollY.
            // Example: contentHeight 2000 at density 2.0 gives 4000; with a 1200 px view the
            // threshold is 4000 - 1200 - 10 = 2790, so scrollY 2790 enables accept. The 10 px
            // slack absorbs rounding.
            val webContent = Math.floor((binding.termWebView.contentHeight * resources.displayMetrics.density).toDouble()).toInt()
            val lastY = binding.termWebView.height

            if (scrollY >= webContent - lastY - 10) {
                enableAccept()
            }
        }
    }

    /**
     * Prepends a style whose font URL is resolved against the asset base URL passed in showTerm.
     * The body tags are checked case-insensitively and only added when missing, so the text is not
     * wrapped twice.
     */
    private fun wrapHtml(html: String): String {
        val style = "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>"
        val openBody = if (html.lowercase().contains("<body>")) "" else "<body>"
        val closeBody = if (!html.lowercase().contains("</body")) "</body>" else ""
        return "$style$openBody$html$closeBody"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AcceptPromoCodeTermBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both system back and the toolbar home item end here and report RESULT_CANCELED to the
     * caller.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // On leaving, this screen slides out downward while the one underneath stays put.
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }

    override fun onResume() {
        super.onResume()
        // On entry, this screen slides in from the bottom over a screen that stays put.
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }

    private fun initViews() {
        // The button is disabled before observers are attached, so no term can show while accept
        // is still enabled.
        disableAccept()
        setupToolbar()
        bindClickListeners()
        observeViewModel()
    }

    /**
     * Also enables accept when the user pulls past the edge of the WebView.
     */
    override fun onOverScroll() {
        enableAccept()
    }

    private fun handleCommand(command: AcceptSpecialPromoCodeTermViewModel.Event) {
        when (command) {
            is AcceptSpecialPromoCodeTermViewModel.Event.Completed -> {
                // Reached only after the view model reports that the acceptance finished.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showTerm(term: Term) {
        // An empty body goes straight to the retry view, and the overscroll callback and WebView
        // client are never set up.
        if (term.body.isNotEmpty()) {
            binding.termWebView.setOnOverScrollCallback(this)
            binding.termWebView.apply {
                settings.javaScriptEnabled = false
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                setBackgroundColor(ContextCompat.getColor(this@AcceptSpecialPromoCodeTermActivity, R.color.window_background))

                webViewClient = object : WebViewClient() {

                    // These flags belong to this client instance. Once a page has loaded, later
                    // resource or HTTP errors are ignored, so a failing sub-resource cannot cover
                    // a term that is already shown.
                    var hasError = false
                    var pageLoaded = false

                    override fun onPageFinished(
                        view: WebView,
                        url: String,
                    ) {
                        if (!hasError) {
                            setLoading(false)
                            pageLoaded = true
                        }
                        // Re-checks the scroll position as if scrollY were 1, so a term shorter
                        // than the view enables accept without any scrolling. Example: content 500
                        // px, view 1200 px gives a threshold of -710, and 1 >= -710.
                        Handler().postDelayed({ onScrollChanged(0, 1) }, 500)
                        if (!hasError) {
                            hideErrorView()
                        }

                        // Cleared after each finished load, so a reload after an error starts from
                        // a clean state.
                        hasError = false
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        super.onReceivedError(view, request, error)

                        if (pageLoaded) {
                            return
                        }

                        hasError = true
                        setLoading(false)
                        showError()
                    }

                    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                        super.onReceivedHttpError(view, request, errorResponse)

                        if (pageLoaded) {
                            return
                        }

                        hasError = true
                        setLoading(false)
                        showError()
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Web links open in an outside app. Returning true keeps the WebView from
                        // navigating away from the term.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            val intentLink = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view.context.startActivity(intentLink)
                            return true
                        } else if (url.startsWith("tel:")) {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                            view.context.startActivity(intent)
                            // Reloads the term page after handing the number to the dialer.
                            view.reload()
                            return true
                        } else if (url.startsWith("mailto:")) {
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse(url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            view.context.startActivity(intent)
                            return true
                        }
                        // Other schemes get the default WebViewClient handling.
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }

                // The asset base URL lets the style's relative font path resolve. about:blank is
                // passed as the history URL.
                loadDataWithBaseURL("file:///android_asset/", wrapHtml(term.body), "text/html; charset=UTF-8", "utf-8", "about:blank")
            }
        } else {
            showError()
            setLoading(false)
        }
    }

    private fun observeState(state: AcceptSpecialPromoCodeTermViewModel.State) {
        with(state) {
            // Errors are only logged. The retry view is shown by showTerm, not from state.
            updateIfChanged("error", error) { throwable -> throwable?.also { logError(it) } }
            updateIfChanged("loading", loading, ::setLoading)
        }
    }

    private fun observeViewModel() {
        viewModel.termLiveData.observe(
            this,
        ) { term ->
            term?.also { showTerm(it) }
        }
        viewModel.getEventSubject().observe(this) {
            handleCommand(it)
        }
        viewModel.getStateSubject().observe(this) { state ->
            state?.also { observeState(it) }
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            // Retry asks the view model to fetch the term again, which reaches showTerm through
            // termLiveData. Accept only calls the view model; the screen closes once its Completed
            // event arrives.
            tryAgainButton.setOnClickListener { viewModel.loadPromotionalCodeTerm() }
            acceptButton.setOnClickListener { viewModel.acceptAutoInvestmentTerm() }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    private fun disableAccept() {
        binding.acceptButton.isEnabled = false
    }

    private fun enableAccept() {
        binding.acceptButton.isEnabled = true
    }

    private fun showError() {
        binding.tryAgainWrapper.isVisible = true
    }

    private fun hideErrorView() {
        binding.tryAgainWrapper.isVisible = false
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Both branches check the dialog first, so repeated loading updates neither show it
            // twice nor dismiss a dialog that is not on screen.
            if (!loadingDialog.isShowing) {
                loadingDialog.show(
                    supportFragmentManager,
                    "accept_promotional_code_term_loading_dialog"
                )
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }

    }

    companion object
}
