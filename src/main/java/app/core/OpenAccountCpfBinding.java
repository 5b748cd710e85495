/*
 * Wraps one inflated CPF-step layout and exposes its root and three required children as non-null
 * final fields. Both inflate overloads build the view tree and hand it to bind, which finds each
 * child by ID and constructs the binding only when all of them exist. bind also works on a view
 * inflated elsewhere.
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
 * View binding of fragment_open_account_cpf: the CPF step of account opening.
 */
public final class OpenAccountCpfBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout cpfLayout;

  @NonNull
  public final TextInputEditText cpfInput;

  @NonNull
  public final CustomPrimaryButton continueButton;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private OpenAccountCpfBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout cpfLayout, @NonNull TextInputEditText cpfInput, @NonNull CustomPrimaryButton continueButton) {
    this.rootView = rootView;
    this.cpfLayout = cpfLayout;
    this.cpfInput = cpfInput;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountCpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only for layout parameters; attaching happens
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open_account_cpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountCpfBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was missing; with
    // cpfLayout found and cpfInput absent, the message names cpfInput and continueButton is never
    // looked up.
    missingId: {
      id = R.id.cpfLayout;
      TextInputLayout cpfLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLayout == null) {
        break missingId;
      }

      id = R.id.cpfInput;
      TextInputEditText cpfInput = ViewBindings.findChildViewById(rootView, id);
      if (cpfInput == null) {
        break missingId;
      }

      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new OpenAccountCpfBinding((LinearLayout) rootView, cpfLayout, cpfInput, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
