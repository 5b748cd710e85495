/*
 * Binds staggered_product_info to typed fields: inflate builds the layout, bind finds the close
 * button, the progress bar and the rate list by id in that order, and the binding keeps them with
 * the LinearLayout root. It implements ViewBinding, so code written against that interface can get
 * the root through getRoot.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of staggered_product_info: the staggered product's rate list dialog.
 */
public final class StaggeredProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView ratesList;

  private StaggeredProductInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ProgressBar progressBar, @NonNull RecyclerView ratesList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.ratesList = ratesList;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, which Java allows
   * for overriding methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaggeredProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaggeredProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step, while a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.staggered_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaggeredProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path report exactly the view that was
      // absent; if closeButton is absent, the message ends in ":id/closeButton".
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratesList;
      RecyclerView ratesList = ViewBindings.findChildViewById(rootView, id);
      if (ratesList == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the given root is of another type.
      return new StaggeredProductInfoBinding((LinearLayout) rootView, closeButton, progressBar, ratesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
