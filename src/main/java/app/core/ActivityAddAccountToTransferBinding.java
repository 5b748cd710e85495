/*
 * Maps the fifteen child views of activity_add_account_to_transfer onto public final fields under
 * a ConstraintLayout root. Both inflate overloads hand the new view to bind. bind looks each view
 * up by ID in a fixed order and constructs the binding only after all fifteen are found, so no
 * field is ever null. The first absent ID stops the search and is reported in a
 * NullPointerException.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_add_account_to_transfer: the bank account form of AddAccountToTransferActivity.
 */
public final class ActivityAddAccountToTransferBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View focusHolder;

  @NonNull
  public final TextInputEditText bankField;

  /**
   * bankButton and accountTypeButton are held as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View bankButton;

  @NonNull
  public final TextInputEditText agencyField;

  @NonNull
  public final TextInputLayout errorLayout;

  @NonNull
  public final TextInputEditText accountField;

  @NonNull
  public final TextInputLayout digitLayout;

  @NonNull
  public final TextInputEditText digitField;

  @NonNull
  public final TextInputEditText accountTypeField;

  @NonNull
  public final View accountTypeButton;

  @NonNull
  public final TextInputEditText cpfField;

  /**
   * Typed as CustomPrimaryButton: bind throws ClassCastException if the view with this ID in the
   * layout is another class.
   */
  @NonNull
  public final CustomPrimaryButton submitButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   */
  private ActivityAddAccountToTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull View focusHolder, @NonNull TextInputEditText bankField, @NonNull View bankButton, @NonNull TextInputEditText agencyField, @NonNull TextInputLayout errorLayout, @NonNull TextInputEditText accountField, @NonNull TextInputLayout digitLayout, @NonNull TextInputEditText digitField, @NonNull TextInputEditText accountTypeField, @NonNull View accountTypeButton, @NonNull TextInputEditText cpfField, @NonNull CustomPrimaryButton submitButton, @NonNull Button backButton, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.focusHolder = focusHolder;
    this.bankField = bankField;
    this.bankButton = bankButton;
    this.agencyField = agencyField;
    this.errorLayout = errorLayout;
    this.accountField = accountField;
    this.digitLayout = digitLayout;
    this.digitField = digitField;
    this.accountTypeField = accountTypeField;
    this.accountTypeButton = accountTypeButton;
    this.cpfField = cpfField;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.loadingOverlay = loadingOverlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountToTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountToTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs; with true the inflater would return the parent instead. The parent is passed only so
    // the inflater can build layout params, and attaching happens by hand next. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_account_to_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountToTransferBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id holding the ID that was not
    // found, and no view after it is searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.focusHolder;
      View focusHolder = ViewBindings.findChildViewById(rootView, id);
      if (focusHolder == null) {
        break missingId;
      }

      id = R.id.bankField;
      TextInputEditText bankField = ViewBindings.findChildViewById(rootView, id);
      if (bankField == null) {
        break missingId;
      }

      id = R.id.bankButton;
      View bankButton = ViewBindings.findChildViewById(rootView, id);
      if (bankButton == null) {
        break missingId;
      }

      id = R.id.agencyField;
      TextInputEditText agencyField = ViewBindings.findChildViewById(rootView, id);
      if (agencyField == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      TextInputLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.accountField;
      TextInputEditText accountField = ViewBindings.findChildViewById(rootView, id);
      if (accountField == null) {
        break missingId;
      }

      id = R.id.digitLayout;
      TextInputLayout digitLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitLayout == null) {
        break missingId;
      }

      id = R.id.digitField;
      TextInputEditText digitField = ViewBindings.findChildViewById(rootView, id);
      if (digitField == null) {
        break missingId;
      }

      id = R.id.accountTypeField;
      TextInputEditText accountTypeField = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeField == null) {
        break missingId;
      }

      id = R.id.accountTypeButton;
      View accountTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeButton == null) {
        break missingId;
      }

      id = R.id.cpfField;
      TextInputEditText cpfField = ViewBindings.findChildViewById(rootView, id);
      if (cpfField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast still requires the given view to
      // be a ConstraintLayout, and any other root type throws ClassCastException.
      return new ActivityAddAccountToTransferBinding((ConstraintLayout) rootView, toolbar, focusHolder, bankField, bankButton, agencyField, errorLayout, accountField, digitLayout, digitField, accountTypeField, accountTypeButton, cpfField, submitButton, backButton, loadingOverlay);
    }
    // getResourceName gives the full name in the package:id/entry form. For example, if the CPF
    // field is absent, id is R.id.cpfField and the message ends in id/cpfField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
