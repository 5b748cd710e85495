/*
 * Shows the automatic-investment terms in a WebView and records whether the user accepts or
 * declines them. The view model supplies the terms, a state with loading and error fields, and a
 * Success command, all as LiveData observed here; loadTerms renders the terms body. The accept and
 * decline buttons start disabled and are enabled once the user scrolls near the bottom or
 * over-scrolls. A Success command finishes with RESULT_OK, back finishes with RESULT_CANCELED, and
 * confirming an error dialog restarts at the welcome screen in a new task.
 */
package com.allato.rci.rciinvestidor.ui.auto_investment

import androidx.core.content.ContextCompat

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
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.databinding.ActivityAutoInvestmentBinding
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.LoadingDialogFragment
import app.core.Term
import java.util.Locale
import kotlin.math.floor

class AutoInvestmentActivity : BaseActivity(),
  ObservableWebView.OnScrollChangedListener,
  ObservableWebView.OnOverScrollListener {

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, AutoInvestmentActivity::class.java)
    }
  }

  private val viewModel: AutoInvestmentViewModel by viewModels()

  /**
   * Reuses a loading fragment already registered under this tag, for example after recreation, so
   * a second one is not created; the tag must match the one used in showLoading.
   */
  private val loadingDialog by lazy {
    (supportFragmentManager.findFragmentByTag("auto_investment_loading_dialog")
        as? LoadingDialogFragment) ?: LoadingDialogFragment()
  }

  /**
   * Assigned in onCreate before initViews runs; reading it any earlier throws.
   */
  private lateinit var binding: ActivityAutoInvestmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAutoInvestmentBinding.inflate(LayoutInflater.from(this))
    setContentView(binding.root)

    initViews()
  }

  /**
   * Together with onResume, the screen slides in from the bottom and slides back out while the
   * previous screen stays in place.
   */
  override fun onPause() {
    super.onPause()
    overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
  }

  override fun onResume() {
    super.onResume()
    overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Also reached from the toolbar home button, so both paths report RESULT_CANCELED to the caller.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    setResult(RESULT_CANCELED)
    finish()
  }

  private fun onAcceptTermsClick(view: View) {
    trackEvent("ao_aa_terms_accepted", "account opening", "automatic application terms", "aa-terms-accepted")
    // Only records the choice; the screen closes when the view model later emits a Success
    // command, handled in handleCommand.
    viewModel.acceptTerm(true)
    trackAccountOpeningEvent(
      "abertura_de_conta_termos_li_e_aceito",
      "li e aceito",
    )
  }

  private fun onDeclineTermsClick(view: View) {
    viewModel.acceptTerm(false)
    trackEvent("ao_aa_terms_not_now", "account opening", "automatic application terms", "aa-terms-not now")
    trackAccountOpeningEvent(
      "abertura_de_conta_termos_agora_nao",
      "agora nao",
    )

  }

  private fun onRetryClick(view: View) {
    viewModel.loadTerms()
  }

  private fun initViews() {

    // Disabled before any terms load, so a choice is possible only after onScrollChanged or
    // onOverScroll enables them.
    disableTermsButtons()
    setupToolbar()
    bindClickListeners()
    observeViewModel()
  }

  private fun observeViewModel() {
    // Null state and terms values are skipped, but every event is passed on to handleCommand.
    viewModel.getStateSubject().observe(this) {
      if (it != null) {
        handleViewState(it)
      }
    }
    viewModel.autoInvestmentTerms.observe(this) {
      if (it != null) {
        loadTerms(it)
      }
    }
    viewModel.getEventSubject().observe(this) {
      handleCommand(it)
    }
  }

  override fun onScrollChanged(x: Int, y: Int) {
    if (binding.webView != null) {
      // contentHeight is in CSS pixels, so it is scaled by density to match the scroll offset.
      // Example: content 1000 at density 2.0 gives 2000; with a view height of 800, any y of 1190
      // or more enables the buttons.
      val height = floor(binding.webView.contentHeight * resources.displayMetrics.density).toInt()
      // Terms count as read once scrolled to within 10px of the bottom
      if (y >= height - binding.webView.height - 10) {
        // Nothing disables the buttons again after this.
        enableTermsButtons()
      }
    }
  }

  override fun showErrorMessage(message: String) {
    showErrorDialog(message)
  }

  override fun onDialogCancel(requestCode: String) {
  }

  /**
   * Only the error dialog's request code is handled; confirming it leaves this flow entirely.
   */
  override fun onDialogConfirm(requestCode: String) {
    when (requestCode) {
      "error_dialog_close_app_auto_investment_activity" -> navigateToWelcome()
    }
  }

  private fun navigateToWelcome() {
    val intent = Intent(this, WelcomeActivity::class.java)
    // CLEAR_TASK with NEW_TASK removes the current back stack, so the welcome screen becomes the
    // only activity.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    finish()
  }

  /**
   * An empty body shows the progress view instead of loading anything; a new client is installed
   * on each non-empty call.
   */
  private fun loadTerms(term: Term) {
    if (term.body.isNotEmpty()) {
      binding.webView.setOnOverScrollCallback(this)
      binding.webView.settings.javaScriptEnabled = false
      binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
      binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.window_background))
      binding.webView.setWebViewClient(object : WebViewClient() {
        // Errors reported before the first successful finish keep the progress view shown; once
        // pageFinished is set, later errors are ignored.
        private var hadError = false
        private var pageFinished = false

        // The WebView never leaves the terms: tel links open the dialer and reload the page,
        // mailto links open a mail composer, and http or https links open in an external app.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          if (!url.startsWith("http:") && !url.startsWith("https:")) {
            if (url.startsWith("tel:")) {
              val callIntent = Intent(Intent.ACTION_DIAL)
              callIntent.data = Uri.parse(url)
              view.context.startActivity(callIntent)
              view.reload()
              return true
            }
            if (url.startsWith("mailto:")) {
              val intent = Intent(Intent.ACTION_SENDTO)
              intent.data = Uri.parse(url)
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              view.context.startActivity(intent)
              return true
            }
            return super.shouldOverrideUrlLoading(view, url)
          }
          val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
          view.context.startActivity(intent)
          return true
        }

        override fun onPageFinished(view: WebView, url: String) {
          if (!hadError) {
            pageFinished = true
          }
          // The synthetic scroll to y=1 enables the buttons for terms short enough to need no
          // scrolling. Example: 600 px of content in an 800 px view gives a threshold of -210, and
          // 1 is at least that.
          Handler().postDelayed({
            onScrollChanged(0, 1)
          }, 500)
          if (!hadError) hideProgress()
          // Reset so the next load starts without the earlier error.
          hadError = false
        }

        override fun onReceivedError(
          view: WebView,
          request: WebResourceRequest,
          error: WebResourceError,
        ) {
          super.onReceivedError(view, request, error)
          if (pageFinished) return
          hadError = true
          showProgress()
        }

        override fun onReceivedHttpError(
          view: WebView,
          request: WebResourceRequest,
          errorResponse: WebResourceResponse,
        ) {
          super.onReceivedHttpError(view, request, errorResponse)
          if (pageFinished) return
          hadError = true
          showProgress()
        }
      })
      val termsBody: String = term.body!!
      // The asset base URL lets the style's relative font URL resolve from the app's assets.
      binding.webView.loadDataWithBaseURL("file:///android_asset/",
          wrapHtml(termsBody),
          "text/html; charset=UTF-8",
          "utf-8", "about:blank")
    } else {
      showProgress()
    }
  }

  private fun wrapHtml(body: String): String {
    // Both checks ignore case, so an uppercase BODY tag also counts as present.
    val hasBody = body.lowercase(Locale.getDefault()).contains("<body>")
    val hasBodyEnd = body.lowercase(Locale.getDefault()).contains("</body")
    val style =
      "<style type='text/css'>@font-face {font-family: regular; src: url('fonts/rci_regular.ttf'); } body,* {font-family: regular; font-size: 14px; color: #5C6979}</style>"
    // Adds body tags only when missing. Example: "<p>x</p>" becomes the style, then
    // "<body><p>x</p></body>".
    return style + (if (hasBody) "" else "<body>") + body + (if (hasBodyEnd) "" else "</body>")
  }

  private fun trackAccountOpeningEvent(eventName: String, label: String) {
    trackEventWithPage("abertura de conta",
      "termos de aplicacao automatica",
      label,
      "abertura de conta",
      eventName)
  }

  private fun handleViewState(state: AutoInvestmentViewModel.State) {
    // A non-null error is logged; the loading flag is applied on every state.
    updateIfChanged("error", state.error) {
      if (it != null) {
        logError(it)
      }
    }
    showLoading(state.loading)
  }

  private fun handleCommand(cmd: AutoInvestmentViewModel.Command) {
    when (cmd) {
      is AutoInvestmentViewModel.Command.Success -> success()
    }
  }

  private fun showLoading(loading: Boolean) {
    if (loading) {
      // Guarded so the same fragment is not shown twice under its tag.
      if (!loadingDialog.isShowing) {
        loadingDialog.show(supportFragmentManager, "auto_investment_loading_dialog")
      }
    } else {
      if (loadingDialog.isVisible) {
        loadingDialog.dismiss()
      }
    }
  }

  private fun success() {
    setResult(RESULT_OK)
    finish()
  }

  override fun onOverScroll() {
    // Also enables the buttons when the page is pulled past its end, which covers content that
    // cannot scroll far enough for onScrollChanged to reach the threshold.
    enableTermsButtons()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar!!.setTitle("")
    supportActionBar!!.setDisplayShowTitleEnabled(false)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setDisplayShowHomeEnabled(true)
  }

  private fun bindClickListeners() {
    binding.acceptButton.setOnClickListener {
      onAcceptTermsClick(it)
    }
    binding.declineButton.setOnClickListener {
      onDeclineTermsClick(it)
    }
    binding.retryButton.setOnClickListener {
      onRetryClick(it)
    }
  }

  private fun disableTermsButtons() {
    binding.acceptButton.isEnabled = false
    binding.declineButton.isEnabled = false
    // Decline is drawn at half opacity while disabled; accept only has its enabled flag changed.
    binding.declineButton.alpha = 0.5f
  }

  private fun enableTermsButtons() {
    binding.acceptButton.isEnabled = true
    binding.declineButton.isEnabled = true
    binding.declineButton.alpha = 1.0f
  }

  private fun showProgress() {
    binding.progress.visibility = View.VISIBLE
  }

  private fun hideProgress() {
    binding.progress.visibility = View.GONE
  }

  private fun showErrorDialog(message: String) {
    CustomAlertDialogFragment.newInstance(
      getString(R.string.tx_alert),
      message,
      getString(R.string.tx_close),
      null,
      "error_dialog_close_app_auto_investment_activity",
    ).show(supportFragmentManager, "auto_investment_error_dialog")
  }
}
