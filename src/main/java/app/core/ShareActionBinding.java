/*
 * Holds the views of the share_action layout: the static inflate methods inflate it and pass the
 * root to bind, which looks up the share button by id and builds the binding, or throws with the
 * name of the id it could not find.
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
 * View binding of share_action: an action card with its share button.
 */
public final class ShareActionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btShare;

  private ShareActionBinding(@NonNull LinearLayout rootView, @NonNull Button btShare) {
    this.rootView = rootView;
    this.btShare = btShare;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but a non-null parent still gives
    // the root its layout params; attaching is done just below.
    View root = inflater.inflate(R.layout.share_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btShare;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      return new ShareActionBinding((LinearLayout) rootView, btShare);
    }
    // id still holds the id whose lookup failed, so the message names that view and ends in
    // ":id/btShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
