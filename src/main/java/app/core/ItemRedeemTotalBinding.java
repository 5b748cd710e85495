/*
 * Binds item_redeem_total by finding its viewRoot container and its tvTotalAvailable money view
 * below the layout root. Both inflate overloads pass through bind, which throws if either view is
 * absent, so every instance holds both.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

/**
 * View binding of item_redeem_total: the total available to redeem.
 */
public final class ItemRedeemTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout from rootView: it is found among the root's children, so it cannot be
   * the root itself.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final CustomMoneyTextView tvTotalAvailable;

  private ItemRedeemTotalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewRoot, @NonNull CustomMoneyTextView tvTotalAvailable) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
    this.tvTotalAvailable = tvTotalAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the return value. Attaching by hand when asked requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_redeem_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemTotalBinding bind(@NonNull View rootView) {
    int id;
    // Checks viewRoot first, then tvTotalAvailable. If both are missing, id is still R.id.viewRoot
    // when the block breaks, so only viewRoot is named.
    missingId: {
      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.tvTotalAvailable;
      CustomMoneyTextView tvTotalAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAvailable == null) {
        break missingId;
      }

      return new ItemRedeemTotalBinding((LinearLayout) rootView, viewRoot, tvTotalAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
