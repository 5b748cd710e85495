/*
 * Gives typed access to the available_products views. inflate builds the layout and passes it to
 * bind, which finds each card by id and throws, naming the missing id, if any card is absent. The
 * root is itself the pull-to-refresh layout, so rootView and swipeRefresh hold the same object.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of available_products: the three product cards of the invest screen inside a
 * pull-to-refresh layout.
 */
public final class AvailableProductsBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private AvailableProductsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView cardFirst,
      @NonNull CardView cardSecond, @NonNull CardView cardThird, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. Attaching happens
    // through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.available_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableProductsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the one error path. id still holds the last
    // id tried, so the message names the first absent view. For example, cardSecond is named when
    // cardFirst was found but cardSecond was not.
    missingId: {
      id = R.id.cardFirst;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.cardSecond;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.cardThird;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      // swipeRefresh is not looked up; the root itself is cast. A root of another view type throws
      // ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new AvailableProductsBinding((SwipeRefreshLayout) rootView, cardFirst, cardSecond, cardThird,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
