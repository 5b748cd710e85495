/*
 * Holds typed references to the views of the fragment_open_account_sms layout: the continue and
 * resend buttons, the code input and its layout, a guideline and three text views. inflate creates
 * that layout unattached, adds it to the parent only when asked, then calls bind. bind resolves
 * the eight children by id in order and builds the holder only if all are present. Otherwise it
 * throws with the resource name of the missing view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class OpenAccountSmsBinding {

  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final CustomPrimaryButton continueButton;

  public final Button resendSmsButton;

  public final TextInputEditText smsInput;

  public final Guideline guideline;

  public final TextView description;

  public final TextView resendCounter;

  public final TextView title;

  public final ClearErrorTextInputLayout smsInputLayout;

  public OpenAccountSmsBinding(
      ConstraintLayout rootView,
      CustomPrimaryButton continueButton,
      Button resendSmsButton,
      TextInputEditText smsInput,
      Guideline guideline,
      TextView description,
      TextView resendCounter,
      TextView title,
      ClearErrorTextInputLayout smsInputLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.resendSmsButton = resendSmsButton;
    this.smsInput = smsInput;
    this.guideline = guideline;
    this.description = description;
    this.resendCounter = resendCounter;
    this.title = title;
    this.smsInputLayout = smsInputLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OpenAccountSmsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new layout itself, which bind needs as its
    // root; when asked, the layout is then added to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_open_account_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenAccountSmsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // A failed lookup breaks out here with id naming the absent view, so the construction below is
    // skipped.
    missingId: {
      // Field names differ from their ids, for example continueButton comes from btContinue and
      // smsInputLayout from tySms, so search by id when the layout changes.
      id = R.id.btContinue;
      CustomPrimaryButton continueButton =
          (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btResendSms;
      Button resendSmsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.etSms;
      TextInputEditText smsInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (smsInput == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's, so the layout's guideline
      // must carry that id for the lookup to succeed.
      id = com.salesforce.marketingcloud.R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvResendSmsTokenCounter;
      TextView resendCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendCounter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tySms;
      ClearErrorTextInputLayout smsInputLayout =
          (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (smsInputLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; bind on any other root throws
      // ClassCastException.
      return new OpenAccountSmsBinding((ConstraintLayout) rootView, continueButton,
          resendSmsButton, smsInput, guideline, description, resendCounter, title, smsInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
