/*
 * Binds toolbar_cadastral_update: inflate builds the layout and bind resolves the toolbar and the
 * info button under its root, returning a binding only when both are found. The class does not
 * implement ViewBinding, so getRoot is a plain accessor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of toolbar_cadastral_update, the cadastral-update toolbar with its customer-service info button.
 */
public final class ToolbarCadastralUpdateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView sacInfoButton;

  private ToolbarCadastralUpdateBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView sacInfoButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sacInfoButton = sacInfoButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCadastralUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCadastralUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params here. With attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.toolbar_cadastral_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCadastralUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run toolbar first, then sacInfoButton. The labelled block exits at the first
    // miss with id still set to that view's id, which the message below reports.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.sacInfoButton;
      ImageView sacInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (sacInfoButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ToolbarCadastralUpdateBinding((LinearLayout) rootView, toolbar, sacInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
