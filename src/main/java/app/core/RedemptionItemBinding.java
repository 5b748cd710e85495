/*
 * Binds one redemption_item row: six text views under a LinearLayout root. inflate builds the row
 * and passes it to bind. bind resolves name, value, redemptionName, emissionDate, redeemedDate and
 * investmentValue in that order. On the first null lookup it leaves the labelled block and throws
 * a NullPointerException carrying that view's resource name, so a binding is never built with a
 * missing field.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of redemption_item: one redemption voucher.
 */
public final class RedemptionItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView redemptionName;

  @NonNull
  public final TextView emissionDate;

  @NonNull
  public final TextView redeemedDate;

  @NonNull
  public final TextView investmentValue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private RedemptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView value, @NonNull TextView redemptionName, @NonNull TextView emissionDate, @NonNull TextView redeemedDate, @NonNull TextView investmentValue) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
    this.redemptionName = redemptionName;
    this.emissionDate = emissionDate;
    this.redeemedDate = redeemedDate;
    this.investmentValue = investmentValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself and not the parent. That row
    // is what bind needs as its root.
    View root = inflater.inflate(R.layout.redemption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.redemptionName;
      TextView redemptionName = ViewBindings.findChildViewById(rootView, id);
      if (redemptionName == null) {
        break missingId;
      }

      id = R.id.emissionDate;
      TextView emissionDate = ViewBindings.findChildViewById(rootView, id);
      if (emissionDate == null) {
        break missingId;
      }

      id = R.id.redeemedDate;
      TextView redeemedDate = ViewBindings.findChildViewById(rootView, id);
      if (redeemedDate == null) {
        break missingId;
      }

      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new RedemptionItemBinding((LinearLayout) rootView, name, value, redemptionName, emissionDate, redeemedDate, investmentValue);
    }
    // If emissionDate were absent, the message would read "Missing required view with ID: "
    // followed by a name ending in id/emissionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
