/*
 * Gives typed access to the account-opening toolbar layout. inflate builds the view tree and hands
 * it to bind. bind looks up the toolbar and the SAC button by id and wraps them with the root. It
 * stops at the first missing view and throws a NullPointerException naming its resource, so a
 * layout without either id fails as soon as it is bound.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of open_account_toolbar: the account-opening toolbar: the toolbar itself and the SAC (customer service) button.
 */
public final class OpenAccountToolbarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView sacButton;

  private OpenAccountToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView sacButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sacButton = sacButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.open_account_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sacButton;
      ImageView sacButton = ViewBindings.findChildViewById(rootView, id);
      if (sacButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new OpenAccountToolbarBinding((LinearLayout) rootView, toolbar, sacButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
