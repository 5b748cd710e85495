/*
 * Wraps a LinearLayout root and thirteen required children. These are layout and edit-text pairs
 * for street, number, neighborhood, UF and city; a lone etAdjunct edit text; a checkbox; and the
 * confirm button. bind resolves them in declaration order and stops at the first missing id, which
 * it names in the thrown exception. Only a complete set reaches the private constructor, so every
 * public field is non-null once a binding exists.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_address_confirmation: the residential address confirmation step of account opening.
 */
public final class OpenAccountAddressConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layouts here are typed ClearErrorTextInputLayout; a view with this id of another class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ClearErrorTextInputLayout tilStreet;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final ClearErrorTextInputLayout tilNumber;

  @NonNull
  public final TextInputEditText etNumber;

  /**
   * Unlike the street, number, neighborhood, UF and city fields, etAdjunct has no layout field
   * paired with it.
   */
  @NonNull
  public final TextInputEditText etAdjunct;

  @NonNull
  public final ClearErrorTextInputLayout tilNeighborhood;

  @NonNull
  public final TextInputEditText etNeighborhood;

  @NonNull
  public final ClearErrorTextInputLayout tilUf;

  @NonNull
  public final TextInputEditText etUf;

  @NonNull
  public final ClearErrorTextInputLayout tilCity;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CustomPrimaryButton btnConfirm;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind. Many share
   * a type, so swapping two of them would still compile but would bind views to the wrong fields.
   */
  private OpenAccountAddressConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ClearErrorTextInputLayout tilStreet, @NonNull TextInputEditText etStreet, @NonNull ClearErrorTextInputLayout tilNumber, @NonNull TextInputEditText etNumber, @NonNull TextInputEditText etAdjunct, @NonNull ClearErrorTextInputLayout tilNeighborhood, @NonNull TextInputEditText etNeighborhood, @NonNull ClearErrorTextInputLayout tilUf, @NonNull TextInputEditText etUf, @NonNull ClearErrorTextInputLayout tilCity, @NonNull TextInputEditText etCity, @NonNull CheckBox checkBox, @NonNull CustomPrimaryButton btnConfirm) {
    this.rootView = rootView;
    this.tilStreet = tilStreet;
    this.etStreet = etStreet;
    this.tilNumber = tilNumber;
    this.etNumber = etNumber;
    this.etAdjunct = etAdjunct;
    this.tilNeighborhood = tilNeighborhood;
    this.etNeighborhood = etNeighborhood;
    this.tilUf = tilUf;
    this.etUf = etUf;
    this.tilCity = tilCity;
    this.etCity = etCity;
    this.checkBox = checkBox;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_open_account_address_confirmation, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountAddressConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. For example,
    // if the street and number pairs are found but etAdjunct is not, id is R.id.etAdjunct when the
    // block exits.
    missingId: {
      id = R.id.tilStreet;
      ClearErrorTextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.etStreet;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.tilNumber;
      ClearErrorTextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      // Required like every other child: a layout without etAdjunct makes bind throw, even though
      // it has no wrapping layout field.
      id = R.id.etAdjunct;
      TextInputEditText etAdjunct = ViewBindings.findChildViewById(rootView, id);
      if (etAdjunct == null) {
        break missingId;
      }

      id = R.id.tilNeighborhood;
      ClearErrorTextInputLayout tilNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tilNeighborhood == null) {
        break missingId;
      }

      id = R.id.etNeighborhood;
      TextInputEditText etNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (etNeighborhood == null) {
        break missingId;
      }

      id = R.id.tilUf;
      ClearErrorTextInputLayout tilUf = ViewBindings.findChildViewById(rootView, id);
      if (tilUf == null) {
        break missingId;
      }

      id = R.id.etUf;
      TextInputEditText etUf = ViewBindings.findChildViewById(rootView, id);
      if (etUf == null) {
        break missingId;
      }

      id = R.id.tilCity;
      ClearErrorTextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CustomPrimaryButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new OpenAccountAddressConfirmationBinding((LinearLayout) rootView, tilStreet, etStreet, tilNumber, etNumber, etAdjunct, tilNeighborhood, etNeighborhood, tilUf, etUf, tilCity, etCity, checkBox, btnConfirm);
    }
    // Builds the message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
