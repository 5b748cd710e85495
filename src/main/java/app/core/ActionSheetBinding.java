/*
 * Finds and holds the three child views of the action_sheet layout under its ConstraintLayout
 * root. Callers either inflate the layout through an inflate overload or pass an already inflated
 * view to bind, and both routes end in bind. bind looks up the overlay, the dismiss button and the
 * confirm button by ID. It builds the object only when all three are found, so every public field
 * is non-null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of action_sheet, the bottom sheet that asks the user to confirm or dismiss an action.
 */
public final class ActionSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button confirmButton;

  private ActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView, @NonNull Button dismissButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.dismissButton = dismissButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, yet parent is still passed so the inflater can build
    // layout params for the root from it. Attaching is done by hand below, and with attachToParent
    // true a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the first missing
    // view, and no later view is looked up.
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The cast needs the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActionSheetBinding((ConstraintLayout) rootView, overlayView, dismissButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
