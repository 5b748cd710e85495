/*
 * Gives typed access to the three option containers of the contact_fragment layout. inflate
 * creates the layout and passes its root to bind. bind requires all three containers and throws on
 * the first absent one, so a returned binding has no null fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of contact_fragment: the contact screen's three contact options.
 */
public final class ContactFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are LinearLayout containers rather than text views. Callers set listeners or
   * content on whole rows, and bind fails if the layout gives another view type under these IDs.
   */
  @NonNull
  public final LinearLayout sacLayout;

  @NonNull
  public final LinearLayout otherLocationsLayout;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * The constructor is private, and its one caller is bind, after every lookup has succeeded.
   */
  private ContactFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sacLayout, @NonNull LinearLayout otherLocationsLayout, @NonNull LinearLayout emailLayout) {
    this.rootView = rootView;
    this.sacLayout = sacLayout;
    this.otherLocationsLayout = otherLocationsLayout;
    this.emailLayout = emailLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a failed one can be reported by name after the break.
    int id;
    missingId: {
      // Checked in this order; only the first missing container is named.
      id = R.id.sacLayout;
      LinearLayout sacLayout = ViewBindings.findChildViewById(rootView, id);
      if (sacLayout == null) {
        break missingId;
      }

      id = R.id.otherLocationsLayout;
      LinearLayout otherLocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLocationsLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws.
      return new ContactFragmentBinding((LinearLayout) rootView, sacLayout, otherLocationsLayout, emailLayout);
    }
    // Reached only after a break, so id names the missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
