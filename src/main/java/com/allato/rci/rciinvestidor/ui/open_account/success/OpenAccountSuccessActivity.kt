/*
 * Shows the account-opening success screen. On creation it sends a success analytics event and
 * gives the centre image an animation drawable. One second later it slides that image onto a
 * target view while the drawable's frames play. When the slide ends, the content area fades in,
 * and the continue button sends a conclude event and closes the screen. A Facebook registration
 * event goes out on every start and another event on every resume, so returning to the screen
 * sends both again.
 */
package com.allato.rci.rciinvestidor.ui.open_account.success

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.core.BaseAnalyticsActivity
import app.core.OpenAccountSuccessBinding
import com.allato.rci.rciinvestidor.R

class OpenAccountSuccessActivity : BaseAnalyticsActivity() {

    private lateinit var binding: OpenAccountSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpenAccountSuccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        trackAccountOpenSuccess()
        binding.ivCenter.setBackgroundResource(R.drawable.animation_check)
        // Starts the check animation after a short delay
        binding.ivCenter.postDelayed({
            this@OpenAccountSuccessActivity.startCheckAnimation(this)
        }, 1000)
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        trackEvent("ao_completed", "account opening", "data sent successfully", "conclude")
    }

    override fun onStart() {
        super.onStart()
        trackRegistration()
    }

    private fun startCheckAnimation(activity: OpenAccountSuccessActivity) {
        // The cast relies on the background set in onCreate being an animation drawable; any other
        // drawable makes it throw ClassCastException.
        val drawable = activity.binding.ivCenter.background as AnimationDrawable
        // The slide is started before the frames and neither waits for the other, so the two run
        // at the same time.
        activity.moveCheckToTarget()
        drawable.start()
    }

    private fun onCheckAnimationEnd(activity: OpenAccountSuccessActivity) {
        activity.revealContent()
    }

    private fun onContinueClicked(activity: OpenAccountSuccessActivity, view: View) {
        activity.trackAccountOpenConclude()
        activity.finish()
    }

    fun setupListeners() {
        binding.btContinue.setOnClickListener { v -> onContinueClicked(this, v) }
    }

    fun revealContent() {
        // Fades the wrapper to fully opaque over 300 ms; only the end of the check slide calls
        // this.
        binding.llWrapperArea.animate().alpha(1.0f).setDuration(300).start()
    }

    // Moves the check icon onto the target view, then fades the content in
    fun moveCheckToTarget() {
        binding.ivCenter.animate().setListener(object : Animator.AnimatorListener {
            // Content is revealed from this callback alone; the other three callbacks are left
            // empty.
            override fun onAnimationEnd(animation: Animator) {
                onCheckAnimationEnd(this@OpenAccountSuccessActivity)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        }).x(binding.ivTarget.getX()).y(binding.ivTarget.getY()).setDuration(300).start()
    }

    fun trackEvent(
        eventName: String,
        category: String,
        action: String,
        label: String
    ) {
        sendEvent(eventName, category, action, label)
    }

    fun trackRegistration() {
        val extras = Bundle().apply {
            putString("fb_registration_method", "Formulário")
        }
        sendFacebookEvent("fb_mobile_complete_registration", extras)
    }

    fun trackAccountOpenConclude() {
        sendEventWithDetails(
            "abertura de conta",
            "dados enviados com sucesso",
            "concluir",
            "abertura de conta",
            "abertura_de_conta_sucesso"
        )
    }

    fun trackAccountOpenSuccess() {
        sendEventWithDetails(
            "abertura de conta concluída",
            "dados enviados com sucesso",
            "sucesso",
            "abertura de conta",
            "Informações enviadas da página de Abertura de Conta"
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OpenAccountSuccessActivity::class.java)
        }
    }
}
