/*
 * Gives typed access to the SMS token step of password recovery, fragment_recover_password_sms. It
 * holds the token input and its layout, the resend countdown text, the resend button and the
 * submit button. inflate builds the layout and hands the root to bind. bind resolves all five
 * children in order and builds the holder only if each is present; otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_recover_password_sms: the SMS token step of password recovery, with its resend countdown.
 */
public final class RecoverPasswordSmsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tokenLayout;

  @NonNull
  public final TextInputEditText tokenInput;

  @NonNull
  public final TextView resendCounter;

  /**
   * This is a plain Button, while submitButton is a CustomPrimaryButton. Each id must map to its
   * class in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button resendButton;

  @NonNull
  public final CustomPrimaryButton submitButton;

  private RecoverPasswordSmsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout tokenLayout, @NonNull TextInputEditText tokenInput, @NonNull TextView resendCounter, @NonNull Button resendButton, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.tokenLayout = tokenLayout;
    this.tokenInput = tokenInput;
    this.resendCounter = resendCounter;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverPasswordSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, addView below
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recover_password_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPasswordSmsBinding bind(@NonNull View rootView) {
    int id;
    // Example: suppose tokenLayout, tokenInput, resendCounter and resendButton are present but
    // submitButton is not. The first four lookups succeed, the fifth breaks out with id =
    // R.id.submitButton, and the message ends with that entry's name.
    missingId: {
      id = R.id.tokenLayout;
      TextInputLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.tokenInput;
      TextInputEditText tokenInput = ViewBindings.findChildViewById(rootView, id);
      if (tokenInput == null) {
        break missingId;
      }

      id = R.id.resendCounter;
      TextView resendCounter = ViewBindings.findChildViewById(rootView, id);
      if (resendCounter == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast requires fragment_recover_password_sms to have a LinearLayout as its top
      // element.
      return new RecoverPasswordSmsBinding((LinearLayout) rootView, tokenLayout, tokenInput, resendCounter, resendButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
