/*
 * Holds the views of one vehicle-list row from vehicle_item: a card, the car's image, and text
 * views for name, car value and investment value. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the five children in order and returns the holder only if
 * every one exists.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of vehicle_item, one vehicle of the vehicle list.
 */
public final class VehicleItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carValue;

  @NonNull
  public final TextView investmentValue;

  private VehicleItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull ImageView carImage, @NonNull TextView carName, @NonNull TextView carValue, @NonNull TextView investmentValue) {
    this.rootView = rootView;
    this.card = card;
    this.carImage = carImage;
    this.carName = carName;
    this.carValue = carValue;
    this.investmentValue = investmentValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflate with attaching on would return the parent
    // instead of this layout's root. The parent only lends layout params, and attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup so that a break reports the right view. The first
    // missing view stops the search, and the rest go unchecked.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }
      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }
      id = R.id.carValue;
      TextView carValue = ViewBindings.findChildViewById(rootView, id);
      if (carValue == null) {
        break missingId;
      }
      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here instead of the missing-id
      // error.
      return new VehicleItemBinding((LinearLayout) rootView, card, carImage, carName, carValue, investmentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
