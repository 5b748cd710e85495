/*
 * Inflates cadastral_update_profession and holds the occupation input layout, its edit text and
 * the continue button. inflate hands the parsed root to bind, which looks up the three views by ID
 * and returns the holder only when all exist; otherwise it throws a NullPointerException naming
 * the first absent ID.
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
 * Holds the views of cadastral_update_profession, the occupation screen of the cadastral update.
 */
public final class CadastralUpdateProfessionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout occupationLayout;

  @NonNull
  public final TextInputEditText occupationInput;

  @NonNull
  public final Button continueButton;

  private CadastralUpdateProfessionBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout occupationLayout, @NonNull TextInputEditText occupationInput, @NonNull Button continueButton) {
    // Assigned once here; every field is final, so a holder always refers to the views it was
    // built with.
    this.rootView = rootView;
    this.occupationLayout = occupationLayout;
    this.occupationInput = occupationInput;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadastralUpdateProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadastralUpdateProfessionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cadastral_update_profession, parent, false);
    // With attachToParent true and a null parent, this call fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadastralUpdateProfessionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.occupationLayout;
      TextInputLayout occupationLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupationLayout == null) {
        break missingId;
      }
      id = R.id.occupationInput;
      TextInputEditText occupationInput = ViewBindings.findChildViewById(rootView, id);
      if (occupationInput == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed.
      return new CadastralUpdateProfessionBinding((LinearLayout) rootView, occupationLayout, occupationInput, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without a required ID fails at bind time instead
    // of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
