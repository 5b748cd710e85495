/*
 * Gives typed access to the toolbar and progress view of the easy_car layout. inflate builds the
 * layout and hands its root to bind, which looks up both views by id and constructs the binding
 * only if both exist.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of easy_car: the Easy Car toolbar and progress view; its screens go in fragmentContainer.
 */
public final class EasyCarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View progressView;

  private EasyCarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressView = progressView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyCarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.easy_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the toolbar was missing, this lookup never runs and the message names toolbar instead.
      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      return new EasyCarBinding((LinearLayout) rootView, toolbar, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
