/*
 * Binds the how_to_transfer_dialog layout. inflate builds the tree, and bind looks up four
 * step-description TextViews and a close Button under the LinearLayout root. The constructor keeps
 * these views as final fields. The lookups go from step 1 to step 4 and then the button. The first
 * view not found stops bind with a NullPointerException carrying its resource name, so later views
 * are never searched.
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
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of how_to_transfer_dialog: the how-to-transfer steps sheet.
 */
public final class HowToTransferDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView howToTransfer1Description;

  @NonNull
  public final TextView howToTransfer2Description;

  @NonNull
  public final TextView howToTransfer3Description;

  @NonNull
  public final TextView howToTransfer4Description;

  @NonNull
  public final Button closeButton;

  private HowToTransferDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView howToTransfer1Description, @NonNull TextView howToTransfer2Description, @NonNull TextView howToTransfer3Description, @NonNull TextView howToTransfer4Description, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.howToTransfer1Description = howToTransfer1Description;
    this.howToTransfer2Description = howToTransfer2Description;
    this.howToTransfer3Description = howToTransfer3Description;
    this.howToTransfer4Description = howToTransfer4Description;
    this.closeButton = closeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the sheet stays detached and the XML root's layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout params. Attaching is done by
    // hand next, and passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.how_to_transfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToTransferDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out here, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.howToTransfer1Description;
      TextView howToTransfer1Description = ViewBindings.findChildViewById(rootView, id);
      if (howToTransfer1Description == null) {
        break missingId;
      }

      id = R.id.howToTransfer2Description;
      TextView howToTransfer2Description = ViewBindings.findChildViewById(rootView, id);
      if (howToTransfer2Description == null) {
        break missingId;
      }

      id = R.id.howToTransfer3Description;
      TextView howToTransfer3Description = ViewBindings.findChildViewById(rootView, id);
      if (howToTransfer3Description == null) {
        break missingId;
      }

      id = R.id.howToTransfer4Description;
      TextView howToTransfer4Description = ViewBindings.findChildViewById(rootView, id);
      if (howToTransfer4Description == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root other than LinearLayout fails this
      // cast.
      return new HowToTransferDialogBinding((LinearLayout) rootView, howToTransfer1Description, howToTransfer2Description, howToTransfer3Description, howToTransfer4Description, closeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
