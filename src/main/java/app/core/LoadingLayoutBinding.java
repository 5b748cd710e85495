/*
 * Binds loading_layout. inflate builds the tree and hands the root to bind, which finds
 * waitingInvestmentContainer by id and keeps it beside the LinearLayout root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of loading_layout: the waiting-for-investment notice.
 */
public final class LoadingLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout waitingInvestmentContainer;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout waitingInvestmentContainer) {
    this.rootView = rootView;
    this.waitingInvestmentContainer = waitingInvestmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if any, only supplies layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the constructor, and the code after the block
    // builds the message from id's resource name.
    missingId: {
      id = R.id.waitingInvestmentContainer;
      LinearLayout waitingInvestmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingInvestmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LoadingLayoutBinding((LinearLayout) rootView, waitingInvestmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
