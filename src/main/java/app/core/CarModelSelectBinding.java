/*
 * View binding for fragment_easy_car_select_car_model, whose ConstraintLayout root holds one
 * required RecyclerView with ID vehiclesList. inflate inflates without attaching, adds the view to
 * the parent when asked, then calls bind, which fails with a NullPointerException naming the
 * missing ID if the list is absent.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allato.rci.rciinvestidor.R;

public final class CarModelSelectBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vehiclesList;

  public CarModelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vehiclesList) {
    this.rootView = rootView;
    this.vehiclesList = vehiclesList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root rather than the parent reaches bind; addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_easy_car_select_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehiclesList;
      RecyclerView vehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CarModelSelectBinding((ConstraintLayout) rootView, vehiclesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
