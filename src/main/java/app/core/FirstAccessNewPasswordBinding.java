/*
 * Ties the new-password form of R.layout.fragment_first_access_new_password to typed fields:
 * inflate builds the layout, and bind looks up the info icon, three input layouts with their text
 * fields, and the submit button below the root. Each text field is kept beside the TextInputLayout
 * that wraps it, so a field's text and its layout's error state can each be reached. All eight
 * lookups must succeed; otherwise bind throws with the name of the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_first_access_new_password: the first access new-password form.
 */
public final class FirstAccessNewPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextInputLayout temporaryPasswordLayout;

  @NonNull
  public final TextInputEditText temporaryPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final CustomPrimaryButton submitButton;

  private FirstAccessNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoButton, @NonNull TextInputLayout temporaryPasswordLayout, @NonNull TextInputEditText temporaryPasswordInput, @NonNull TextInputLayout newPasswordLayout, @NonNull TextInputEditText newPasswordInput, @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText confirmPasswordInput, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.temporaryPasswordLayout = temporaryPasswordLayout;
    this.temporaryPasswordInput = temporaryPasswordInput;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstAccessNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstAccessNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only sets layout parameters. The root is added
    // below only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_first_access_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstAccessNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the ID of the view that was not
    // found. Lookups follow the screen order: for example, a missing newPasswordInput is reported
    // only after the info icon, the temporary password pair and newPasswordLayout were found.
    missingId: {
      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.temporaryPasswordLayout;
      TextInputLayout temporaryPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (temporaryPasswordLayout == null) {
        break missingId;
      }

      id = R.id.temporaryPasswordInput;
      TextInputEditText temporaryPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (temporaryPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The generic lookup is cast to CustomPrimaryButton on assignment, so a view of another
      // class under this ID throws ClassCastException rather than breaking out.
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new FirstAccessNewPasswordBinding((LinearLayout) rootView, infoButton, temporaryPasswordLayout, temporaryPasswordInput, newPasswordLayout, newPasswordInput, confirmPasswordLayout, confirmPasswordInput, submitButton);
    }
    // The numeric ID is turned into its resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
