/*
 * Wraps define_months_deadline, which holds an included vehicle-details layout bound as its own
 * ItemVersionBinding, the months-deadline custom view, the amount text and the confirm button.
 * bind is the single path to an instance. It stops at the first missing view and throws a
 * NullPointerException with that view's resource name. The nested binding lets callers reach the
 * included layout's views through vehicleDetails.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.easy_car.CustomEasyCarMonthsDeadlineView;

/**
 * Holds the views of define_months_deadline: the chosen vehicle, the month buttons and the monthly amount.
 */
public final class DefineMonthsDeadlineBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemVersionBinding vehicleDetails;

  @NonNull
  public final CustomEasyCarMonthsDeadlineView monthsDeadlineView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final Button confirmButton;

  private DefineMonthsDeadlineBinding(@NonNull LinearLayout rootView, @NonNull ItemVersionBinding vehicleDetails, @NonNull CustomEasyCarMonthsDeadlineView monthsDeadlineView, @NonNull TextView amountView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.vehicleDetails = vehicleDetails;
    this.monthsDeadlineView = monthsDeadlineView;
    this.amountView = amountView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefineMonthsDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefineMonthsDeadlineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only gives layout params; addView attaches it
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.define_months_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefineMonthsDeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicleDetails;
      // Unlike the other lookups, this one uses findViewById on the root rather than
      // findChildViewById, so it searches the root itself as well as its descendants.
      View vehicleDetailsView = rootView.findViewById(id);
      if (vehicleDetailsView == null) {
        break missingId;
      }
      // ItemVersionBinding.bind runs before the remaining lookups, so anything it throws for the
      // included layout surfaces before monthsDeadlineView is checked.
      ItemVersionBinding vehicleDetails = ItemVersionBinding.bind(vehicleDetailsView);
      id = R.id.monthsDeadlineView;
      CustomEasyCarMonthsDeadlineView monthsDeadlineView = ViewBindings.findChildViewById(rootView, id);
      if (monthsDeadlineView == null) {
        break missingId;
      }
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DefineMonthsDeadlineBinding((LinearLayout) rootView, vehicleDetails, monthsDeadlineView, amountView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
