/*
 * Inflates item_investment_header, or wraps a view that is already inflated, and finds its two
 * required child views so callers can reach them as fields. Both inflate overloads end in bind,
 * which is the only place a binding is built. The private constructor only stores the views it is
 * given.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_investment_header: the CDB icon and title heading a group of investments.
 */
public final class ItemInvestmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCdb;

  @NonNull
  public final TextView tvInvestmentTitle;

  private ItemInvestmentHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCdb, @NonNull TextView tvInvestmentTitle) {
    this.rootView = rootView;
    this.ivCdb = ivCdb;
    this.tvInvestmentTitle = tvInvestmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_investment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to one shared error path. Because id holds the last
    // id searched, the message names the first missing view; for example, ivCdb is named when both
    // views are absent.
    missingId: {
      id = R.id.ivCdb;
      ImageView ivCdb = ViewBindings.findChildViewById(rootView, id);
      if (ivCdb == null) {
        break missingId;
      }

      id = R.id.tvInvestmentTitle;
      TextView tvInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemInvestmentHeaderBinding((LinearLayout) rootView, ivCdb, tvInvestmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
