/*
 * Gives typed access to the camera_header layout's title text and close button, so callers need no
 * findViewById. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child in turn and throws on the first one it cannot find, so a binding
 * exists only when both views were found.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of camera_header: the camera screen's header: its title and the close button.
 */
public final class CameraHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView closeButton;

  /**
   * The constructor is private, and its one caller is bind, which passes it only views it has
   * already checked for null.
   */
  private CameraHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.closeButton = closeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing
    // parent still lets the root take its layout params from it. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.camera_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it still names the view that was
    // missing, and the error message can report it.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CameraHeaderBinding((LinearLayout) rootView, title, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its resource name, so the exception names the view
    // that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
