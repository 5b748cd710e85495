/*
 * Gives typed access to the thirteen text views and the confirm button of the
 * fragment_open_account_confirm_data layout, where the entered account data is shown back to the
 * user. inflate creates the layout and hands its root to bind. bind fetches each view in a fixed
 * order and stops at the first absent one, throwing with that view's resource name. A returned
 * binding therefore always has every field set, and callers can fill the texts and set the
 * button's listener without null checks.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_confirm_data: the account-opening summary the user confirms before the contract.
 */
public final class ConfirmDataBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which is what a fragment returns as
   * its view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView documentText;

  @NonNull
  public final TextView birthDateText;

  @NonNull
  public final TextView motherNameText;

  @NonNull
  public final TextView civilStatusText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nationalityText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView zipCodeText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView equityText;

  /**
   * Unlike the other fields this is a CustomPrimaryButton, so bind fails unless the layout
   * declares that exact class or a subclass of it under confirmButton.
   */
  @NonNull
  public final CustomPrimaryButton confirmButton;

  /**
   * The constructor is private, and its one caller is bind, after every lookup has succeeded.
   */
  private ConfirmDataBinding(@NonNull LinearLayout rootView, @NonNull TextView fullNameText, @NonNull TextView documentText, @NonNull TextView birthDateText, @NonNull TextView motherNameText, @NonNull TextView civilStatusText, @NonNull TextView emailText, @NonNull TextView nationalityText, @NonNull TextView addressText, @NonNull TextView cityText, @NonNull TextView stateText, @NonNull TextView zipCodeText, @NonNull TextView incomeText, @NonNull TextView equityText, @NonNull CustomPrimaryButton confirmButton) {
    this.rootView = rootView;
    this.fullNameText = fullNameText;
    this.documentText = documentText;
    this.birthDateText = birthDateText;
    this.motherNameText = motherNameText;
    this.civilStatusText = civilStatusText;
    this.emailText = emailText;
    this.nationalityText = nationalityText;
    this.addressText = addressText;
    this.cityText = cityText;
    this.stateText = stateText;
    this.zipCodeText = zipCodeText;
    this.incomeText = incomeText;
    this.equityText = equityText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ConfirmDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent afterwards, so a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_open_account_confirm_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDataBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup fails, the break leaves id naming that
    // view for the error below.
    int id;
    missingId: {
      // The lookups run top to bottom. If several views are missing, only the first in this order
      // is reported.
      id = R.id.fullNameText;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.documentText;
      TextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.birthDateText;
      TextView birthDateText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.motherNameText;
      TextView motherNameText = ViewBindings.findChildViewById(rootView, id);
      if (motherNameText == null) {
        break missingId;
      }

      id = R.id.civilStatusText;
      TextView civilStatusText = ViewBindings.findChildViewById(rootView, id);
      if (civilStatusText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.nationalityText;
      TextView nationalityText = ViewBindings.findChildViewById(rootView, id);
      if (nationalityText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.zipCodeText;
      TextView zipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeText == null) {
        break missingId;
      }

      id = R.id.incomeText;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.equityText;
      TextView equityText = ViewBindings.findChildViewById(rootView, id);
      if (equityText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new ConfirmDataBinding((LinearLayout) rootView, fullNameText, documentText, birthDateText, motherNameText, civilStatusText, emailText, nationalityText, addressText, cityText, stateText, zipCodeText, incomeText, equityText, confirmButton);
    }
    // Reached only by a break, and id is then the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
