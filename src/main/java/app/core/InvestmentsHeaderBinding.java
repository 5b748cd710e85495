/*
 * Gives typed access to the three totals views of investments_header under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves tvAllInvestedTotal, investedValue and
 * tvAllGrossBalance in that order. The first view absent from the tree stops bind with a
 * NullPointerException naming it. The constructor is private, so an instance exists only when all
 * three views were found.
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
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of investments_header: the totals header of my investments.
 */
public final class InvestmentsHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CustomMoneyTextView, unlike the two TextView fields, so its lookup below is typed to that
   * class.
   */
  @NonNull
  public final CustomMoneyTextView tvAllInvestedTotal;

  @NonNull
  public final TextView investedValue;

  @NonNull
  public final TextView tvAllGrossBalance;

  private InvestmentsHeaderBinding(@NonNull LinearLayout rootView, @NonNull CustomMoneyTextView tvAllInvestedTotal, @NonNull TextView investedValue, @NonNull TextView tvAllGrossBalance) {
    this.rootView = rootView;
    this.tvAllInvestedTotal = tvAllInvestedTotal;
    this.investedValue = investedValue;
    this.tvAllGrossBalance = tvAllGrossBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestmentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so inflate returns the header's own
    // root. The addView call below then requires a non-null parent.
    View root = inflater.inflate(R.layout.investments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestmentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If tvAllInvestedTotal and investedValue are found but tvAllGrossBalance is not, id still
    // holds R.id.tvAllGrossBalance when control leaves the block, and that name goes into the
    // message.
    missingId: {
      id = R.id.tvAllInvestedTotal;
      CustomMoneyTextView tvAllInvestedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInvestedTotal == null) {
        break missingId;
      }

      id = R.id.investedValue;
      TextView investedValue = ViewBindings.findChildViewById(rootView, id);
      if (investedValue == null) {
        break missingId;
      }

      id = R.id.tvAllGrossBalance;
      TextView tvAllGrossBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGrossBalance == null) {
        break missingId;
      }

      return new InvestmentsHeaderBinding((LinearLayout) rootView, tvAllInvestedTotal, investedValue, tvAllGrossBalance);
    }
    // Reached only through a break; the stored id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
