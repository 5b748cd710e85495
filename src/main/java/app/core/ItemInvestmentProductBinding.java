/*
 * Builds a holder for one investment product card by inflating item_investment_product or binding
 * an existing view, then exposes the card and its four text views as final fields. Both inflate
 * overloads delegate to bind. bind looks up the five views in a fixed order and fails on the first
 * one that is absent. The holder keeps no other state.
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

/**
 * View binding of item_investment_product: one investment product card.
 */
public final class ItemInvestmentProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView profitability;

  @NonNull
  public final TextView ir;

  @NonNull
  public final TextView specialRates;

  private ItemInvestmentProductBinding(@NonNull FrameLayout rootView, @NonNull CardView cardWrapper, @NonNull TextView productName, @NonNull TextView profitability, @NonNull TextView ir, @NonNull TextView specialRates) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.productName = productName;
    this.profitability = profitability;
    this.ir = ir;
    this.specialRates = specialRates;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card's FrameLayout root. Attaching is done here
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_investment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: cardWrapper, productName, profitability, ir, specialRates. If
      // profitability is missing, id still holds R.id.profitability when the block breaks, so the
      // message names it even if later views are missing too.
      id = R.id.cardWrapper;
      CardView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.profitability;
      TextView profitability = ViewBindings.findChildViewById(rootView, id);
      if (profitability == null) {
        break missingId;
      }

      id = R.id.ir;
      TextView ir = ViewBindings.findChildViewById(rootView, id);
      if (ir == null) {
        break missingId;
      }

      id = R.id.specialRates;
      TextView specialRates = ViewBindings.findChildViewById(rootView, id);
      if (specialRates == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and getRoot returns it with that
      // type.
      return new ItemInvestmentProductBinding((FrameLayout) rootView, cardWrapper, productName, profitability, ir, specialRates);
    }
    // getResourceName turns the int id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
