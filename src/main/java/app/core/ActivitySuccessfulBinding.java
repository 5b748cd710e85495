/*
 * Finds the toolbar, the two result texts and the continue button of an inflated
 * activity_successful layout and exposes them with the root LinearLayout through ViewBinding. The
 * inflate overloads create the tree and pass the root to bind. bind looks each view up in order
 * and builds the binding only when all four are present. Otherwise it throws, naming the first
 * missing view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding of activity_successful: the suitability result (profile name and description) and the continue button.
 */
public final class ActivitySuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CustomPrimaryButton continueButton;

  private ActivitySuccessfulBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView profileText, @NonNull TextView descriptionText, @NonNull CustomPrimaryButton continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.profileText = profileText;
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but does not receive the view here, because false is
    // passed. The view is added through addView only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break from this block leaves it pointing at the failed
    // one. Example: toolbar and profileText are found but descriptionText is not, so the message
    // names descriptionText.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.profileText;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new ActivitySuccessfulBinding((LinearLayout) rootView, toolbar, profileText, descriptionText, continueButton);
    }
    // The resource name is read from the root's Resources, giving the package:id/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
