/*
 * Screen where the user writes a message and either submits it through SendEmailViewModel or hands
 * it to an installed email app. Click handlers are private extension functions in the companion,
 * bound to the views in setupClickListeners. State updates drive the loading and error rendering.
 * The EmailSent effect shows a success dialog, and that dialog's positive button closes the screen
 * through onPositiveClicked. The binding must be inflated in onCreate before setupView runs,
 * because the toolbar, listeners and rendering all read it.
 */
package com.allato.rci.rciinvestidor.ui.contact.email

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.core.CustomAlertDialogFragment
import app.core.InjectableActivity
import app.core.KeyboardHelper
import app.core.SendEmailBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R

class SendEmailActivity : InjectableActivity() {

    private val viewModel by viewModels<SendEmailViewModel>()
    private lateinit var binding: SendEmailBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SendEmailActivity::class.java)
        }

        /**
         * Tapping the background only dismisses the soft keyboard.
         */
        private fun SendEmailActivity.onContentClick(view: View?) {
            KeyboardHelper.hideKeyboard(this)
        }

        /**
         * Validation runs first, so an empty message shows the error dialog and is neither tracked
         * nor sent.
         */
        private fun SendEmailActivity.onSendClick(view: View?) {
            if(!validateInput()) return
            trackClick("enviar-email")
            viewModel.sendEmail(binding.messageInput.text.toString())
        }

        /**
         * Opens the external app without validating, so an empty message can be handed over. The
         * click is tracked after the launch attempt.
         */
        private fun SendEmailActivity.onOpenInAppClick(view: View?) {
            sendEmailIntent()
            trackClick("abrir no app")
        }

        private fun SendEmailActivity.onViewState(state: SendEmailViewModel.State?) {
            state?.renderState()
        }

        private fun SendEmailActivity.onCommand(command: SendEmailViewModel.ViewEffect) {
            command.handleCommand()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SendEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@SendEmailActivity)
        firebaseAnalytics.setCurrentScreen(this, "Contato - Enviar email",null)
        setupView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After going back, the item still falls through to the superclass handler.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPositiveClicked(requestCode: String) {
        // Only the success dialog's request code closes the screen; the error dialog's
        // "dialog_error_sending_email" code just dismisses it.
        if ("dialog_success_sending_email" == requestCode) finish()
    }

    private fun disableControls() {
        // While sending, the message input and the open-in-app button are locked, so the text
        // cannot change or be handed off mid-request.
        binding.sendButton.startLoading()
        binding.messageInput.isEnabled = false
        binding.openEmailButton.isEnabled = false
    }

    private fun enableControls() {
        binding.sendButton.stopLoading()
        binding.messageInput.isEnabled = true
        binding.openEmailButton.isEnabled = true
    }

    private fun renderLoading(isLoading: Boolean) {
        if (isLoading) {
            disableControls()
        } else {
            enableControls()
        }
    }

    private fun setupClickListeners() {
        binding.contentLayout.setOnClickListener { view -> onContentClick(view) }
        binding.sendButton.setOnClickListener { view -> onSendClick(view) }
        binding.openEmailButton.setOnClickListener { view -> onOpenInAppClick(view) }
    }

    private fun observeViewModel() {
        viewModel.getStateSubject().observe(this) { onViewState(it) }
        viewModel.getEventSubject().observe(this) { onCommand(it) }
    }

    private fun setupView() {
        setupToolbar()
        setupClickListeners()
        observeViewModel()
    }

    private fun sendEmailIntent() {
        val email = Intent(Intent.ACTION_SENDTO)
        // The mailto: data carries no address; the recipient comes from viewModel.rciEmail through
        // EXTRA_EMAIL. The body is the current message text.
        email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        email.type = "*/*"
        email.data = Uri.parse("mailto:")
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(viewModel.rciEmail))
        email.putExtra(Intent.EXTRA_TEXT, binding.messageInput.text.toString())
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_email_subject))
        // An ActivityNotFoundException is swallowed.
        try {
            startActivity(email)
        } catch (e: ActivityNotFoundException) {
            // No email app is installed; the user stays on this screen.
        }
    }

    private fun trackClick(eventLabel: String) {
        // Every click on this screen is reported with the same category, page and event name, and
        // only the label differs.
        trackEventWithPage(
            category = "contato",
            action = "clique",
            label = eventLabel,
            page = "contato",
            eventName = "contato"
        )
    }

    private fun SendEmailViewModel.State.renderState() {
        // Each field is passed under its own name to updateIfChanged together with its updater.
        // Errors are only logged, never shown to the user.
        updateIfChanged(
            name = "error",
            value = error,
            updater = { error -> error?.let { logError(it) } }
        )
        updateIfChanged(
            name = "loading",
            value = loading,
            updater = { isLoading -> renderLoading(isLoading) }
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having installed an action bar from binding.toolbar
        // on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.title_send_email)
    }

    private fun showErrorDialog() {
        val title = getString(R.string.tx_alert)
        val message = getString(R.string.err_empty_message_email)
        val positiveButtonText = getString(R.string.tx_close)
        CustomAlertDialogFragment
            .newInstance(
                title,
                message,
                positiveButtonText,
                null,
                "dialog_error_sending_email"
            ).show(supportFragmentManager, "email_error_dialog")
    }

    private fun showSuccessDialog() {
        val title = getString(R.string.tx_alert)
        val message = getString(R.string.sent_email_successfully)
        val positiveButtonText = getString(R.string.tx_close)
        CustomAlertDialogFragment
            .newInstance(
                title,
                message,
                positiveButtonText,
                null,
                "dialog_success_sending_email"
            ).show(supportFragmentManager, "email_success_dialog")
    }

    private fun validateInput(): Boolean {
        val emailMessage = binding.messageInput.text.toString()
        // isNotEmpty rejects only the empty string, so a whitespace-only message passes
        // validation.
        return if (emailMessage.isNotEmpty()) {
            true
        } else {
            showErrorDialog()
            false
        }
    }

    private fun SendEmailViewModel.ViewEffect.handleCommand() {
        // EmailSent is the only effect handled here.
        when (this) {
            is SendEmailViewModel.ViewEffect.EmailSent -> showSuccessDialog()
        }
    }
}
