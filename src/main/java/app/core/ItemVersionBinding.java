/*
 * Inflates item_version or binds an existing view, finds the card and the three text views of a
 * version row, and keeps them with the root in final fields. inflate without a parent delegates to
 * the three-argument form, which delegates to bind. Only bind builds instances, and the class does
 * not implement ViewBinding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of item_version, one vehicle version with its investment and price.
 */
public final class ItemVersionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView vehicleVersionName;

  @NonNull
  public final TextView investmentValue;

  @NonNull
  public final TextView carValue;

  private ItemVersionBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull TextView vehicleVersionName, @NonNull TextView investmentValue, @NonNull TextView carValue) {
    this.rootView = rootView;
    this.card = card;
    this.vehicleVersionName = vehicleVersionName;
    this.investmentValue = investmentValue;
    this.carValue = carValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent carries no nullability annotation, but the one-argument overload passes null. That is
   * allowed only with attachToParent false, since addView needs a real parent.
   */
  @NonNull
  public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go card, vehicleVersionName, investmentValue, carValue. The first null leaves id
    // pointing at that view, and the message after the block names only that one.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.vehicleVersionName;
      TextView vehicleVersionName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleVersionName == null) {
        break missingId;
      }
      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }
      id = R.id.carValue;
      TextView carValue = ViewBindings.findChildViewById(rootView, id);
      if (carValue == null) {
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemVersionBinding((LinearLayout) rootView, card, vehicleVersionName, investmentValue, carValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
