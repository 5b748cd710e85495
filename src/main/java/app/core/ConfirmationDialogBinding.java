/*
 * Gives typed access to the title, message and two buttons of the confirmation_dialog layout.
 * inflate creates the layout and passes its root to bind, which checks each view in order and
 * throws on the first one absent. Unlike the neighbouring bindings, the root field and the
 * constructor are public.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allato.rci.rciinvestidor.R;

/**
 * Views of confirmation_dialog, the alert shown by CustomAlertDialogFragment and
 * ConfirmationDialog: a title, a message and two buttons. Every view is required, and bind throws
 * on the first one missing.
 */
public final class ConfirmationDialogBinding {
  /**
   * Public as well as returned by getRoot, so callers may read either; both give the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  public ConfirmationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView message, @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.root = rootView;
    this.title = title;
    this.message = message;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than by the inflater. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Explicit casts are written here, unlike the other bindings. A view under this ID with an
      // incompatible type throws ClassCastException, not the missing-view error.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ConfirmationDialogBinding((LinearLayout) rootView, title, message,
          positiveButton, negativeButton);
    }
    // id is the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
