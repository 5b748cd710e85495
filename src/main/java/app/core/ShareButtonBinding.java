/*
 * Wraps the share_button layout: inflate builds the view tree and passes its root to bind, which
 * finds the button by id and returns a binding that holds the root and the button; getRoot gives
 * the root back.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of share_button: a card with a share button.
 */
public final class ShareButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button shareButton;

  private ShareButtonBinding(@NonNull LinearLayout rootView, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ShareButtonBinding((LinearLayout) rootView, shareButton);
    }
    // getResourceName turns the failed numeric id into a readable name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
