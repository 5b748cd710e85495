package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.allato.rci.rciinvestidor.R;

/**
 * Views of custom_view_pager_steps, the layout of CustomViewPagerSteps: the steps pager and its dot indicator.
 */
public final class CustomViewPagerStepsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewPager stepsVp;

  @NonNull
  public final LinearLayout stepsDotIndicator;

  public CustomViewPagerStepsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager stepsVp, @NonNull LinearLayout stepsDotIndicator) {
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
    View root = inflater.inflate(R.layout.custom_view_pager_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPagerStepsBinding bind(@NonNull View rootView) {
    ViewPager stepsVp = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.stepsVp);
    if (stepsVp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stepsVp)));
    }
    LinearLayout stepsDotIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stepsDotIndicator);
    if (stepsDotIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.stepsDotIndicator)));
    }
    return new CustomViewPagerStepsBinding((LinearLayout) rootView, stepsVp, stepsDotIndicator);
  }
}
