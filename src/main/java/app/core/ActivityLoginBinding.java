/*
 * Binds activity_login under a LinearLayout root. It holds an included toolbar as a
 * ToolbarSacBinding, two TextInputLayout and TextInputEditText pairs for CPF and password, a
 * CustomPrimaryButton to log in, a recover-password Button and a dismiss view. Both inflate
 * overloads end in bind, which resolves the eight IDs in order and builds the object only if every
 * one is present. The first absent ID ends the search with a NullPointerException carrying its
 * resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_login: LoginActivity's CPF and password form, its buttons and the included toolbar.
 */
public final class ActivityLoginBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarSacBinding includeToolbar;

  /**
   * Each layout and its edit text are bound as separate fields. The TextInputLayout shows the hint
   * and error, while the TextInputEditText holds the entered text.
   */
  @NonNull
  public final TextInputLayout tilCpf;

  @NonNull
  public final TextInputEditText etCpf;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Declared as CustomPrimaryButton, so bind throws ClassCastException if the view with ID
   * btnLogin is another class.
   */
  @NonNull
  public final CustomPrimaryButton btnLogin;

  @NonNull
  public final Button btnRecoverPassword;

  /**
   * Only View is required here, so btnDismiss can be any view class in the layout.
   */
  @NonNull
  public final View btnDismiss;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ToolbarSacBinding includeToolbar, @NonNull TextInputLayout tilCpf, @NonNull TextInputEditText etCpf, @NonNull TextInputLayout tilPassword, @NonNull TextInputEditText etPassword, @NonNull CustomPrimaryButton btnLogin, @NonNull Button btnRecoverPassword, @NonNull View btnDismiss) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tilCpf = tilCpf;
    this.etCpf = etCpf;
    this.tilPassword = tilPassword;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.btnRecoverPassword = btnRecoverPassword;
    this.btnDismiss = btnDismiss;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs; with
    // true the inflater would return the parent instead. Attaching is then done by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound first. Exceptions from ToolbarSacBinding.bind pass out
      // directly and skip the remaining lookups.
      ToolbarSacBinding binding_includeToolbar = ToolbarSacBinding.bind(includeToolbar);

      id = R.id.tilCpf;
      TextInputLayout tilCpf = ViewBindings.findChildViewById(rootView, id);
      if (tilCpf == null) {
        break missingId;
      }

      id = R.id.etCpf;
      TextInputEditText etCpf = ViewBindings.findChildViewById(rootView, id);
      if (etCpf == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CustomPrimaryButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRecoverPassword;
      Button btnRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoverPassword == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      View btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, binding_includeToolbar, tilCpf, etCpf, tilPassword, etPassword, btnLogin, btnRecoverPassword, btnDismiss);
    }
    // Runs only after a break, when id holds the failing ID. For example, if the password field is
    // absent, id is R.id.etPassword, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
