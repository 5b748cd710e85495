/*
 * Gives typed access to the password recovery layout, activity_recover_password. It holds a nested
 * toolbar binding, a close button and a loading overlay under a FrameLayout root. bind resolves
 * the toolbar container first and wraps it in ToolbarInfoBinding, then finds the close button and
 * the overlay. It returns the holder only when all three are present.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_recover_password: RecoverPasswordActivity's toolbar, fragment container, close button and loading overlay.
 */
public final class RecoverPasswordBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the binding of the included toolbar rather than a raw view, so the toolbar's own
   * children are reached through this field.
   */
  @NonNull
  public final ToolbarInfoBinding toolbarLayout;

  /**
   * Typed only as View, so callers can set listeners or visibility on it but need a cast for any
   * subclass API.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final View loadingOverlay;

  private RecoverPasswordBinding(@NonNull FrameLayout rootView, @NonNull ToolbarInfoBinding toolbarLayout, @NonNull View closeButton, @NonNull View loadingOverlay) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.closeButton = closeButton;
    this.loadingOverlay = loadingOverlay;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before the closeButton
      // and loadingOverlay lookups. Any exception from ToolbarInfoBinding.bind therefore surfaces
      // first.
      ToolbarInfoBinding binding_toolbarLayout = ToolbarInfoBinding.bind(toolbarLayout);

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new RecoverPasswordBinding((FrameLayout) rootView, binding_toolbarLayout, closeButton, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
