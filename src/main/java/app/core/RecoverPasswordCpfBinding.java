/*
 * Gives typed access to the CPF step of password recovery, fragment_recover_password_cpf: the text
 * input layout, its edit text and the submit button. inflate builds the layout and hands the root
 * to bind. bind finds the three views in order and builds the holder, or throws naming the first
 * id that is missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_recover_password_cpf: the CPF step of password recovery.
 */
public final class RecoverPasswordCpfBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Material wrapper around cpfInput, where a hint or error for the field is shown; the typed
   * text itself is read from cpfInput.
   */
  @NonNull
  public final TextInputLayout cpfInputLayout;

  @NonNull
  public final TextInputEditText cpfInput;

  /**
   * bind assigns the view found under submitButton to this custom class. A view of any other class
   * under that id throws ClassCastException at that assignment.
   */
  @NonNull
  public final CustomPrimaryButton submitButton;

  private RecoverPasswordCpfBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout cpfInputLayout, @NonNull TextInputEditText cpfInput, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.cpfInputLayout = cpfInputLayout;
    this.cpfInput = cpfInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordCpfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverPasswordCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. The optional parent only shapes its
    // layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_recover_password_cpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPasswordCpfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpfInputLayout;
      TextInputLayout cpfInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfInputLayout == null) {
        break missingId;
      }

      id = R.id.cpfInput;
      TextInputEditText cpfInput = ViewBindings.findChildViewById(rootView, id);
      if (cpfInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new RecoverPasswordCpfBinding((LinearLayout) rootView, cpfInputLayout, cpfInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
