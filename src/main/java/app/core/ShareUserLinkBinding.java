/*
 * Binds the share_user_link layout: inflate creates the views, and bind looks up a text view and a
 * view by id under the root and keeps them with the root in the binding. The lookups run in a
 * fixed order and stop at the first view that is absent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of share_user_link: the share-your-link screen.
 */
public final class ShareUserLinkBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView share_user_link_advise_first;

  /**
   * The type is plain View, so only View methods can be reached without a cast.
   */
  @NonNull
  public final View share_user_link_fab;

  private ShareUserLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView share_user_link_advise_first, @NonNull View share_user_link_fab) {
    this.rootView = rootView;
    this.share_user_link_advise_first = share_user_link_advise_first;
    this.share_user_link_fab = share_user_link_fab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUserLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_user_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so if the text view is absent the break leaves id
      // pointing at share_user_link_advise_first.
      id = R.id.share_user_link_advise_first;
      TextView share_user_link_advise_first = ViewBindings.findChildViewById(rootView, id);
      if (share_user_link_advise_first == null) {
        break missingId;
      }

      id = R.id.share_user_link_fab;
      View share_user_link_fab = ViewBindings.findChildViewById(rootView, id);
      // This is reached only when the text view was found, and id now names the fab.
      if (share_user_link_fab == null) {
        break missingId;
      }

      // Both views were found, so the root is cast to LinearLayout and all three are kept.
      return new ShareUserLinkBinding((LinearLayout) rootView, share_user_link_advise_first, share_user_link_fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
