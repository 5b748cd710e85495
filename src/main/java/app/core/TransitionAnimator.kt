package app.core

import android.app.Activity
import com.allato.rci.rciinvestidor.R

/**
 * A utility class to handle activity transition animations.
 *
 * Encapsulates the logic for applying slide-in animations when navigating between activities.
 */
class TransitionAnimator(
    private val activity: Activity
) {

    /**
     * The transition mode passed via the intent extras, defaults to -1 if not specified.
     */
    private val transitionMode = activity.intent.getIntExtra(EXTRA_TRANSITION_MODE, -1)

    /**
     * Applies a slide-in animation from the right side of the screen.
     */
    fun slideInFromRight() {
        // Takes effect only right after startActivity or finish. The new screen enters from the
        // right and the current one exits to the left.
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Applies a slide-in animation from the left side of the screen.
     */
    fun slideInFromLeft() {
        // Mirror of slideInFromRight: enters from the left, exits to the right.
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    companion object {
        /**
         * Key used to pass the transition mode in the intent extras.
         */
        const val EXTRA_TRANSITION_MODE = "transition_mode"
    }
}
