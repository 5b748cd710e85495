/*
 * Ties the rate and later buttons of R.layout.evaluate_app to typed fields. inflate builds the
 * layout, and bind looks both buttons up below the root, throwing when either is absent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of evaluate_app: the rate-the-app dialog.
 */
public final class EvaluateAppBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final Button laterButton;

  private EvaluateAppBinding(@NonNull LinearLayout rootView, @NonNull Button rateButton, @NonNull Button laterButton) {
    this.rootView = rootView;
    this.rateButton = rateButton;
    this.laterButton = laterButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters; the root is added
    // to a non-null parent afterwards, only on request.
    View root = inflater.inflate(R.layout.evaluate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateAppBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. id still holds the absent button's ID,
    // checking rateButton first, so the message names the one lookup that failed.
    missingId: {
      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the root is a LinearLayout.
      return new EvaluateAppBinding((LinearLayout) rootView, rateButton, laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
