/*
 * Plays a success animation after a device is registered and lets the user continue. A
 * frame-animation drawable is set on the center image and started on a later pass of the message
 * loop. About one second later the image slides to the target image's position over 300 ms, and
 * then the content wrapper fades to full opacity over 300 ms. If the frame animation cannot be
 * started, the slide runs at once. The Enter button asks RegisterDeviceActivity to reset its view
 * model, and the host can toggle the button's loading state.
 */
package app.core

import android.animation.Animator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity

class RegisterSuccessFragment : BaseFragment() {

    private var binding: DeviceRegistrationResultBinding? = null

    companion object {

        fun create(): RegisterSuccessFragment {
            return RegisterSuccessFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceRegistrationResultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun startCheckmark() {
        binding?.centerImage?.setBackgroundResource(R.drawable.animation_check)
        // Posting defers the start until after onViewCreated returns, with the drawable already
        // set as the background.
        Handler().post {
            startCheckAnimation()
        }
    }

    private fun setupViews() {
        startCheckmark()
        setupButtonClick()
        onPostSetup()
    }

    fun onPostSetup() {
    }

    private fun startCheckAnimation() {
        try {
            // If the binding is gone or the background is not an AnimationDrawable, the cast
            // throws and the catch goes straight to the slide-out.
            val frameAnimation = binding?.centerImage?.background as AnimationDrawable
            // The one-second delay is fixed and does not depend on the drawable's frame durations.
            Handler().postDelayed(Runnable {
                finishCheckAnimation()
            }, 1000)

            frameAnimation.start()
        } catch (e: Exception) {
            animateCheckOut()
        }
    }

    private fun finishCheckAnimation() {
        animateCheckOut()
    }

    fun animateCheckOut() {
        // The center image moves to the target image's current x and y, and fadeInContent runs
        // from onAnimationEnd.
        binding?.centerImage?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    fadeInContent()
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
            ?.x(binding!!.targetImage.x)
            ?.y(binding!!.targetImage.y)
            ?.setDuration(300)
            ?.start()
    }

    fun fadeInContent() {
        // Raises wrapperArea to full opacity over 300 ms, starting from whatever alpha it has.
        binding?.wrapperArea?.animate()?.alpha(1f)?.setDuration(300)?.start()
    }

    fun startButtonLoading() {
        binding?.enterButton?.startLoading()
    }

    fun stopButtonLoading() {
        binding?.enterButton?.stopLoading()
    }


    private fun setupButtonClick() {
        binding?.enterButton?.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        (activity as RegisterDeviceActivity).resetViewModel()
    }
}
