/*
 * Holds typed references to the five child views of the investment_item layout and its
 * LinearLayout root, so callers read them as fields instead of calling findViewById. Both inflate
 * overloads build the view tree and hand its root to bind, which resolves every child or throws.
 * The constructor is private and only bind calls it, so every field is non-null once an instance
 * exists.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of investment_item: one product card of my investments.
 */
public final class InvestmentItemBinding {
  /**
   * Returned by getRoot; private so the root is exposed only as the LinearLayout that bind cast it
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView tvInvestmentType;

  @NonNull
  public final CustomMoneyTextView tvCurrentBalance;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvGrossBalance;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private InvestmentItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cardRoot, @NonNull TextView tvInvestmentType, @NonNull CustomMoneyTextView tvCurrentBalance, @NonNull TextView tvInvestedValue, @NonNull TextView tvGrossBalance) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.tvInvestmentType = tvInvestmentType;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvInvestedValue = tvInvestedValue;
    this.tvGrossBalance = tvGrossBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it. Attach stays false so inflate
    // returns the inflated view rather than the parent, and attaching is done by hand below.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.investment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the first missing view.
    // For example, if tvCurrentBalance is absent, the cardRoot and tvInvestmentType lookups
    // succeed, the third lookup breaks, and the message names tvCurrentBalance.
    missingId: {
      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.tvInvestmentType;
      TextView tvInvestmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentType == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      CustomMoneyTextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvInvestedValue;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tvGrossBalance;
      TextView tvGrossBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new InvestmentItemBinding((LinearLayout) rootView, cardRoot, tvInvestmentType, tvCurrentBalance, tvInvestedValue, tvGrossBalance);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
