/*
 * Shows a term body in a WebView and lets the user accept it, returning RESULT_OK to the caller
 * when the view model reports success. onCreate inflates the binding and calls initViews. That
 * disables the accept button, wires the toolbar and click listeners, subscribes to the view
 * model's LiveData and then reads the intent extras. Term events from the view model decide which
 * areas are visible. Scrolling near the end of the page, or over-scrolling it, enables the accept
 * button. A single loading dialog, found again by its fragment tag, is shown and dismissed from
 * the view model state and the WebView callbacks.
 */
package com.allato.rci.rciinvestidor.ui.custom.term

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
import app.core.AcceptPromoCodeTermBinding
import app.core.BaseActivity
import app.core.LoadingDialogFragment
import app.core.Term
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView

class CustomAcceptTermActivity : BaseActivity(), ObservableWebView.OnScrollChangedListener,
    ObservableWebView.OnOverScrollListener {

    private val viewModel: CustomAcceptTermViewModel by viewModels()
    private lateinit var binding: AcceptPromoCodeTermBinding
    /**
     * Looks up an existing dialog by tag first, so a dialog the fragment manager restored after
     * recreation is reused rather than stacked with a new one; setLoadingDialog shows it under the
     * same tag.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("custom_accept_term_loading_dialog")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }

    /**
     * Sets the auto-investment switch to the authorization value from acceptState; user changes go
     * back through toggleAuthorization, the same call the LGPD switch uses.
     */
    private fun CustomAcceptTermActivity.bindFirstCheckbox(it: Boolean) {
        binding.authorizeAutoInvestmentSwitch.apply {
            isChecked = it
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.toggleAuthorization(isChecked)
            }
        }
    }

    /**
     * Maps each view model event to a layout change; any event type not listed is ignored.
     */
    private fun onCommand(event: CustomAcceptTermViewModel.TermEvent) {
        when (event) {
            is CustomAcceptTermViewModel.TermEvent.SuccessEvent -> {
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is CustomAcceptTermViewModel.TermEvent.ShowGenericTermEvent -> {
                showErrorState()
            }
            is CustomAcceptTermViewModel.TermEvent.ShowLgpdTermEvent -> {
                showContinueButton()
            }
            is CustomAcceptTermViewModel.TermEvent.ShowAutoInvestmentTermEvent -> {
                showAuthorizedView()
            }
            else -> Unit
        }
    }

    private fun CustomAcceptTermActivity.hideDividerView() {
        binding.autoInvestmentAcceptArea?.visibility = View.GONE
    }

    private fun CustomAcceptTermActivity.showAuthorizedView() {
        with(binding) {
            autoInvestmentAcceptArea.visibility = View.VISIBLE
            hideContinueButton()
            hideLoadingViews()
        }
    }

    private fun CustomAcceptTermActivity.showErrorLayout() {
        binding.apply { binding.tryAgainWrapper.visibility = View.VISIBLE }
    }

    private fun CustomAcceptTermActivity.bindClickListeners() {
        with(binding) {
            tryAgainButton.setOnClickListener {
                viewModel.fetchTerm()
            }
            acceptButton.apply {
                setOnClickListener {
                    // For LGPD terms the acceptance carries the LGPD switch state; any other term
                    // type is accepted without reading a switch.
                    if (viewModel.isLgpdTerm()) {
                        viewModel.acceptWithAuthorization(binding.authorizeLgpdSwitch.isChecked)
                    } else {
                        viewModel.autoAcceptTerm()
                    }
                }
            }
        }
    }

    //WebView
    override fun onOverScroll() = enableContinueButton()

    /**
     * Used for the generic term event: keeps the accept button visible while hiding the LGPD and
     * auto-investment areas.
     */
    private fun CustomAcceptTermActivity.showErrorState() {
        with(binding) {
            acceptButton?.visibility = View.VISIBLE
            hideLoadingViews()
            hideDividerView()
        }
    }

    private fun CustomAcceptTermActivity.observeViewModel() {
        // Each non-null term delivered by the view model is rendered through loadTermBody.
        viewModel.termState.observe(this) { it?.run { loadTermBody(it) } }
        // The authorization flag drives both switches, so they always start from the same value.
        viewModel.acceptState.observe(this) { authorized ->
            authorized?.let {
                bindSecondCheckbox(it)
                bindFirstCheckbox(it)
            }
        }
        viewModel.getEventSubject().observe(this) { event ->
            onCommand(event)
        }
        viewModel.getStateSubject().observe(this) { it?.run { observeState(it) } }
    }

    private fun CustomAcceptTermActivity.loadTermBody(event: Term) {
        // An empty body is treated as a failure: the retry layout is shown instead of loading the
        // WebView.
        if (event.body.isNotEmpty()) {
            with(binding) {
                termWebView.apply {
                    setOnOverScrollCallback(this@CustomAcceptTermActivity)
                    // Script is off and caching is bypassed, so the term is rendered as static
                    // HTML from the freshly supplied body each time.
                    settings.javaScriptEnabled = false
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    val webViewBackgroundColor = ContextCompat.getColor(
                        this@CustomAcceptTermActivity,
                        R.color.window_background
                    )
                    setBackgroundColor(webViewBackgroundColor)

                    webViewClient = object : WebViewClient() {
                        // pageLoaded stays true after the first clean load, so errors reported
                        // later for sub-resources do not replace a page that is already on screen.
                        var pageLoaded = false
                        var errorOccurred = false
                        override fun onPageFinished(view: WebView, url: String) {
                            if (!errorOccurred) {
                                setLoadingDialog(false)
                                pageLoaded = true
                            }
                            // After 500 ms a synthetic scroll of 1 pixel runs the end-of-content
                            // check. If the term is shorter than the view, the threshold in
                            // onScrollChanged is negative and the button is enabled without any
                            // scrolling. Handler() binds to the looper of the calling thread, here
                            // the UI thread running onPageFinished.
                            Handler().postDelayed({ onScrollChanged(0, 1) }, 500)
                            if (!errorOccurred) hideLoadingOverlay()
                            // Clears the flag so a later load that finishes cleanly is handled as
                            // a success.
                            errorOccurred = false
                        }

                        override fun onReceivedError(
                            view: WebView,
                            request: WebResourceRequest,
                            error: WebResourceError
                        ) {
                            super.onReceivedError(view, request, error)
                            // Once a page has loaded, further errors are ignored.
                            if (pageLoaded) return

                            errorOccurred = true
                            setLoadingDialog(false)
                            showErrorLayout()
                        }

                        override fun onReceivedHttpError(
                            view: WebView,
                            request: WebResourceRequest,
                            errorResponse: WebResourceResponse
                        ) {
                            super.onReceivedHttpError(view, request, errorResponse)
                            if (pageLoaded) return

                            errorOccurred = true
                            setLoadingDialog(false)
                            showErrorLayout()
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            url: String
                        ): Boolean {
                            // http and https links open in an external viewer, tel opens the
                            // dialer and reloads the term, and mailto starts a send-to in a new
                            // task. Any other scheme falls through to the default, which returns
                            // false and lets the WebView load it.
                            when {
                                url.startsWith("http:") || url.startsWith("https:") -> {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    view.context.startActivity(intent)
                                    return true
                                }
                                url.startsWith("tel:") -> {
                                    val intent = Intent("android.intent.action.DIAL", Uri.parse(url))
                                    view.context.startActivity(intent)
                                    view.reload()
                                    return true
                                }
                                url.startsWith("mailto:") -> {
                                    val intent = Intent(Intent.ACTION_SENDTO)
                                    intent.data = Uri.parse(url)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    view.context.startActivity(intent)
                                    return true
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, url)
                        }
                    }
                    // The asset base URL lets the relative font url that wrapHtml inserts resolve
                    // to fonts/rci_regular.ttf in the app assets; about:blank is used as the
                    // history URL.
                    loadDataWithBaseURL(
                        "file:///android_asset/",
                        event.body.wrapHtml(),
                        "text/html; charset=UTF-8",
                        "utf-8",
                        "about:blank"
                    )
                }
            }
        } else {
            showErrorLayout()
            setLoadingDialog(false)
        }
    }

    private fun CustomAcceptTermActivity.hideContinueButton() {
        binding.acceptButton.visibility = View.GONE
    }

    private fun CustomAcceptTermActivity.enableContinueButton() {
        binding.acceptButton.isEnabled = true
    }

    private fun CustomAcceptTermActivity.disableContinueButton() {
        binding.acceptButton.isEnabled = false
    }

    private fun CustomAcceptTermActivity.showTopIconLayout() {
        // When the logo is shown, the toolbar title is blanked and hidden.
        supportActionBar!!.apply {
            setTitle("")
            setDisplayShowTitleEnabled(false)
        }
        binding.logoImage?.visibility = View.VISIBLE
    }

    private fun CustomAcceptTermActivity.setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setTitle("")
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun CustomAcceptTermActivity.observeState(it: CustomAcceptTermViewModel.State) {
        // Each state field goes through updateIfChanged under its own key; errors are logged and
        // the loading flag shows or hides the dialog.
        updateIfChanged("error", it.error) { error: Throwable? -> error?.let { logError(it) } }
        updateIfChanged("loading", it.loading) { show: Boolean -> setLoadingDialog(show) }
    }

    private fun CustomAcceptTermActivity.setLoadingDialog(show: Boolean) {
        if (show) {
            // The checks stop the dialog being shown twice, and dismiss is only called when it is
            // visible.
            if (!loadingDialog.isShowing) {
                loadingDialog.show(supportFragmentManager, "custom_accept_term_loading_dialog")
            }
        } else {
            if (loadingDialog.isVisible) loadingDialog.dismiss()
        }
    }

    private fun CustomAcceptTermActivity.hideLoadingOverlay() {
        binding.apply { tryAgainWrapper.visibility = View.GONE }
    }

    private fun CustomAcceptTermActivity.hideLoadingViews() {
        binding.apply {
            lgpdTitleArea.visibility = View.GONE
            lgpdAcceptArea.visibility = View.GONE
        }
    }

    private fun CustomAcceptTermActivity.showContinueButton() {
        with(binding) {
            hideDividerView()
            lgpdAcceptArea.visibility = View.VISIBLE
            acceptButton.text = getString(R.string.bt_continue)
        }
    }

    // Enables the continue button once the term has been scrolled close to its end
    override fun onScrollChanged(scrollX: Int, scrollY: Int) {
        // contentHeight is in CSS pixels, so it is scaled by density to compare with scrollY.
        // Example: contentHeight 1000 at density 2.5 gives 2500. With an 800 px view the threshold
        // is 2500 - 800 - 10 = 1690, so scrollY 1690 enables the button. Nothing here disables it
        // again.
        val webViewHeight = Math.floor((binding.termWebView.contentHeight * resources.displayMetrics.density).toDouble()).toInt()
        if (scrollY >= webViewHeight - binding.termWebView.height - 10) {
            enableContinueButton()
        }
    }

    private fun CustomAcceptTermActivity.readTermType() {
        // Without a term type the activity finishes; otherwise the type is handed to the view
        // model.
        val termType = intent.extras?.getString(TERM_TYPE, null)
        if (termType != null) {
            viewModel.setTermType(termType)
        } else {
            finish()
        }
    }

    // Prepends the font style and adds the body tags the term html is missing
    private fun String.wrapHtml(): String {
        // The tag checks ignore case. Example: "<p>Hi</p>" becomes the style block + "<body>" +
        // "<p>Hi</p>" + "</body>". Checking for "</body" without ">" also matches a closing tag
        // written with trailing whitespace.
        var newBody = this
        val fontFace = "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>"
        val style = fontFace + if (this.lowercase().contains("<body>")) "" else "<body>"

        return StringBuilder()
            .append(style)
            .append(newBody)
            .append(if (!newBody.lowercase().contains("</body")) "</body>" else "")
            .toString()
    }

    private fun CustomAcceptTermActivity.readIntentExtras() {
        // When the flag is true the logo replaces the title. Otherwise the logo is hidden and the
        // extra title is shown if one was passed.
        val showRciCustomMarca = intent.extras!!.getBoolean(RCI_ICON_TOP)
        if (showRciCustomMarca) {
            showTopIconLayout()
        } else {
            hideTopIcon()
            val title = intent.extras?.getString(TERM_TITLE)
            if (title != null) {
                supportActionBar!!.apply {
                    setDisplayShowTitleEnabled(true)
                    supportActionBar!!.setTitle(title)
                }
            }
        }
    }

    /**
     * Mirrors bindFirstCheckbox for the LGPD switch, which the accept button reads for LGPD terms.
     */
    private fun CustomAcceptTermActivity.bindSecondCheckbox(it: Boolean) {
        binding.authorizeLgpdSwitch.apply {
            isChecked = it
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.toggleAuthorization(isChecked)
            }
        }
    }

    /**
     * The button is disabled before the scroll callbacks can enable it, and the observers are
     * registered before readTermType gives the view model its type.
     */
    private fun CustomAcceptTermActivity.initViews() {
        disableContinueButton()
        setupActionBar()
        bindClickListeners()
        observeViewModel()
        readTermType()
        readIntentExtras()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button goes through onBackPressed, so it returns RESULT_CANCELED
            // like the back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun CustomAcceptTermActivity.hideTopIcon() {
        binding.logoImage?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcceptPromoCodeTermBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // Slides the sheet out when leaving, matching the slide-in used in onResume.
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reports cancellation to the caller when the user backs out.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    companion object Helpers {
        /**
         * Builds the launch intent with the three extras that readTermType and readIntentExtras
         * read; a null termTitle leaves the toolbar without a title.
         */
        fun createIntent(
            context: Context,
            termType: String,
            rciCustomMarca: Boolean,
            termTitle: String?
        ) = Intent(context, CustomAcceptTermActivity::class.java).apply {
            putExtra(TERM_TYPE, termType)
            putExtra(RCI_ICON_TOP, rciCustomMarca)
            putExtra(TERM_TITLE, termTitle)
        }
    }
}

/**
 * Extra keys are private to this file and shared between createIntent and the readers in the
 * activity.
 */
private const val TERM_TYPE = "term_type"
private const val RCI_ICON_TOP = "rci_icon_top"
private const val TERM_TITLE = "term_title"
