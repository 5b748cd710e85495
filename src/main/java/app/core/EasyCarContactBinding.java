/*
 * Gives typed access to the three contact entries of the easy_car_contact layout: customer
 * service, email and other locations. inflate builds the layout and passes its root to bind. bind
 * finds each child by id in that order and constructs the binding only if all three exist.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of easy_car_contact, the Easy Car contact options.
 */
public final class EasyCarContactBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three entries are typed as plain View, so any view class under these ids binds; this class
   * sets no listeners on them.
   */
  @NonNull
  public final View customerServiceView;

  @NonNull
  public final View emailView;

  @NonNull
  public final View otherLocationsView;

  private EasyCarContactBinding(@NonNull LinearLayout rootView, @NonNull View customerServiceView, @NonNull View emailView, @NonNull View otherLocationsView) {
    this.rootView = rootView;
    this.customerServiceView = customerServiceView;
    this.emailView = emailView;
    this.otherLocationsView = otherLocationsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyCarContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root and can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.easy_car_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarContactBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first absent view; the
    // views after it are not checked.
    missingId: {
      id = R.id.customerServiceView;
      View customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }
      id = R.id.emailView;
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }
      id = R.id.otherLocationsView;
      View otherLocationsView = ViewBindings.findChildViewById(rootView, id);
      if (otherLocationsView == null) {
        break missingId;
      }
      return new EasyCarContactBinding((LinearLayout) rootView, customerServiceView, emailView, otherLocationsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
