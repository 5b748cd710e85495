/*
 * Binds the professional information step's layout. bind looks up nine views under the root and
 * returns them together with the root. They run from the occupation field and its layout, through
 * the company container, field and layout, the address switch, and the CEP field and layout, to
 * the submit button. inflate creates the view tree and forwards it to bind, adding it to a parent
 * only when asked. The search stops at the first missing view and throws a NullPointerException
 * with that view's resource name, so a binding always holds every view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_professional_info: the professional information step of account opening: occupation, company and its CEP.
 */
public final class ProfessionalInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout employInputLayout;

  @NonNull
  public final TextInputEditText employField;

  @NonNull
  public final LinearLayout companyContainer;

  @NonNull
  public final TextInputLayout companyInputLayout;

  @NonNull
  public final TextInputEditText companyField;

  @NonNull
  public final SwitchCompat hasAddressSwitch;

  @NonNull
  public final TextInputLayout cepInputLayout;

  @NonNull
  public final TextInputEditText cepField;

  @NonNull
  public final CustomPrimaryButton submitButton;

  /**
   * Private, so each instance comes from bind with all nine views found.
   */
  private ProfessionalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout employInputLayout, @NonNull TextInputEditText employField, @NonNull LinearLayout companyContainer, @NonNull TextInputLayout companyInputLayout, @NonNull TextInputEditText companyField, @NonNull SwitchCompat hasAddressSwitch, @NonNull TextInputLayout cepInputLayout, @NonNull TextInputEditText cepField, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.employInputLayout = employInputLayout;
    this.employField = employField;
    this.companyContainer = companyContainer;
    this.companyInputLayout = companyInputLayout;
    this.companyField = companyField;
    this.hasAddressSwitch = hasAddressSwitch;
    this.cepInputLayout = cepInputLayout;
    this.cepField = cepField;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent's layout parameters here. The view is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_account_professional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a check breaks out, it names the view that
    // failed.
    missingId: {
      id = R.id.employInputLayout;
      TextInputLayout employInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (employInputLayout == null) {
        break missingId;
      }

      id = R.id.employField;
      TextInputEditText employField = ViewBindings.findChildViewById(rootView, id);
      if (employField == null) {
        break missingId;
      }

      id = R.id.companyContainer;
      LinearLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.companyInputLayout;
      TextInputLayout companyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyInputLayout == null) {
        break missingId;
      }

      id = R.id.companyField;
      TextInputEditText companyField = ViewBindings.findChildViewById(rootView, id);
      if (companyField == null) {
        break missingId;
      }

      // The switch sits between the company views and the CEP views in the lookup order, so a
      // missing switch is reported before any CEP view is checked.
      id = R.id.hasAddressSwitch;
      SwitchCompat hasAddressSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hasAddressSwitch == null) {
        break missingId;
      }

      id = R.id.cepInputLayout;
      TextInputLayout cepInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepInputLayout == null) {
        break missingId;
      }

      id = R.id.cepField;
      TextInputEditText cepField = ViewBindings.findChildViewById(rootView, id);
      if (cepField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other top element throws ClassCastException
      // here.
      return new ProfessionalInfoBinding((LinearLayout) rootView, employInputLayout, employField, companyContainer, companyInputLayout, companyField, hasAddressSwitch, cepInputLayout, cepField, submitButton);
    }
    // Example: if cepField is missing, the lookups before it succeed, id holds R.id.cepField, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
