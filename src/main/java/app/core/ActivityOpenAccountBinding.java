/*
 * Binds activity_open_account under a LinearLayout root. It holds the included toolbar as an
 * OpenAccountToolbarBinding, two FrameLayouts named container and fragmentContainer, and a
 * ProgressBar named loading. bind resolves the four IDs in that order and constructs the object
 * only when all exist. Otherwise it throws a NullPointerException with the first missing ID's
 * resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_open_account: the account-opening activity: toolbar, the step container and the loading overlay.
 */
public final class ActivityOpenAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OpenAccountToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Bound from R.id.fragment_container: the layout ID has an underscore, and the field uses the
   * camel-case form.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar loading;

  private ActivityOpenAccountBinding(@NonNull LinearLayout rootView, @NonNull OpenAccountToolbarBinding toolbarLayout, @NonNull FrameLayout container, @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.loading = loading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which the cast in bind
    // needs. When attachToParent is true the view is added afterwards, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Bound before the other lookups, so an exception from the included toolbar's bind leaves
      // before the remaining IDs are checked.
      OpenAccountToolbarBinding toolbarLayout = OpenAccountToolbarBinding.bind(toolbarLayoutView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // If the given root is not a LinearLayout, this cast throws ClassCastException even though
      // every lookup passed.
      return new ActivityOpenAccountBinding((LinearLayout) rootView, toolbarLayout, container, fragmentContainer, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
