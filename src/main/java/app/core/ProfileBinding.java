/*
 * Binds the profile screen's layout. bind finds the name view and six buttons (my data,
 * suitability, income report, LGPD, accept terms, cancel) under the root and returns them with it.
 * inflate builds the view tree, optionally adds it to a parent, and then binds it. Lookups run in
 * that order and stop at the first missing view, which is reported as a NullPointerException
 * carrying its resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of profile: the profile screen.
 */
public final class ProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final Button openMyDataButton;

  @NonNull
  public final Button suitabilityButton;

  @NonNull
  public final Button incomeReportButton;

  @NonNull
  public final Button lgpdButton;

  @NonNull
  public final Button acceptTermsButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Only bind calls this, after all seven lookups returned views.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull Button openMyDataButton, @NonNull Button suitabilityButton, @NonNull Button incomeReportButton, @NonNull Button lgpdButton, @NonNull Button acceptTermsButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.openMyDataButton = openMyDataButton;
    this.suitabilityButton = suitabilityButton;
    this.incomeReportButton = incomeReportButton;
    this.lgpdButton = lgpdButton;
    this.acceptTermsButton = acceptTermsButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView below, so a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, and a break carries that id to the error message
    // after the block.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.openMyDataButton;
      Button openMyDataButton = ViewBindings.findChildViewById(rootView, id);
      if (openMyDataButton == null) {
        break missingId;
      }

      id = R.id.suitabilityButton;
      Button suitabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (suitabilityButton == null) {
        break missingId;
      }

      id = R.id.incomeReportButton;
      Button incomeReportButton = ViewBindings.findChildViewById(rootView, id);
      if (incomeReportButton == null) {
        break missingId;
      }

      id = R.id.lgpdButton;
      Button lgpdButton = ViewBindings.findChildViewById(rootView, id);
      if (lgpdButton == null) {
        break missingId;
      }

      id = R.id.acceptTermsButton;
      Button acceptTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ProfileBinding((LinearLayout) rootView, nameView, openMyDataButton, suitabilityButton, incomeReportButton, lgpdButton, acceptTermsButton, cancelButton);
    }
    // Example: with lgpdButton absent, the four lookups before it succeed and the error names the
    // lgpdButton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
