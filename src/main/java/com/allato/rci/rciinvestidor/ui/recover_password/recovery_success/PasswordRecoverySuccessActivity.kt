/*
 * Shows the screen confirming a recovered password and reports success to the screen that started
 * it for a result. RESULT_OK is set as soon as the screen is created, so leaving by back
 * navigation also returns success. The continue button sets the result again, sends an analytics
 * event and closes the screen.
 */
package com.allato.rci.rciinvestidor.ui.recover_password.recovery_success

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.core.ActivityPasswordRecoverySuccessBinding
import app.core.BaseActivity

class PasswordRecoverySuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityPasswordRecoverySuccessBinding

    companion object {
        /**
         * Carries no extras, since the screen reads no input.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PasswordRecoverySuccessActivity::class.java)
        }
    }

    private fun onContinueClick(view: View) {
        setResult(Activity.RESULT_OK)
        trackContinueEvent()
        finish()
    }

    private fun trackContinueEvent() {
        this.trackEventWithPage(
            category = "entrar",
            action = "esqueci minha senha",
            label = "senha recuperada - continuar",
            page = "Login",
            eventName = "login_no_app"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before bindListeners runs, because that reads
        // continueButton from it.
        binding = ActivityPasswordRecoverySuccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setResult(Activity.RESULT_OK)
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // RESULT_OK is already set in onCreate, so the continue path and other exits give the same
        // result.
        setResult(Activity.RESULT_OK)
    }

    private fun bindListeners() {
        binding.continueButton.setOnClickListener {
            onContinueClick(it)
        }
    }
}
