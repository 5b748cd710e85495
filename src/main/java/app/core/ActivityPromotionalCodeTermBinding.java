/*
 * Finds the toolbar and the FrameLayout container inside an inflated
 * activity_promotional_code_term layout. Through the ViewBinding interface, it exposes them
 * together with the root LinearLayout. inflate builds the tree and passes the root to bind. bind
 * checks both views in order and throws, naming the one it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_promotional_code_term: the toolbar and the container of the term fragment.
 */
public final class ActivityPromotionalCodeTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout fragmentWrapper;

  private ActivityPromotionalCodeTermBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout fragmentWrapper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentWrapper = fragmentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionalCodeTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionalCodeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching it, so the parent's layout
    // params apply. addView attaches it only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotional_code_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionalCodeTermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only after the toolbar was found. If fragmentWrapper is absent, id now
      // names it and the break leads to the exception below.
      id = R.id.fragmentWrapper;
      FrameLayout fragmentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWrapper == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a LinearLayout. Any other root type
      // throws ClassCastException.
      return new ActivityPromotionalCodeTermBinding((LinearLayout) rootView, toolbar, fragmentWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
