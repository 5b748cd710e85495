/*
 * Binds a FrameLayout root to two required children, badgeContainer and tvBadgeCount, looked up in
 * that order by bind. Both inflate overloads inflate the layout unattached and then call bind,
 * which builds the binding or throws naming the first missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of notifications_badge: the unread-notifications badge of the menu.
 */
public final class NotificationsBadgeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View badgeContainer;

  @NonNull
  public final TextView tvBadgeCount;

  private NotificationsBadgeBinding(@NonNull FrameLayout rootView, @NonNull View badgeContainer, @NonNull TextView tvBadgeCount) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.tvBadgeCount = tvBadgeCount;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the badge root itself; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.notifications_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBadgeBinding bind(@NonNull View rootView) {
    int id;
    // If neither child is present, the message names badgeContainer, because it is looked up
    // first.
    missingId: {
      id = R.id.badgeContainer;
      View badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.tvBadgeCount;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NotificationsBadgeBinding((FrameLayout) rootView, badgeContainer, tvBadgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
