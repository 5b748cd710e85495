/*
 * Gives typed access to the contact_dialog layout's three option texts and its dismiss button,
 * through the ViewBinding interface. inflate creates the layout and passes its root to bind. bind
 * checks each view in a fixed order and throws on the first one absent, so a returned binding
 * always has every view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of contact_dialog: the contact options (customer service, other locations, e-mail) and the close button.
 */
public final class ContactDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView otherLocations;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button dismiss;

  private ContactDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView customerService, @NonNull TextView otherLocations, @NonNull TextView email, @NonNull Button dismiss) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.otherLocations = otherLocations;
    this.email = email;
    this.dismiss = dismiss;
  }

  /**
   * Overrides ViewBinding's getRoot with a LinearLayout return type, so code that takes any
   * ViewBinding gets this root too.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still identifies the view that was
    // not found.
    int id;
    missingId: {
      // Views are checked in this order. With several missing, only the first one is reported.
      id = R.id.customerService;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.otherLocations;
      TextView otherLocations = ViewBindings.findChildViewById(rootView, id);
      if (otherLocations == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContactDialogBinding((LinearLayout) rootView, customerService, otherLocations, email, dismiss);
    }
    // The numeric ID is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
