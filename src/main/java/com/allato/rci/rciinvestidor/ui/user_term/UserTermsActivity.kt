/*
 * Shows a user-terms document in a WebView and enables the accept button only once the user has
 * scrolled to the end. The activity observes three streams from UserTermsViewModel. A term is
 * wrapped in styled HTML and loaded. A Close command ends the screen with RESULT_OK. A state's
 * loading flag drives the loading dialog, and its error shows the retry panel. Scrolling near the
 * bottom, or an over-scroll, enables accept, which calls acceptTerms, while the retry button calls
 * loadTerms again. setupView runs only after onCreate assigns binding, because every helper reads
 * it.
 */
package com.allato.rci.rciinvestidor.ui.user_term

import androidx.core.content.ContextCompat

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
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.LoadingDialogFragment
import app.core.Term
import app.core.UserTermBinding
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import kotlin.math.floor

class UserTermsActivity : BaseActivity(),
    ObservableWebView.OnScrollChangedListener,
    ObservableWebView.OnOverScrollListener  {
    private val viewModel: UserTermsViewModel by viewModels()

    /**
     * The dialog is first looked up by its tag, so an instance the fragment manager restored after
     * recreation is reused instead of a second one being made; setLoading shows it under the same
     * tag.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("user_terms_loading_dialog")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }
    private lateinit var binding: UserTermBinding

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, UserTermsActivity::class.java)
        }
    }

    /**
     * Treats the page as read once scrollY is within 10 pixels of the last scroll position.
     * contentHeight is in CSS pixels, so it is scaled by the display density before the view
     * height is subtracted. For example, contentHeight 1000 at density 2.0 in a 1200-pixel-high
     * view gives scrollEnd 800, so scrollY 790 or more enables accept. Nothing here disables the
     * button again.
     */
    override fun onScrollChanged(scrollX: Int, scrollY: Int) {
        if (binding.wvUserTerm != null) {
            val scale = resources.displayMetrics.density
            val scrollEnd =
                floor(binding.wvUserTerm.contentHeight * scale).toInt()  - binding.wvUserTerm.height
            // Check if we've reached the end of the WebView
            if (scrollY >= scrollEnd - 10) {
                // Enable accept.
                enableAccept()


            }
        }
    }

    /**
     * Clearing the task and starting a new one leaves the welcome screen as the only activity, so
     * back cannot return here.
     */
    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Prepends a style block whose relative font URL resolves against the asset base URL passed in
     * loadContent. Body tags are added only when missing, and the check is case-insensitive. The
     * closing test matches "</body" without ">", so a tag with extra whitespace still counts. For
     * example, "<p>Hi</p>" becomes the style block followed by "<body><p>Hi</p></body>".
     */
    private fun wrapHtml(content: String): String {
        val head =
            "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>"
        val prefix = if (!content.lowercase().contains("<body>")) {
            "<body>"
        } else {
            ""
        }
        val suffix = if (!content.lowercase().contains("</body")) {
            "</body>"
        } else {
            ""
        }

        return "$head$prefix$content$suffix"
    }

    /**
     * Close is the only command, sent after acceptance succeeds; RESULT_OK tells the caller the
     * terms were accepted.
     */
    private fun handleCommand(command: UserTermsViewModel.Command) {
        if (command is UserTermsViewModel.Command.Close) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setupButtons() {
        binding.btAccept.setOnClickListener { viewModel.acceptTerms() }
        binding.btTryAgain.setOnClickListener { viewModel.loadTerms() }
    }

    /**
     * The request code must equal the one given to the dialog in showError; confirming that dialog
     * leaves for the welcome screen.
     */
    override fun onDialogConfirm(requestCode: String) {
        if ("error_dialog_close_app_user_terms_activity" == requestCode) {
            navigateToWelcome()
        }
    }

    /**
     * Null terms and null states are skipped, while every event reaches handleCommand.
     */
    private fun observeViewModel() {
        viewModel.getTermSubject().observe(this) { it?.let { term -> loadContent(term) } }
        viewModel.getEventSubject().observe(this) { handleCommand(it) }
        viewModel.getStateSubject().observe(this) { it?.let { state -> renderState(state) } }
    }

    private fun setupView() {
        setupToolbar()
        setupButtons()
        observeViewModel()
    }

    /**
     * A non-null error is logged and shown as the retry panel instead of a dialog. A null error
     * changes nothing, so the panel stays until a page finishes loading without error.
     */
    private fun renderState(state: UserTermsViewModel.State) {
        updateIfChanged("error", state.error) {
            it?.let { throwable ->
                logError(throwable)
                showProgress()
            }
        }
        updateIfChanged("loading", state.loading) { setLoading(it) }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(supportFragmentManager, "user_terms_loading_dialog")
            }
        } else if (loadingDialog.isVisible) {
            loadingDialog.dismiss()
        }
    }

    /**
     * An empty body never reaches the WebView and goes straight to the retry panel. Otherwise
     * JavaScript is off and the cache is bypassed, so each load fetches afresh.
     */
    private fun loadContent(content: Term) {
        if (content.body.isNotEmpty()) {

            binding.wvUserTerm.setOnOverScrollCallback(this)
            binding.wvUserTerm.settings.javaScriptEnabled = false
            binding.wvUserTerm.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            binding.wvUserTerm.setBackgroundColor(ContextCompat.getColor(this, R.color.window_background));

            binding.wvUserTerm.webViewClient = object : WebViewClient() {
                // hasError lasts from a failed load until the next onPageFinished clears it. Once
                // a load finishes cleanly, pageLoaded stays true and later resource errors are
                // ignored, so the text already shown is not hidden.
                private var hasError = false
                private var pageLoaded = false
                override fun onPageFinished(view: WebView, url: String) {
                    if (!hasError) {
                        setLoading(false)
                        pageLoaded = true
                    }
                    // Sends a synthetic scroll after 500 ms, so text short enough to fit without
                    // scrolling (scrollEnd of 11 or less) enables accept at once. The no-argument
                    // Handler posts to the current thread's looper, which is the main thread here.
                    val handler = Handler()
                    handler.postDelayed({ onScrollChanged(0, 1) }, 500)

                    if (!hasError) {
                        hideProgress()
                    }
                    hasError = false
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    if (pageLoaded) {
                        return
                    }
                    hasError = true
                    setLoading(false)
                    showProgress()
                }

                override fun onReceivedHttpError(
                    view: WebView, request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (pageLoaded) {
                        return
                    }
                    hasError = true
                    setLoading(false)
                    showProgress()
                }

                // http and https links open in an external viewer, tel opens the dialer and mailto
                // opens a mail app. Returning true keeps the WebView on the terms page; any other
                // scheme falls to the default handling.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view.context.startActivity(i)
                        return true
                    } else if (url.startsWith("tel:")) {
                        //Handle telephone call
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        view.context.startActivity(intent)
                        view.reload()
                        return true
                    } else if (url.startsWith("mailto:")) {
                        //Handle mail
                        val sendTo = Intent(Intent.ACTION_SENDTO)
                        sendTo.data = Uri.parse(url)
                        sendTo.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view.context.startActivity(sendTo)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            // The asset base URL lets the relative font path in wrapHtml resolve, and about:blank
            // is given as the history URL.
            binding.wvUserTerm.loadDataWithBaseURL(
                "file:///android_asset/",
                wrapHtml(content.body),
                "text/html; charset=UTF-8",
                "utf-8",
                "about:blank"
            )
        } else {
            // An empty term is treated like a failed load: the dialog closes and the retry panel
            // appears.
            setLoading(false)
            showProgress()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! calls rely on setSupportActionBar in the line above having installed the toolbar.
        supportActionBar!!.setTitle("")
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The dialog has only a neutral close button, and its request code routes the confirmation to
     * onDialogConfirm.
     */
    private fun showError(message: String) {
        val titileRes = getString(R.string.tx_alert)
        val neutralItemRes = getString(R.string.tx_close)
        val dialog = CustomAlertDialogFragment.Factory.newInstance(
            titileRes,
            message,
            neutralItemRes,
            null,
            "error_dialog_close_app_user_terms_activity",
        )
        dialog.show(supportFragmentManager, "user_terms_error_dialog")
    }

    /**
     * Both back and the toolbar's home arrow end here, reporting RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserTermBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The screen leaves with a bottom-sheet slide-out while the next screen stays in place;
     * onResume sets the matching slide-in.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(
            R.anim.stay,
            R.anim.design_bottom_sheet_slide_out,
        )
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(
            R.anim.design_bottom_sheet_slide_in,
            R.anim.stay,
        )
    }

    override fun showErrorMessage(message: String) {
        showError(message)
    }

    /**
     * An over-scroll reported by the web view also counts as reaching the end.
     */
    override fun onOverScroll() {
        enableAccept()
    }

    private fun hideProgress() {
        binding.llTryAgainWrapper.visibility = View.GONE
    }

    private fun enableAccept() {
        binding.btAccept.isEnabled = true
    }

    private fun showProgress() {
        binding.llTryAgainWrapper.visibility = View.VISIBLE
    }
}
