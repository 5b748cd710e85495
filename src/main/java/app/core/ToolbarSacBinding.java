/*
 * Binds toolbar_sac, a toolbar with a customer-service button: bind resolves the toolbar and
 * btnSac under the given root and builds the binding only when both are present, so its fields are
 * never null afterwards.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of toolbar_sac: a toolbar with the customer service (SAC) button.
 */
public final class ToolbarSacBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView btnSac;

  private ToolbarSacBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView btnSac) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnSac = btnSac;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. The optional
    // addView follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_sac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSacBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view, so the message after the block
    // identifies exactly which id was missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnSac;
      ImageView btnSac = ViewBindings.findChildViewById(rootView, id);
      if (btnSac == null) {
        break missingId;
      }

      return new ToolbarSacBinding((LinearLayout) rootView, toolbar, btnSac);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
