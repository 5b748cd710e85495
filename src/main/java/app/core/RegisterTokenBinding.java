/*
 * Binds the register_token layout: an e-mail label, a code input, a submit button, a countdown
 * label and a resend control, all under a LinearLayout root. It implements ViewBinding, so getRoot
 * serves code that handles bindings generically. bind resolves the five views in declaration
 * order, stops at the first absent one and throws a NullPointerException naming it, so a returned
 * binding always has every field set.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding of register_token: the e-mail the code went to, the code field, the submit button, the resend countdown and the resend button.
 */
public final class RegisterTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final CustomPrimaryButton submitButton;

  @NonNull
  public final TextView countdownText;

  /**
   * Declared as a TextView despite its name, so only TextView and View methods such as
   * setOnClickListener are available on it.
   */
  @NonNull
  public final TextView resendButton;

  private RegisterTokenBinding(@NonNull LinearLayout rootView, @NonNull TextView emailText, @NonNull EditText codeInput, @NonNull CustomPrimaryButton submitButton, @NonNull TextView countdownText, @NonNull TextView resendButton) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.countdownText = countdownText;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own view; with attachToParent true, a
    // non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.register_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTokenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new RegisterTokenBinding((LinearLayout) rootView, emailText, codeInput, submitButton, countdownText, resendButton);
    }
    // If codeInput were missing, the message would end with id/codeInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
