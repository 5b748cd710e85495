/*
 * Gives typed access to the rate_alt_item row: a rate text and a period text. It fills the same
 * two fields as RateItemBinding, but from rate_alt_item instead of rate_item. bind returns the
 * holder only when both texts are found, and otherwise throws with the missing view's name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of rate_alt_item: the alternate-row variant of rate_item.
 */
public final class RateAltItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textPeriod;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private RateAltItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textRate, @NonNull TextView textPeriod) {
    this.rootView = rootView;
    this.textRate = textRate;
    this.textPeriod = textPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAltItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAltItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_alt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAltItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.textPeriod;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RateAltItemBinding((LinearLayout) rootView, textRate, textPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
