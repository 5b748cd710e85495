/*
 * Shows one term whose HTML body and name arrive as intent extras built by createIntent, rendering
 * the body in a WebView. onCreate inflates the layout, sets up the toolbar, reads the extras and,
 * when the body is non-empty, loads it through TermsWebViewClient. That client hides the loading
 * dialog and opens http, tel and mailto links in other apps. An InactivityTimer, driven by
 * onResume, onPause and each user interaction, can raise a dialog whose confirmation clears the
 * task and opens WelcomeActivity. Confirming the error dialog leads to the same place.
 */
package com.allato.rci.rciinvestidor.ui.terms.term_detail

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.ActivityTermDetailBinding
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.LoadingDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class TermDetailActivity : BaseActivity(), InactivityDialogFragment.Callback {

    /**
     * After recreation, the fragment already registered under the tag used by setLoading is reused
     * instead of creating a second dialog.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("term_detail_loading_dialog")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }
    private lateinit var binding: ActivityTermDetailBinding
    private lateinit var inactivityDelegate: InactivityTimer
    private val INACTIVITY_DIALOG_TAG = "inactivity_dialog_term_detail"

    override fun onInactivityConfirmed(requestCode: String?) {
        // Other inactivity dialogs are ignored; only the one raised with this activity's tag leads
        // to the welcome screen.
        if (INACTIVITY_DIALOG_TAG == requestCode) {
            navigateToWelcome()
        }
    }

    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so going back cannot return to
        // this screen or the ones before it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    companion object Navigator {

        private const val INTENT_TERM_NAME_KEY = "term_name"
        private const val INTENT_HTML_BODY_KEY = "html_body"

        fun createIntent(
                context: Context,
                htmlBody: String?,
                termName: String?): Intent {
            // Either extra may be null; loadTermFromIntent skips a null or empty value.
            return Intent(context, TermDetailActivity::class.java).apply {
                putExtra(INTENT_TERM_NAME_KEY, termName)
                putExtra(INTENT_HTML_BODY_KEY, htmlBody)
            }
        }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            "Termos e contratos - Visualizar",
            null
        )
        binding = ActivityTermDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
        // The timer is created here, before onResume calls onResumed on it, because the lateinit
        // field would otherwise be unset.
        inactivityDelegate = InactivityTimer(this, INACTIVITY_DIALOG_TAG, "dialog_logged_area")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow acts like back, which also finishes the activity; the call still
        // falls through to super.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each touch or key event restarts the countdown, so the inactivity dialog appears only
        // after a stretch without input.
        inactivityDelegate.restartTimer()
    }

    private fun initViews() {
        setupToolbar()
        loadTermFromIntent()
    }

    private fun loadTermFromIntent() {
        val termName = intent.getStringExtra(INTENT_TERM_NAME_KEY)
        val body = intent.getStringExtra(INTENT_HTML_BODY_KEY)
        if (!termName.isNullOrEmpty()) {
            showTermName(termName)
        }
        if (!body.isNullOrEmpty()) {
            loadHtmlBody(body)
        }
    }

    private fun loadHtmlBody(body: String) {
        if (body.isNotEmpty()) {
            // JavaScript is off and the cache is bypassed, so the body renders as static HTML and
            // is loaded fresh each time.
            binding.webView.settings.javaScriptEnabled = false
            binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.window_background))
            binding.webView.webViewClient = TermsWebViewClient()
            // The asset base URL lets the relative font path in buildHtmlDocument's style resolve
            // to the app's assets folder; about:blank is used as the history URL.
            binding.webView.loadDataWithBaseURL("file:///android_asset/", buildHtmlDocument(body), "text/html; charset=UTF-8", "utf-8", "about:blank")
        } else {
            setLoading(false)
            showLoadError()
        }
    }

    private inner class TermsWebViewClient : WebViewClient() {
        /**
         * Set by an error during a load, so that load's onPageFinished neither hides the dialog
         * nor marks the load complete; it is reset after each finish.
         */
        private var hasCriticalError: Boolean = false
        /**
         * Once a page has finished without error, errors reported later are ignored instead of
         * showing the load error.
         */
        private var isLoadComplete: Boolean = false
        override fun onPageFinished(view: WebView, url: String) {
            if (!hasCriticalError) {
                setLoading(false)
                isLoadComplete = true
            }
            onPageReady()
            hasCriticalError = false
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (isLoadComplete) return
            hasCriticalError = true
            setLoading(false)
            showLoadError()
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (isLoadComplete) return
            hasCriticalError = true
            setLoading(false)
            showLoadError()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return when {
                // Web links open in an external app; returning true keeps the WebView from
                // navigating away from the term.
                url.startsWith("http:") || url.startsWith("https:") -> {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    view.context.startActivity(i)
                    true
                }
                url.startsWith("tel:") -> {
                    val i = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    view.context.startActivity(i)
                    // After handing the number to the dialer, the page is reloaded.
                    view.reload()
                    true
                }
                url.startsWith("mailto:") -> {
                    val i = Intent(Intent.ACTION_SENDTO)
                    i.data = Uri.parse(url)
                    // NEW_TASK is set because the intent is started from the WebView's context.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    view.context.startActivity(i)
                    true
                }
                else -> super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun buildHtmlDocument(html: String): String {
        // Both checks are case-insensitive; for example "<p>Hi</p>" becomes the style block
        // followed by "<body><p>Hi</p></body>", while a body that already has both tags gets only
        // the style prepended.
        val shouldAddBodyTag = !html.lowercase().contains("<body>")
        val shouldAddClosingBody = !html.lowercase().contains("</body")

        val style = "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>"
        val body = "${(if (shouldAddBodyTag) "<body>" else "")}$html${(if (shouldAddClosingBody) "</body>" else "")}"
        return "$style$body"
    }

    // endregion

    // region UI Actions

    /**
     * Set loading UI state
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Guarded by the dialog's own flags so a second show or dismiss is skipped.
            if (!loadingDialog.isShowing) {
                loadingDialog.show(supportFragmentManager, "term_detail_loading_dialog")
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.title_terms)
        setSupportActionBar(binding.toolbar)
        // setSupportActionBar on the previous line must run first, or these non-null assertions
        // would fail.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDialogConfirm(requestCode: String) {
        // This request code matches the one given in showErrorDialog, so closing that dialog sends
        // the user to the welcome screen.
        if("dialog_error_close_app_term_activity" == requestCode){
            navigateToWelcome()
        }
    }

    override fun showErrorMessage(message: String) {
        // Errors reported through BaseActivity are shown in the same single-button dialog.
        showErrorDialog(message)
    }

    // endregion
    private fun showErrorDialog(message: String){
        // There is no negative button; the only choice is close, which onDialogConfirm turns into
        // navigation to WelcomeActivity.
        val dialog = CustomAlertDialogFragment.Factory.newInstance(
            title = getString(R.string.tx_alert),
            message = message,
            positiveText = getString(R.string.tx_close),
            negativeText = null,
            requestCode = "dialog_error_close_app_term_activity"
        )
        dialog.show(supportFragmentManager, "term_error_dialog")
    }

    private fun onPageReady () {
    }

    private fun showTermName (termName: String) {
    }

    private fun showLoadError() {
    }

}
