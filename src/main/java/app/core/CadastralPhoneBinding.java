/*
 * Inflates cadastral_phone and keeps typed references to the country name text, the country-code
 * and phone input layouts with their edit texts, and the submit button. inflate parses the layout
 * and hands its root to bind. bind finds the six children by ID and builds the holder, or throws
 * naming the first ID it could not find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of cadastral_phone, the cadastral-update phone screen.
 */
public final class CadastralPhoneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextInputLayout countryCodeLayout;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final Button submitButton;

  private CadastralPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView countryNameText, @NonNull TextInputLayout countryCodeLayout, @NonNull TextInputEditText countryCodeInput, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
    this.countryCodeLayout = countryCodeLayout;
    this.countryCodeInput = countryCodeInput;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadastralPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadastralPhoneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.cadastral_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadastralPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup returns null, the break leaves it set to that
    // view's ID, which the exception below then names.
    int id;
    // The labeled block gives one exit for every missing view: any break skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.countryNameText;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }
      id = R.id.countryCodeLayout;
      TextInputLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }
      id = R.id.countryCodeInput;
      TextInputEditText countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }
      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all six views were found.
      return new CadastralPhoneBinding((LinearLayout) rootView, countryNameText, countryCodeLayout, countryCodeInput, phoneLayout, phoneInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
