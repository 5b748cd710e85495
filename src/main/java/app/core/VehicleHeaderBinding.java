/*
 * Wraps the vehicle_header layout's LinearLayout root and exposes no child views. inflate inflates
 * and optionally attaches, and bind only casts the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the root of vehicle_header, the header row of the vehicle list.
 */
public final class VehicleHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  private VehicleHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.vehicle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHeaderBinding bind(@NonNull View rootView) {
    // No ids are checked, so bind never reports a missing child. Only a root that is not a
    // LinearLayout fails, with ClassCastException.
    return new VehicleHeaderBinding((LinearLayout) rootView);
  }
}
