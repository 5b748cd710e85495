/*
 * Binds the redeem investment list screen: a toolbar, a swipe refresh container, the list of
 * investments and an included loading layout, under a ConstraintLayout root. The inflate overloads
 * build the layout and call bind, which resolves each child by id in a fixed order and returns an
 * instance with every field non-null, or throws naming the first missing id.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allato.rci.rciinvestidor.R;

public final class RedeemInvestmentWithFilterBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvInvestmentsToRedeem;

  @NonNull
  public final SwipeRefreshLayout swRedeemInvestmentList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LoadingLayoutBinding waitingInvestmentView;

  public RedeemInvestmentWithFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInvestmentsToRedeem,
      @NonNull SwipeRefreshLayout swRedeemInvestmentList, @NonNull Toolbar toolbar,
      @NonNull LoadingLayoutBinding waitingInvestmentView) {
    this.root = rootView;
    this.rvInvestmentsToRedeem = rvInvestmentsToRedeem;
    this.swRedeemInvestmentList = swRedeemInvestmentList;
    this.toolbar = toolbar;
    this.waitingInvestmentView = waitingInvestmentView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Convenience form that inflates with no parent and no attachment, for use as an activity's
   * content view.
   */
  @NonNull
  public static RedeemInvestmentWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static RedeemInvestmentWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout's own root, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_redeem_investment_with_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemInvestmentWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out of the labelled block leaves id
    // pointing at the missing view.
    missingId: {
      id = R.id.rvInvestmentsToRedeem;
      RecyclerView rvInvestmentsToRedeem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInvestmentsToRedeem == null) {
        break missingId;
      }

      id = R.id.swRedeemInvestmentList;
      SwipeRefreshLayout swRedeemInvestmentList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swRedeemInvestmentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waitingInvestmentView;
      View waitingInvestmentView = ViewBindings.findChildViewById(rootView, id);
      if (waitingInvestmentView == null) {
        break missingId;
      }
      // The loading view is an included layout, so it is wrapped in its own binding, whose bind
      // can also throw for its own missing children.
      LoadingLayoutBinding binding_waitingInvestmentView = LoadingLayoutBinding.bind(waitingInvestmentView);

      return new RedeemInvestmentWithFilterBinding((ConstraintLayout) rootView, rvInvestmentsToRedeem,
          swRedeemInvestmentList, toolbar, binding_waitingInvestmentView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
