/*
 * Binds a LinearLayout root to six required children of one notification card. Either inflate
 * overload inflates the layout unattached and passes the root to bind. bind looks up the children
 * in the order notificationCard, title, description, creationDate, linkCard and btDelete, and
 * stops at the first one missing. Only a complete set reaches the private constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of notification_item: one notification card.
 */
public final class NotificationItemBinding {
  /**
   * Private root, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout notificationCard;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final CardView linkCard;

  @NonNull
  public final CustomBorderlessTransparentUnderlineButton btDelete;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout notificationCard, @NonNull TextView notificationTitle, @NonNull TextView notificationDescription, @NonNull TextView creationDate, @NonNull CardView linkCard, @NonNull CustomBorderlessTransparentUnderlineButton btDelete) {
    this.rootView = rootView;
    this.notificationCard = notificationCard;
    this.notificationTitle = notificationTitle;
    this.notificationDescription = notificationDescription;
    this.creationDate = creationDate;
    this.linkCard = linkCard;
    this.btDelete = btDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new view rather than the parent; attaching,
    // when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. For example, if both linkCard and btDelete are
    // absent, lookup stops at linkCard, and the message names linkCard alone.
    missingId: {
      id = R.id.notificationCard;
      ConstraintLayout notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.creationDate;
      TextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.linkCard;
      CardView linkCard = ViewBindings.findChildViewById(rootView, id);
      if (linkCard == null) {
        break missingId;
      }

      id = R.id.btDelete;
      // The generic result is cast at this assignment, so a view with this id that is not the
      // custom button type throws ClassCastException here rather than breaking out.
      CustomBorderlessTransparentUnderlineButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      // All six children were found; the root must be a LinearLayout or the cast throws.
      return new NotificationItemBinding((LinearLayout) rootView, notificationCard, notificationTitle, notificationDescription, creationDate, linkCard, btDelete);
    }
    // The message carries the resource name of the id that failed, not the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
