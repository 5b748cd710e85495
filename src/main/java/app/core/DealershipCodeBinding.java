/*
 * Wraps the dealership_code layout by looking up eleven views: five text views, three image views,
 * the code input with its layout, and the confirm button. They are exposed as final non-null
 * fields beside the private root. Callers either go through inflate, which inflates and then calls
 * bind, or call bind on a view they already have. The private constructor is reached only from
 * bind, after every lookup has succeeded, so an instance never holds a null field.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of dealership_code: the chosen Easy Car program and the dealership code input.
 */
public final class DealershipCodeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView investmentText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalValueText;

  @NonNull
  public final ImageView carPriceInfoButton;

  @NonNull
  public final ImageView carPriceHintButton;

  @NonNull
  public final ImageView carPriceHelpButton;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final CustomPrimaryButton confirmButton;

  /**
   * Does no checks of its own; only bind calls it, and only once all eleven views have been found.
   */
  private DealershipCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView vehicleNameText, @NonNull TextView deadlineText, @NonNull TextView investmentText, @NonNull TextView valueText, @NonNull TextView totalValueText, @NonNull ImageView carPriceInfoButton, @NonNull ImageView carPriceHintButton, @NonNull ImageView carPriceHelpButton, @NonNull TextInputLayout codeLayout, @NonNull TextInputEditText codeInput, @NonNull CustomPrimaryButton confirmButton) {
    this.rootView = rootView;
    this.vehicleNameText = vehicleNameText;
    this.deadlineText = deadlineText;
    this.investmentText = investmentText;
    this.valueText = valueText;
    this.totalValueText = totalValueText;
    this.carPriceInfoButton = carPriceInfoButton;
    this.carPriceHintButton = carPriceHintButton;
    this.carPriceHelpButton = carPriceHelpButton;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealershipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealershipCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching, so the parent only supplies layout
    // params. addView below does the attaching, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dealership_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealershipCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that failed. Lookups run
    // in field order, so with codeInput and confirmButton both absent the error names codeInput.
    missingId: {
      id = R.id.vehicleNameText;
      TextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }
      id = R.id.deadlineText;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }
      id = R.id.investmentText;
      TextView investmentText = ViewBindings.findChildViewById(rootView, id);
      if (investmentText == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.totalValueText;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }
      id = R.id.carPriceInfoButton;
      ImageView carPriceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (carPriceInfoButton == null) {
        break missingId;
      }
      id = R.id.carPriceHintButton;
      ImageView carPriceHintButton = ViewBindings.findChildViewById(rootView, id);
      if (carPriceHintButton == null) {
        break missingId;
      }
      id = R.id.carPriceHelpButton;
      ImageView carPriceHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (carPriceHelpButton == null) {
        break missingId;
      }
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
      id = R.id.confirmButton;
      CustomPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new DealershipCodeBinding((LinearLayout) rootView, vehicleNameText, deadlineText, investmentText, valueText, totalValueText, carPriceInfoButton, carPriceHintButton, carPriceHelpButton, codeLayout, codeInput, confirmButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
