/*
 * Finds the steps pager and its dot indicator inside the custom_view_pager_steps layout and holds
 * them with the root in final fields. The constructor is public and there is no one-argument
 * inflate, so an instance can also be built from views a caller already has. bind checks each view
 * on its own and throws a NullPointerException naming the first one absent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.view_pager_steps.StepsDotIndicator;
import com.allato.rci.rciinvestidor.ui.custom.view_pager_steps.StepsViewPager;

/**
 * Views of custom_view_pager_steps, the layout of CustomViewPagerSteps: the steps pager and its dot indicator.
 */
public final class CustomViewPagerStepsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final StepsViewPager stepsVp;

  @NonNull
  public final StepsDotIndicator stepsDotIndicator;

  public CustomViewPagerStepsBinding(@NonNull LinearLayout rootView, @NonNull StepsViewPager stepsVp, @NonNull StepsDotIndicator stepsDotIndicator) {
    this.root = rootView;
    this.stepsVp = stepsVp;
    this.stepsDotIndicator = stepsDotIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomViewPagerStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only gives layout params; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_pager_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPagerStepsBinding bind(@NonNull View rootView) {
    // The pager is checked before the indicator, so when both are missing the message names
    // stepsVp.
    StepsViewPager stepsVp = (StepsViewPager) ViewBindings.findChildViewById(rootView, R.id.stepsVp);
    if (stepsVp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stepsVp)));
    }
    StepsDotIndicator stepsDotIndicator = (StepsDotIndicator) ViewBindings.findChildViewById(rootView, R.id.stepsDotIndicator);
    if (stepsDotIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stepsDotIndicator)));
    }
    // The root is cast to LinearLayout, so a layout with any other root type fails here with
    // ClassCastException.
    return new CustomViewPagerStepsBinding((LinearLayout) rootView, stepsVp, stepsDotIndicator);
  }
}
