/*
 * Gives typed access to the income and equity step's views. inflate builds the layout and hands
 * its root to bind, which looks up the two input layouts with their fields, the info icon and the
 * next button, in that order. An instance exists only after every lookup succeeds, so the public
 * fields are never null. Unlike InactivityDialogBinding it does not implement ViewBinding, so it
 * cannot be passed where a ViewBinding is expected.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_income_equity: the income and equity step of account opening.
 */
public final class IncomeEquityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout incomeLayout;

  @NonNull
  public final TextInputEditText incomeField;

  @NonNull
  public final TextInputLayout equityLayout;

  @NonNull
  public final TextInputEditText equityField;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final CustomPrimaryButton nextButton;

  private IncomeEquityBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout incomeLayout, @NonNull TextInputEditText incomeField, @NonNull TextInputLayout equityLayout, @NonNull TextInputEditText equityField, @NonNull ImageView infoButton, @NonNull CustomPrimaryButton nextButton) {
    this.rootView = rootView;
    this.incomeLayout = incomeLayout;
    this.incomeField = incomeField;
    this.equityLayout = equityLayout;
    this.equityField = equityField;
    this.infoButton = infoButton;
    this.nextButton = nextButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent build the root's layout
    // params but still returns the layout's root itself. Attaching is done by hand afterwards, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_open_account_income_equity, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeEquityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id then holds the missing view's
    // id. For example, a layout that has both income views but lacks equityField reports
    // equityField.
    missingId: {
      id = R.id.incomeLayout;
      TextInputLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.incomeField;
      TextInputEditText incomeField = ViewBindings.findChildViewById(rootView, id);
      if (incomeField == null) {
        break missingId;
      }

      id = R.id.equityLayout;
      TextInputLayout equityLayout = ViewBindings.findChildViewById(rootView, id);
      if (equityLayout == null) {
        break missingId;
      }

      id = R.id.equityField;
      TextInputEditText equityField = ViewBindings.findChildViewById(rootView, id);
      if (equityField == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CustomPrimaryButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new IncomeEquityBinding((LinearLayout) rootView, incomeLayout, incomeField, equityLayout, equityField, infoButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
