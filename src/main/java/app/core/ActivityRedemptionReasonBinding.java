/*
 * Finds the toolbar, option container, submit button and progress bar of an inflated
 * activity_redemption_reason layout and keeps them with the root ConstraintLayout. The inflate
 * overloads create the tree and hand the root to bind. bind looks up all four views in a fixed
 * order. It fails on the first absent one with an exception that names it, so a binding never
 * holds a null view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding of activity_redemption_reason: toolbar, the container the reason options are added to, submit button and progress bar.
 */
public final class ActivityRedemptionReasonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final CustomPrimaryButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityRedemptionReasonBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout optionsContainer, @NonNull CustomPrimaryButton submitButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.optionsContainer = optionsContainer;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedemptionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedemptionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, because false is passed. Adding to the
    // parent happens afterwards through addView, and only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_redemption_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then breaks out of this block when the view is missing, so the
    // code after the block always sees the id that failed. Example: if submitButton is absent, id
    // is R.id.submitButton and the message names it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind on a view tree whose root is another type
      // throws ClassCastException.
      return new ActivityRedemptionReasonBinding((ConstraintLayout) rootView, toolbar, optionsContainer, submitButton, progressBar);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
