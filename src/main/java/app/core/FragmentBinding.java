/*
 * Wraps the inflated SMS-code layout so callers reach its code field and layout, counter text and
 * two buttons through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves each required child in a fixed order and either builds the instance or
 * throws. bind casts the root to LinearLayout, so the layout's top element must be one.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_continue_registration_sms: the SMS code step that continues an interrupted registration.
 */
public final class FragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final CustomPrimaryButton submitButton;

  private FragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout codeLayout, @NonNull TextInputEditText codeInput, @NonNull TextView counterView, @NonNull Button resendButton, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.counterView = counterView;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build layout params; attaching
    // happens below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_continue_registration_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so breaking out of this block
    // leaves id on the first view that was not found; later views are never searched.
    missingId: {
      id = R.id.codeLayout;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeInput;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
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

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentBinding((LinearLayout) rootView, codeLayout, codeInput, counterView, resendButton, submitButton);
    }
    // Example: if codeInput is absent, id still holds R.id.codeInput, so its full resource name
    // goes into the exception message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
