/*
 * Shows a full-screen, non-cancelable loading overlay whose image flips around its vertical axis
 * while cycling through four drawables. show adds the fragment once per tag and raises a private
 * flag that the dismiss, cancel and teardown paths lower and isShowing reports. After onCreateView
 * inflates the binding, onViewCreated runs a first 90-degree turn. Animation-end callbacks then
 * chain steps 2, 3, 4 and 1 in a loop, each a 180-degree turn over 600 ms. The loop ends once
 * binding is cleared, since every step reaches the view through it.
 */
package app.core

import androidx.core.content.ContextCompat

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

class LoadingDialogFragment : DialogFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; every animation step goes through it, so a
     * step run after view teardown starts nothing and the chain ends.
     */
    var binding: FragmentLoadingBinding? = null
    /**
     * Set in show() and cleared by dismiss(), dismissAllowingStateLoss(), cancel, view destruction
     * and destroy; isShowing only reports this flag.
     */
    private var showing = false

    override fun show(manager: FragmentManager, tag: String?) {
        // The flag is set even when the tag is already attached and nothing gets added.
        showing = true

        // Only add the dialog when no fragment with this tag is attached yet
        if (manager?.findFragmentByTag(tag) == null) {
            // commit schedules the add rather than running it, so isShowing is already true before
            // the dialog appears.
            manager?.beginTransaction()?.let {
                it.add(this, tag)
                it.commit()
            }
        }
    }

    /**
     * Routed to the state-loss variant so dismissing after the host has saved its state doesn't
     * fail on the state check a plain dismiss performs.
     */
    override fun dismiss() {
        showing = false
        super.dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        showing = false
        super.dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancel and outside-touch cancel off, the overlay goes away only through the key
        // listener below or a dismiss call.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The dialog is shown before its window attributes are written, then width and height are
        // set in place to MATCH_PARENT to fill the screen.
        dialog.show()
        dialog.window?.attributes?.width = RelativeLayout.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = RelativeLayout.LayoutParams.MATCH_PARENT

        val colorDrawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_transp_190))
        dialog.window?.setBackgroundDrawable(colorDrawable)

        // Every key event returns true and is consumed; back dismisses the Dialog object directly
        // rather than calling this fragment's dismiss.
        dialog.setOnKeyListener({ arg0, keyCode, arg2 ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        })

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        showing = false
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        showing = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        showing = false
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first step turns only 90 degrees, then each step adds 180, so rotationY runs 90,
        // 270, 450, 630, 810 and keeps growing; a full four-image cycle takes 2400 ms.
        binding?.loadingBackground?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading1))
        binding?.loadingBackground?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The chain goes on when either the view or the activity is still there; a
                    // null context just yields a null drawable here before animateLoading2 sets
                    // its own.
                    if (binding?.loadingBackground != null || activity != null) {
                        binding?.loadingBackground?.setImageDrawable(
                            context?.run {
                                ContextCompat.getDrawable(this, R.drawable.ic_loading2)
                            }
                        )
                        animateLoading2()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            ?.rotationYBy(90f)
            ?.setDuration(600)
            ?.start()
    }

    /**
     * Public entry that restarts the loop at the first drawable; it returns early only when both
     * context and view are gone.
     */
    fun animateLoading1() {
        if (context == null && binding?.loadingBackground == null) {
            return
        }

        binding?.loadingBackground?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading1))
        // setListener replaces the view animator's previous listener, so each step installs its
        // own before starting.
        binding?.loadingBackground?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animateLoading2()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            ?.rotationYBy(180f)
            ?.setDuration(600)
            ?.start()
    }

    /**
     * Last step of the cycle; its end hands back to animateLoading1.
     */
    private fun animateLoading4() {
        if (activity == null && binding?.loadingBackground == null) {
            return
        }

        binding?.loadingBackground?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading4))
        binding?.loadingBackground?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animateLoading1()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            ?.rotationYBy(180f)
            ?.setDuration(600)
            ?.start()
    }

    /**
     * Same guard as the other steps: it skips only when activity and view are both missing.
     */
    private fun animateLoading2() {
        if (activity == null && binding?.loadingBackground == null) {
            return
        }

        binding?.loadingBackground?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading2))
        binding?.loadingBackground?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animateLoading3()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            ?.rotationYBy(180f)
            ?.setDuration(600)
            ?.start()
    }

    private fun animateLoading3() {
        if (activity == null && binding?.loadingBackground == null) {
            return
        }

        binding?.loadingBackground?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading3))
        binding?.loadingBackground?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animateLoading4()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            ?.rotationYBy(180f)
            ?.setDuration(600)
            ?.start()
    }

    /**
     * Reports the flag, not whether the dialog window is actually visible.
     */
    val isShowing: Boolean get() {
        return showing
    }
}
