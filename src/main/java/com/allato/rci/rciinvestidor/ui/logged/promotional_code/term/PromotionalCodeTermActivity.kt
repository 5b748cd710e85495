/*
 * Displays a promotional code term inside a TermDetailFragment. onCreate inflates the binding,
 * then setupFragment configures the toolbar, adds the fragment and finally starts observing the
 * view model. Three streams are observed: the term body goes to the fragment, State errors are
 * logged, and events go to handleCommand. Messages passed to showErrorMessage open a dialog, and
 * confirming that dialog restarts at WelcomeActivity in a cleared task. The back button and the
 * toolbar home button both finish with RESULT_CANCELED.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.term

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.core.ActivityPromotionalCodeTermBinding
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.Term
import app.core.TermDetailFragment
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class PromotionalCodeTermActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access in observeViewModel, and its init starts
     * loading the term.
     */
    private val viewModel: PromotionalCodeTermViewModel by viewModels()

    /**
     * This is assigned in setupFragment before observation starts, so showTermBody never reads it
     * uninitialised.
     */
    private lateinit var fragment: TermDetailFragment

    private lateinit var binding: ActivityPromotionalCodeTermBinding

    companion object {
        /**
         * This request code links a confirmation in onDialogConfirm back to the error dialog.
         */
        private const val ERROR_DIALOG_CLOSE_CALLBACK = "error_dialog_close_app_auto_investment_activity"
        fun createIntent(context: Context) = Intent(context, PromotionalCodeTermActivity::class.java)
    }

    public override fun onBackPressed() {
        // The result is set before finish so the caller receives a cancellation.
        this.setResult(Activity.RESULT_CANCELED)
        this.finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromotionalCodeTermBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupFragment()
    }

    private fun showErrorDialog(message: String) {
        CustomAlertDialogFragment.Factory.newInstance(
            title = getString(R.string.tx_alert),
            message = message,
            positiveText = getString(R.string.tx_close),
            negativeText = null,
            requestCode = ERROR_DIALOG_CLOSE_CALLBACK
        ).show(supportFragmentManager, "auto_investment_error_dialog")
    }

    override fun onDialogConfirm(requestCode: String) {
        // Any other request code is ignored.
        when(requestCode) {
            ERROR_DIALOG_CLOSE_CALLBACK -> {
                this.navigateToWelcome()
            }
        }
    }

    override fun onDialogCancel(requestCode: String) {}

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // The method returns true for every item, so all menu selections count as handled here.
        if (item.itemId == android.R.id.home) onBackPressed()

        return true
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(message)
    }

    private fun handleCommand(command: PromotionalCodeTermViewModel.Command) {}

    private fun renderState(state: PromotionalCodeTermViewModel.State) {
        // Only a non-null error reaches logError.
        updateIfChanged("error", state.error) { error ->
            error?.also { logError(it) }
        }
    }

    /**
     * The order matters: the fragment must be assigned before observeViewModel, because the term
     * can arrive as soon as observation begins.
     */
    private fun setupFragment() {
        setupToolbar()
        fragment = TermDetailFragment.create()

        addFragment(fragment, "custom_term_promotional_code_fragment")

        observeViewModel()
    }

    private fun observeViewModel() {
        // `state` carries the Term, while getStateSubject carries the loading/error State.
        viewModel.state.observe(this) { showTermBody(it) }
        viewModel.getStateSubject().observe(this) { it?.also { state -> renderState(state) } }
        viewModel.getEventSubject().observe(this) { handleCommand(it) }
    }

    private fun showTermBody(term: Term?) {
        // Only the term body is shown, and null is passed as the first argument.
        term?.also { fragment.showTerm(null, it.body) }
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        if (!fragment.isAdded) {
            // replace swaps out whatever fragment is in fragmentWrapper. addToBackStack records
            // the transaction under the same tag.
            supportFragmentManager.beginTransaction()
                .replace(com.allato.rci.rciinvestidor.R.id.fragmentWrapper, fragment, tag)
                .addToBackStack(tag).commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // supportActionBar is non-null here because setSupportActionBar was just given the
        // binding's toolbar.
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // These flags make WelcomeActivity the root of a fresh task, so back navigation cannot
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
