/*
 * Collects the six views of the SMS code screen, namely description text, code field and its
 * layout, resend text, resend button and validate button, behind final fields. inflate delegates
 * to bind, which resolves them in declaration order and throws a NullPointerException naming the
 * first one absent, so a successful return guarantees every field is non-null.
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
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_cadastral_update_sms, the SMS code screen of the cadastral update.
 */
public final class FragmentCadastralUpdateSmsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView smsDescriptionTextView;

  @NonNull
  public final TextInputLayout smsFormTil;

  @NonNull
  public final TextInputEditText smsEditText;

  @NonNull
  public final TextView smsReSendTextView;

  @NonNull
  public final Button smsResendButton;

  @NonNull
  public final CustomPrimaryButton validateButton;

  private FragmentCadastralUpdateSmsBinding(@NonNull LinearLayout rootView, @NonNull TextView smsDescriptionTextView, @NonNull TextInputLayout smsFormTil, @NonNull TextInputEditText smsEditText, @NonNull TextView smsReSendTextView, @NonNull Button smsResendButton, @NonNull CustomPrimaryButton validateButton) {
    this.rootView = rootView;
    this.smsDescriptionTextView = smsDescriptionTextView;
    this.smsFormTil = smsFormTil;
    this.smsEditText = smsEditText;
    this.smsReSendTextView = smsReSendTextView;
    this.smsResendButton = smsResendButton;
    this.validateButton = validateButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCadastralUpdateSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCadastralUpdateSmsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView is called only on request, so a null parent is
    // acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_cadastral_update_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCadastralUpdateSmsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips construction and jumps to the error path with id
    // still holding the id that just failed.
    missingId: {
      id = R.id.smsDescriptionTextView;
      TextView smsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.smsFormTil;
      TextInputLayout smsFormTil = ViewBindings.findChildViewById(rootView, id);
      if (smsFormTil == null) {
        break missingId;
      }
      id = R.id.smsEditText;
      TextInputEditText smsEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsEditText == null) {
        break missingId;
      }
      // smsReSendTextView and smsResendButton are distinct required views with separate ids, a
      // text and a button, and each must exist.
      id = R.id.smsReSendTextView;
      TextView smsReSendTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsReSendTextView == null) {
        break missingId;
      }
      id = R.id.smsResendButton;
      Button smsResendButton = ViewBindings.findChildViewById(rootView, id);
      if (smsResendButton == null) {
        break missingId;
      }
      id = R.id.validateButton;
      CustomPrimaryButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }
      // Reached only after all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentCadastralUpdateSmsBinding((LinearLayout) rootView, smsDescriptionTextView, smsFormTil, smsEditText, smsReSendTextView, smsResendButton, validateButton);
    }
    // Example: if validateButton is missing, the first five lookups pass, id ends as
    // R.id.validateButton and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
