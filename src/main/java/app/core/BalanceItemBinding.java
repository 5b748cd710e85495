/*
 * Gives typed access to balance_item's money text and all-investments button. inflate creates the
 * layout and hands the view to bind, which finds both children by id. The binding is built only
 * when both children exist.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of balance_item: the balance row of the goals list.
 */
public final class BalanceItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMoneyTextView currentBalance;

  @NonNull
  public final Button btAllInvestments;

  private BalanceItemBinding(@NonNull LinearLayout rootView, @NonNull CustomMoneyTextView currentBalance, @NonNull Button btAllInvestments) {
    this.rootView = rootView;
    this.currentBalance = currentBalance;
    this.btAllInvestments = btAllInvestments;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding wraps the inflated row, not the parent.
    return bind(root);
  }

  @NonNull
  public static BalanceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. At the first null, id still holds that view's id, so the exception
    // names it. For example, btAllInvestments is named when only currentBalance was found.
    missingId: {
      id = R.id.currentBalance;
      CustomMoneyTextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.btAllInvestments;
      Button btAllInvestments = ViewBindings.findChildViewById(rootView, id);
      if (btAllInvestments == null) {
        break missingId;
      }

      // The root is cast without a check, so balance_item's root must be a LinearLayout or this
      // throws ClassCastException.
      return new BalanceItemBinding((LinearLayout) rootView, currentBalance, btAllInvestments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
