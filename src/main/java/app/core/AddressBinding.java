/*
 * Finds the address text, address input layout, CEP input, manual-address check box and continue
 * button of an inflated address layout. It keeps them with the root LinearLayout. inflate creates
 * the tree and passes its root to bind. bind looks up each view in layout order and returns a
 * binding only when all five are present. On the first absent view it throws, naming that view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of address, the cadastral-update address confirmation screen.
 */
public final class AddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputEditText cepInput;

  @NonNull
  public final CheckBox manualAddressCheckBox;

  @NonNull
  public final CustomPrimaryButton continueButton;

  private AddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextInputLayout addressLayout, @NonNull TextInputEditText cepInput, @NonNull CheckBox manualAddressCheckBox, @NonNull CustomPrimaryButton continueButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressLayout = addressLayout;
    this.cepInput = cepInput;
    this.manualAddressCheckBox = manualAddressCheckBox;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because false is passed. The root is added through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this labelled block when the view is missing,
    // so the shared error path below always names the failed view. Example: if cepInput is absent,
    // id is R.id.cepInput when the break happens.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.cepInput;
      TextInputEditText cepInput = ViewBindings.findChildViewById(rootView, id);
      if (cepInput == null) {
        break missingId;
      }
      // Reached only after the text, layout and CEP input were all found.
      id = R.id.manualAddressCheckBox;
      CheckBox manualAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (manualAddressCheckBox == null) {
        break missingId;
      }
      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout, otherwise bind throws ClassCastException.
      return new AddressBinding((LinearLayout) rootView, addressText, addressLayout, cepInput, manualAddressCheckBox, continueButton);
    }
    // getResourceName converts the failed id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
