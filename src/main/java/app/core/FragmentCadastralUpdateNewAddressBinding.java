/*
 * Gives typed access to the twelve views of the new-address form: layout and input pairs for
 * street, number, neighborhood, uf and city, a complement input with no layout field, and the
 * confirm button. Both inflate overloads end in bind, which checks every view in a fixed sequence
 * and throws a NullPointerException naming the first one absent, so a returned instance has all
 * fields non-null. cityLayout is typed as ClearErrorTextInputLayout while the other layouts are
 * plain TextInputLayout, so code needing that subtype must go through this field.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_cadastral_update_new_address, the new-address form of the cadastral update.
 */
public final class FragmentCadastralUpdateNewAddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final TextInputEditText complementInput;

  @NonNull
  public final TextInputLayout neighborhoodLayout;

  @NonNull
  public final TextInputEditText neighborhoodInput;

  @NonNull
  public final TextInputLayout ufLayout;

  @NonNull
  public final TextInputEditText ufInput;

  @NonNull
  public final ClearErrorTextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final Button confirmButton;

  private FragmentCadastralUpdateNewAddressBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout streetLayout, @NonNull TextInputEditText streetInput, @NonNull TextInputLayout numberLayout, @NonNull TextInputEditText numberInput, @NonNull TextInputEditText complementInput, @NonNull TextInputLayout neighborhoodLayout, @NonNull TextInputEditText neighborhoodInput, @NonNull TextInputLayout ufLayout, @NonNull TextInputEditText ufInput, @NonNull ClearErrorTextInputLayout cityLayout, @NonNull TextInputEditText cityInput, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.streetLayout = streetLayout;
    this.streetInput = streetInput;
    this.numberLayout = numberLayout;
    this.numberInput = numberInput;
    this.complementInput = complementInput;
    this.neighborhoodLayout = neighborhoodLayout;
    this.neighborhoodInput = neighborhoodInput;
    this.ufLayout = ufLayout;
    this.ufInput = ufInput;
    this.cityLayout = cityLayout;
    this.cityInput = cityInput;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCadastralUpdateNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCadastralUpdateNewAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation only borrows parent for layout params; the explicit addView does the attaching, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_cadastral_update_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCadastralUpdateNewAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run from streetLayout to confirmButton; the first null stops the search, so a
      // layout missing several views reports only the earliest one in this sequence.
      id = R.id.streetLayout;
      TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }
      id = R.id.streetInput;
      TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }
      id = R.id.numberLayout;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }
      id = R.id.numberInput;
      TextInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }
      // Required like every other view even though this binding keeps no layout field for the
      // complement input.
      id = R.id.complementInput;
      TextInputEditText complementInput = ViewBindings.findChildViewById(rootView, id);
      if (complementInput == null) {
        break missingId;
      }
      id = R.id.neighborhoodLayout;
      TextInputLayout neighborhoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodLayout == null) {
        break missingId;
      }
      id = R.id.neighborhoodInput;
      TextInputEditText neighborhoodInput = ViewBindings.findChildViewById(rootView, id);
      if (neighborhoodInput == null) {
        break missingId;
      }
      id = R.id.ufLayout;
      TextInputLayout ufLayout = ViewBindings.findChildViewById(rootView, id);
      if (ufLayout == null) {
        break missingId;
      }
      id = R.id.ufInput;
      TextInputEditText ufInput = ViewBindings.findChildViewById(rootView, id);
      if (ufInput == null) {
        break missingId;
      }
      id = R.id.cityLayout;
      // findChildViewById is generic, so the result is cast to ClearErrorTextInputLayout on
      // assignment; a view of another type under this id fails with ClassCastException rather than
      // a null.
      ClearErrorTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }
      id = R.id.cityInput;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // All twelve views were found; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new FragmentCadastralUpdateNewAddressBinding((LinearLayout) rootView, streetLayout, streetInput, numberLayout, numberInput, complementInput, neighborhoodLayout, neighborhoodInput, ufLayout, ufInput, cityLayout, cityInput, confirmButton);
    }
    // getResourceName turns the failing id into its full resource name, so a missing cityInput
    // yields a message that names cityInput rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
