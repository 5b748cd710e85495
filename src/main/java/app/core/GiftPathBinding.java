/*
 * Binds the gift_path layout to typed fields. inflate builds the view tree, and bind looks up the
 * gift RecyclerView and the action Button under its root. The constructor then stores both views
 * together with the root LinearLayout. If either view is missing from the layout, bind throws a
 * NullPointerException naming that view's resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of gift_path: the Easy Car gift list and its action button.
 */
public final class GiftPathBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final Button actionButton;

  private GiftPathBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView giftList, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPathBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params.
    // Attaching is done by hand below, so a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.gift_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      return new GiftPathBinding((LinearLayout) rootView, giftList, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
