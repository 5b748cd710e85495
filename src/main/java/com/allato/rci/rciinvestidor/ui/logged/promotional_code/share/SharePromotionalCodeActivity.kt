/*
 * Displays the user's promotional code and lets it be copied, shared or its terms opened, driven
 * by SharePromotionCodeViewModel. onCreate inflates the binding and then calls setupScreen.
 * setupScreen starts the load, configures the toolbar and buttons, and then attaches observers for
 * the code, the commands and the state. An OpenTermAcceptance command opens the acceptance screen
 * with request code 48. In onActivityResult, an OK result reloads the code and any other result
 * closes this screen. State changes show or hide a tagged loading dialog and log errors.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.LoadingDialogFragment
import app.core.PromotionalCode
import app.core.ShareCodeBinding
import com.allato.rci.rciinvestidor.R
import app.core.BaseActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class SharePromotionalCodeActivity : BaseActivity(), InactivityDialogFragment.Callback,
        SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ShareCodeBinding
    private val viewModel: SharePromotionCodeViewModel by viewModels()
    /**
     * Reuses a dialog already registered under the tag, for example after the activity is
     * recreated, instead of stacking a new one.
     */
    private val fragment by lazy {
        (supportFragmentManager.findFragmentByTag("loading_dialog_share_promotional_activity")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }

    companion object {

        fun newIntent(context: Context): Intent =
                Intent(context, SharePromotionalCodeActivity::class.java)
    }

    private fun copyToClipboard() {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                        getString(R.string.title_share_promotional_code),
                        binding.code.text.toString()
                )
        )
    }

    private fun openWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to logged-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun handleCommand(command: SharePromotionCodeViewModel.Command) {
        when (command) {
            is SharePromotionCodeViewModel.Command.OpenTermAcceptance -> openAcceptTerms()
            is SharePromotionCodeViewModel.Command.ShowError -> displayError(command.message)
        }
    }

    private fun renderLoading(show: Boolean) {
        if (show) {
            // The isShowing check keeps a second show call from adding the same dialog twice under
            // one tag.
            if (!fragment.isShowing)
                fragment.show(
                        supportFragmentManager,
                        "loading_dialog_share_promotional_activity"
                )
        } else {
            // Dismissing only when visible avoids calling dismiss on a dialog that was never
            // added.
            if (fragment.isVisible)
                fragment.dismiss()
        }
    }

    private fun setupClickListeners() {
        binding.copyCodeCard.setOnClickListener {
            this.copyToClipboard()
            this.showCopiedToast()
        }
        binding.btSharePromotionalCode.setOnClickListener {
            this.shareCode(binding.code.text.toString())
        }

        binding.btPromotionalCodeTerms.setOnClickListener {
            startActivity(PromotionalCodeTermActivity.createIntent(this))
        }
    }

    private fun observeViewModel() {
        // Observers bound to this lifecycle only receive values while the activity is started, so
        // a code posted during onCreate is delivered at onStart.
        viewModel.promotionalCode.observe(this) { code -> code?.let { this.setCode(it) } }
        viewModel.getEventSubject().observe(this) { command -> handleCommand(command) }
        viewModel.getStateSubject().observe(this) { state -> state?.let { renderState(it) } }
    }

    private fun renderState(state: SharePromotionCodeViewModel.State) {
        // Errors are only logged here; messages the user sees arrive as ShowError commands
        // instead.
        updateIfChanged("error", state.error) { error -> error?.let { logError(it) } }
        updateIfChanged("loading", state.loading) { show -> renderLoading(show) }
    }

    private fun setupScreen() {
        // The load starts before the observers below are attached; the promotional code LiveData
        // still hands its latest value to them once they become active.
        viewModel.loadPromotionalCode()
        setupToolbar()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.title_share_promotional_code)
        binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun shareCode(code: String) {
        // The share message template receives the same code for both of its placeholders.
        val textMessage =
                String.format(getString(R.string.share_promotional_code_share_message), code, code)
        ShareCompat.IntentBuilder(this)
                .setText(textMessage)
                .setType("text/plain")
                .setChooserTitle(
                        getString(R.string.title_share_promotional_code)
                )
                .startChooser()
    }

    /**
     * Reached only through the public onError.
     */
    private fun showErrorDialog(errorMessage: String) {
        val dialog =
                CustomAlertDialogFragment.Factory.newInstance(
                        getString(R.string.tx_alert),
                        errorMessage,
                        getString(R.string.tx_close),
                        null,
                        "error_dialog_close_app_share_promotional_code_activity"
                )
        dialog.show(
                supportFragmentManager,
                "error_dialog_share_promotional_code_activity"
        )
    }

    /**
     * ShowError commands go to the base class message display, not to the dialog above.
     */
    private fun displayError(errorMessage: String) {
        showErrorMessage(errorMessage)
    }

    fun onError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    private fun setCode(promotionalCode: PromotionalCode) {
        binding.code.setText(promotionalCode.code)
    }

    // Request code 48 identifies the term acceptance screen result
    private fun openAcceptTerms() {
        // 48 must match the check in onActivityResult.
        startActivityForResult(AcceptPromotionalCodeTermActivity.newIntent(this), 48)
    }

    private fun showCopiedToast() {
        Toast.makeText(this, getString(R.string.toast_copied_code), Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 48) {
            // Cancelling or backing out of acceptance closes this screen, because the code cannot
            // be shown until the terms are accepted.
            if (resultCode != Activity.RESULT_OK) {
                finish()
            } else {
                // Reloading clears the loading state that the 133 error path left set.
                viewModel.loadPromotionalCode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareCodeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // The home button follows the same path as back, which finishes this activity.
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        // Confirmed inactivity sends the user to the welcome screen and clears the task.
        openWelcome()
    }

    override fun onRefresh() {
        // A refresh simply repeats the load, with the same loading, error and command handling.
        viewModel.loadPromotionalCode()
    }

    override fun onBackPressed() {
        finish()
    }
}
