/*
 * Binds toolbar_info, a toolbar with an info button: inflate creates the layout and hands the root
 * to bind, which finds both views by id. If either is absent, bind fails with the missing id's
 * resource name. The class is not declared as a ViewBinding.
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
 * View binding of toolbar_info: a toolbar with an info button.
 */
public final class ToolbarInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView infoButton;

  private ToolbarInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.infoButton = infoButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation rather than inside inflate, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.toolbar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInfoBinding bind(@NonNull View rootView) {
    int id;
    // If only infoButton is missing, id has already advanced to R.id.infoButton before the break,
    // so the message names infoButton and not toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // A root of any other view type makes this cast throw ClassCastException.
      return new ToolbarInfoBinding((LinearLayout) rootView, toolbar, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
