/*
 * Wraps a LinearLayout root and five required child views in final fields. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and then either builds the binding
 * through the private constructor or throws. Callers then read the public fields directly, or the
 * root through getRoot.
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
 * Holds the views of new_cellphone_confirmation, the SMS check of a new cellphone.
 */
public final class NewCellphoneConfirmationBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tokenLayout;

  @NonNull
  public final TextInputEditText tokenEditText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final CustomPrimaryButton submitButton;

  private NewCellphoneConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout tokenLayout, @NonNull TextInputEditText tokenEditText, @NonNull TextView counterText, @NonNull Button resendButton, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.tokenLayout = tokenLayout;
    this.tokenEditText = tokenEditText;
    this.counterText = counterText;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCellphoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no layout parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCellphoneConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflating with true returns
    // the parent instead of the new view and bind would then search from the parent. The parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.new_cellphone_confirmation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCellphoneConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block before the constructor, with id still holding the
    // id that failed. For example, if tokenLayout and tokenEditText are found but counterText is
    // not, id is R.id.counterText when the block exits.
    missingId: {
      id = R.id.tokenLayout;
      TextInputLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }
      id = R.id.tokenEditText;
      TextInputEditText tokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (tokenEditText == null) {
        break missingId;
      }
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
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
      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new NewCellphoneConfirmationBinding((LinearLayout) rootView, tokenLayout, tokenEditText, counterText, resendButton, submitButton);
    }
    // Turns the failed numeric id into its resource name, so the exception message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
