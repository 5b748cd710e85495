/*
 * Wraps the define_brand layout, checking for its back and next buttons and keeping them with the
 * root in final fields. inflate inflates the view and hands it to bind, the only caller of the
 * private constructor. If either button is absent, bind throws a NullPointerException naming it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of define_brand, the Easy Car brand step.
 */
public final class DefineBrandBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  private DefineBrandBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefineBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefineBrandBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.define_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefineBrandBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, so backButton is reported first when both
    // buttons are missing.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so any other root type fails here with
      // ClassCastException.
      return new DefineBrandBinding((LinearLayout) rootView, backButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
