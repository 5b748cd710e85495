/*
 * Wraps the e-mail step layout and exposes its root, the two input layouts with their edit texts,
 * and the continue button, all non-null. The inflate overloads create the tree and pass it to
 * bind, which resolves the five children in a fixed order and builds the binding only if each is
 * found. The fields are final, so a binding always points at the views of the tree it was built
 * from; a new view tree needs a new binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_email: the e-mail step of account opening: e-mail, its confirmation and the continue button.
 */
public final class OpenAccountEmailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailConfirmationLayout;

  @NonNull
  public final TextInputEditText emailConfirmationInput;

  @NonNull
  public final CustomPrimaryButton continueButton;

  /**
   * Private; instances come from bind once all five lookups have returned non-null views.
   */
  private OpenAccountEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailConfirmationLayout, @NonNull TextInputEditText emailConfirmationInput, @NonNull CustomPrimaryButton continueButton) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.emailConfirmationLayout = emailConfirmationLayout;
    this.emailConfirmationInput = emailConfirmationInput;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so a caller asking to attach must supply
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_account_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountEmailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing view, leaving its ID in id; for example, with
    // emailLayout and emailInput found but emailConfirmationLayout absent, the exception names
    // emailConfirmationLayout and the last two views are never searched.
    missingId: {
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailConfirmationLayout;
      TextInputLayout emailConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.emailConfirmationInput;
      TextInputEditText emailConfirmationInput = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmationInput == null) {
        break missingId;
      }

      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast holds only while the layout's root stays a LinearLayout.
      return new OpenAccountEmailBinding((LinearLayout) rootView, emailLayout, emailInput, emailConfirmationLayout, emailConfirmationInput, continueButton);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, which goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
