/*
 * Binds the politically-exposed-person layout. bind collects the label, the switch, the info
 * button and the confirm button by id, in that order, and returns them with the LinearLayout root.
 * inflate builds the view tree and passes it to bind, attaching it to a parent only when asked.
 * The first view not found ends the search and becomes a NullPointerException naming its resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * Holds the views of ppe, the politically-exposed-person screen of the cadastral update.
 */
public final class PpeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchCompat ppeSwitch;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final CustomPrimaryButton confirmButton;

  private PpeBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull SwitchCompat ppeSwitch, @NonNull ImageView infoButton, @NonNull CustomPrimaryButton confirmButton) {
    this.rootView = rootView;
    this.label = label;
    this.ppeSwitch = ppeSwitch;
    this.infoButton = infoButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ppe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the view that was not found, skipping the
    // constructor call.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.ppeSwitch;
      SwitchCompat ppeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ppeSwitch == null) {
        break missingId;
      }
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      CustomPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new PpeBinding((LinearLayout) rootView, label, ppeSwitch, infoButton, confirmButton);
    }
    // Example: a layout lacking the switch breaks at its check, so the message names the ppeSwitch
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
