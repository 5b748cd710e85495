/*
 * Wraps a LinearLayout root with three required children: the CEP text layout, its edit text and
 * the confirm button. Both inflate overloads inflate unattached and pass the root to bind. bind
 * looks up the children in that order and either builds the binding or throws naming the first
 * missing id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_cep: the CEP (zip code) step of account opening.
 */
public final class OpenAccountCepBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout cepLayout;

  @NonNull
  public final TextInputEditText cepEditText;

  @NonNull
  public final CustomPrimaryButton confirmButton;

  /**
   * Parameter order matches the lookup order in bind.
   */
  private OpenAccountCepBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout cepLayout, @NonNull TextInputEditText cepEditText, @NonNull CustomPrimaryButton confirmButton) {
    this.rootView = rootView;
    this.cepLayout = cepLayout;
    this.cepEditText = cepEditText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountCepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountCepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the new root instead of the parent; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_open_account_cep, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountCepBinding bind(@NonNull View rootView) {
    int id;
    // For example, if cepLayout is found but cepEditText is not, the block exits with id set to
    // R.id.cepEditText, and confirmButton is never searched.
    missingId: {
      id = R.id.cepLayout;
      TextInputLayout cepLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepLayout == null) {
        break missingId;
      }

      id = R.id.cepEditText;
      TextInputEditText cepEditText = ViewBindings.findChildViewById(rootView, id);
      if (cepEditText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CustomPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or the cast throws.
      return new OpenAccountCepBinding((LinearLayout) rootView, cepLayout, cepEditText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
