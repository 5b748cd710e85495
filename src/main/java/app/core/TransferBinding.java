/*
 * Binds the transfer layout: a balance text, a swipe-refresh wrapper and a recycler view for the
 * accounts. inflate produces the layout, and bind looks up the three views in that order under the
 * root. It builds the binding only when all three are found and otherwise throws with the first
 * missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of transfer: the transfer screen: balance and registered accounts.
 */
public final class TransferBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private TransferBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root. When attachToParent is true, the root
    // is added to it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBinding bind(@NonNull View rootView) {
    int id;
    // balanceText, swipeRefresh and recyclerView are searched among the root's descendants, so a
    // matching id on the root view itself would not satisfy a lookup.
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only the root is cast, so a root of another view type throws ClassCastException at this
      // point.
      return new TransferBinding((LinearLayout) rootView, balanceText, swipeRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
