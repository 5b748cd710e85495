/*
 * Inflates item_redeem_investment or binds an existing view, checks that the card, the
 * investment-type text and the balance view exist, and exposes them as fields. bind is the single
 * construction path used by both inflate overloads. Implementing ViewBinding lets code typed to
 * that interface call getRoot.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

/**
 * View binding of item_redeem_investment: one investment card of the redeem list.
 */
public final class ItemRedeemInvestmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView tvInvestmentType;

  @NonNull
  public final CustomMoneyTextView tvCurrentBalance;

  private ItemRedeemInvestmentBinding(@NonNull FrameLayout rootView, @NonNull CardView cardRoot, @NonNull TextView tvInvestmentType, @NonNull CustomMoneyTextView tvCurrentBalance) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.tvInvestmentType = tvInvestmentType;
    this.tvCurrentBalance = tvCurrentBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the FrameLayout root is returned and the parent only lends layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_redeem_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardRoot, tvInvestmentType, tvCurrentBalance. The first null breaks
    // out with id still set, so only that view is named.
    missingId: {
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.tvInvestmentType;
      TextView tvInvestmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentType == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      // The view under this id must be a CustomMoneyTextView; a plain TextView here would fail the
      // implicit cast with ClassCastException.
      CustomMoneyTextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      return new ItemRedeemInvestmentBinding((FrameLayout) rootView, cardRoot, tvInvestmentType, tvCurrentBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
