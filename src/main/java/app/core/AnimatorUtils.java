package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public abstract class AnimatorUtils {

    /**
     * Plays the given animators together. A placeholder animator, lasting as long as the
     * longest start delay plus duration among them, is put first in the list so the set
     * runs until the last delayed animator has finished.
     */
    public static void playTogetherWithDelays(AnimatorSet animatorSet, List animators) {
      // Example: 300 ms with a 200 ms delay and 400 ms with none give a 500 ms placeholder. An
      // empty list gives 0 ms.
      long totalTime = 0;
      for (Object item : animators) {
        Animator animator = (Animator) item;
        totalTime = Math.max(totalTime, animator.getDuration() + animator.getStartDelay());
      }
      Animator dummy = ValueAnimator.ofInt(0, 0).setDuration(totalTime);
      // Inserts into the caller's list, so the list must be modifiable and grows by one.
      animators.add(0, dummy);
      animatorSet.playTogether(animators);
    }

}
