/*
 * Shows a promotional code term in a WebView and lets the user accept it only once the text has
 * been scrolled to its end. The activity observes three streams from
 * AcceptPromotionalCodeTermViewModel: the term itself, one-shot commands, and a state holding
 * error and loading flags. The term body is wrapped in styled HTML and loaded into the WebView,
 * and a load failure reveals a retry wrapper whose button asks the view model to load again.
 * Scroll and over-scroll callbacks enable the accept button. A CloseCommand finishes the activity
 * with RESULT_OK, while back or up finishes it with RESULT_CANCELED.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.term

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.core.AcceptPromoCodeTermBinding
import app.core.BaseActivity
import app.core.LoadingDialogFragment
import app.core.Term
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView
import kotlin.math.floor

class AcceptPromotionalCodeTermActivity : BaseActivity(),
    ObservableWebView.OnScrollChangedListener,
    ObservableWebView.OnOverScrollListener {

    /**
     * Looks up a dialog by the same tag that setLoading shows it under, so a fragment restored
     * after recreation is reused instead of a second one being created.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("accept_promotional_code_term_loading_dialog")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }

    private val viewModel: AcceptPromotionalCodeTermViewModel by viewModels()

    private lateinit var binding: AcceptPromoCodeTermBinding

    companion object {
        fun newIntent(context: Context) = Intent(
            context, AcceptPromotionalCodeTermActivity::class.java
        )
    }

    /**
     * The accept button is disabled before the observers attach, so it stays off until a scroll
     * check or an over-scroll turns it on.
     */
    private fun setupViews() {
        disableAcceptButton()
        setupToolbar()
        setupClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            state.observe(this@AcceptPromotionalCodeTermActivity) h@{ state ->
                state ?: return@h

                showTerm(state)
            }
            getEventSubject().observe(this@AcceptPromotionalCodeTermActivity) {
                handleCommand(it)
            }
            getStateSubject().observe(this@AcceptPromotionalCodeTermActivity) h@{
                it ?: return@h

                showState(it)
            }
        }
    }

    private fun setupClickListeners() = with(binding) {
        tryAgainButton.setOnClickListener { viewModel.loadTerm() }
        acceptButton.setOnClickListener { viewModel.acceptTerm() }
    }

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * A null error is skipped, and a non-null one is only logged. The loading flag drives the
     * dialog through setLoading.
     */
    private fun showState(it: AcceptPromotionalCodeTermViewModel.State) {
        updateIfChanged("error", it.error) h@{ error: Throwable? ->
            error ?: return@h
            logError(error)
        }

        updateIfChanged("loading", it.loading) { isLoading: Boolean ->
            setLoading(isLoading)
        }
    }

    /**
     * Only CloseCommand is acted on; any other command is ignored.
     */
    private fun handleCommand(it: AcceptPromotionalCodeTermViewModel.Command) {
        if (it is AcceptPromotionalCodeTermViewModel.Command.CloseCommand) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * An empty body never reaches the WebView: the retry wrapper is shown and loading stops
     * instead.
     */
    private fun showTerm(it: Term) = with(binding) {
        if (it.body.isNotEmpty()) {
            termWebView.setOnOverScrollCallback(this@AcceptPromotionalCodeTermActivity)
            termWebView.settings.javaScriptEnabled = false
            termWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            termWebView.setBackgroundColor(
                ContextCompat.getColor(
                    this@AcceptPromotionalCodeTermActivity,
                    R.color.window_background
                )
            )

            // The two flags keep a page that finished cleanly from being replaced by the retry
            // wrapper when a later resource fails. hasError is cleared at the end of
            // onPageFinished, so the next load starts fresh.
            termWebView.webViewClient = object : WebViewClient() {
                private var hasError = false
                private var finishedLoading = false
                override fun onPageFinished(view: WebView, url: String) {
                    if (!hasError) {
                        setLoading(false)
                        finishedLoading = true
                    }
                    // A synthetic scroll check runs 500 ms after load, so a term short enough to
                    // fit on screen enables the button without any scrolling. For example, with
                    // t=1, a view height of 800 and content of 700 px, 801 >= 690 passes.
                    Handler().postDelayed({ onScrollChanged(0, 1) }, 500)
                    if (!hasError) {
                        hideTryAgainWrapper()
                    }
                    hasError = false
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)

                    if (finishedLoading) {
                        return
                    }

                    hasError = true

                    setLoading(false)
                    showTryAgainWrapper()
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)

                    if (finishedLoading) {
                        return
                    }

                    hasError = true

                    setLoading(false)
                    showTryAgainWrapper()
                }

                // Returning true keeps the WebView on the term. Web links open in an external
                // viewer, tel links open the dialer and then reload the page, and mailto links
                // open a send-to activity in a new task. Any other scheme falls back to the
                // default handling.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view.context.startActivity(i)
                        return true
                    } else if (url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        view.context.startActivity(intent)
                        view.reload()
                        return true
                    } else if (url.startsWith("mailto:")) {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse(url)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view.context.startActivity(intent)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            // The asset base URL lets the relative font path in buildHtml resolve to
            // fonts/rci_regular.ttf under the app assets.
            termWebView.loadDataWithBaseURL(
                "file:///android_asset/",
                it.body.buildHtml(),
                "text/html; charset=UTF-8",
                "utf-8", "about:blank"
            )
        } else {
            showTryAgainWrapper()
            setLoading(false)
        }
    }

    /**
     * The guards keep the dialog from being added twice and avoid dismissing a dialog that isn't
     * visible.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            if (loadingDialog.isShowing.not()) {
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

    private fun showTryAgainWrapper() {
        binding.tryAgainWrapper.visibility = View.VISIBLE
    }

    private fun hideTryAgainWrapper() {
        binding.tryAgainWrapper.visibility = View.GONE
    }

    /**
     * The up button goes through onBackPressed, so it also ends with RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcceptPromoCodeTermBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)

        setupViews()
    }

    /**
     * contentHeight is in CSS pixels, so it is scaled by density to match the scroll offset t and
     * the view height, which are in screen pixels. For example, content of 1000 at density 2.0
     * gives 2000; with t=1300 and a height of 700, the sum 2000 >= 1990 enables the button. The 10
     * px slack absorbs rounding, and this path only enables the button, never disables it.
     */
    override fun onScrollChanged(l: Int, t: Int) = with(binding) {
        if (termWebView != null) {

            val webViewContentHeight = floor(
                (termWebView.contentHeight * resources.displayMetrics.density).toDouble()
            ).toInt()
            val webViewCurrentPosition = t
            val webViewBottomContent = webViewCurrentPosition + termWebView.height

            // If the current webview bottom position is bigger than the content height
            if (webViewBottomContent >= webViewContentHeight - 10) {
                enableAcceptButton()
            }
        }
    }


    /**
     * Plays a slide-in animation from the bottom while the previous screen stays in place.
     */
    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }

    /**
     * Plays the matching slide-out animation to the bottom.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }

    private fun disableAcceptButton() {
        binding.acceptButton.isEnabled = false
    }

    /**
     * Reaching an edge by over-scrolling also counts as having read to the end.
     */
    override fun onOverScroll() {
        enableAcceptButton()
    }

    private fun enableAcceptButton() {
        binding.acceptButton.isEnabled = true
    }

    /**
     * Prepends a style block that sets the bundled font, 14px text and a fixed colour for every
     * element. The body tags are added only when missing, and the checks run on a lowercased copy
     * so they ignore case. The opening check looks for the exact text "<body>", so a body tag with
     * attributes does not count and another one is added. The closing check matches "</body"
     * without the bracket.
     */
    private fun String.buildHtml(): String {
        val wrapBodyStart = !this.lowercase().contains("<body>")
        val wrapBodyEnd = !this.lowercase().contains("</body")

        return buildString {
            append(
                "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } " +
                        "body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>"
            )
            append(if (wrapBodyStart) "<body>" else "")
            append(this@buildHtml)
            append(if (wrapBodyEnd) "</body>" else "")
        }
    }
}
