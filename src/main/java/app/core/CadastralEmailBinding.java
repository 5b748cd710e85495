/*
 * Inflates the cadastral_email layout and keeps typed references to its e-mail input layout, its
 * edit text and its submit button. Both inflate methods end in bind, which looks up each view by
 * ID in a fixed order and either builds the holder or throws, so a holder is never built with a
 * view missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of cadastral_email, the cadastral-update e-mail screen.
 */
public final class CadastralEmailBinding {
  /**
   * Kept private and reached only through getRoot; it is the inflated view that bind cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button submitButton;

  private CadastralEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadastralEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadastralEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cadastral_email, parent, false);
    if (attachToParent) {
      // Adding here, instead of passing true to inflate, keeps the returned view the layout root
      // rather than the parent; a true flag with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadastralEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new CadastralEmailBinding((LinearLayout) rootView, emailLayout, emailInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
