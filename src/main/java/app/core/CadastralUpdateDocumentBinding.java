/*
 * Inflates cadastral_update_document and holds its info text, the document input layout with its
 * edit text, and a CustomPrimaryButton for submitting. The two inflate overloads end in bind,
 * which resolves the four child views by ID and wraps them with the root, or throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of cadastral_update_document, the document-number check of the cadastral update.
 */
public final class CadastralUpdateDocumentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView documentInfoText;

  @NonNull
  public final TextInputLayout documentLayout;

  @NonNull
  public final TextInputEditText documentInput;

  /**
   * Declared as CustomPrimaryButton, so the view with ID submitButton in this layout must be that
   * class, unlike the plain Button under the same ID in the e-mail and phone layouts.
   */
  @NonNull
  public final CustomPrimaryButton submitButton;

  private CadastralUpdateDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView documentInfoText, @NonNull TextInputLayout documentLayout, @NonNull TextInputEditText documentInput, @NonNull CustomPrimaryButton submitButton) {
    this.rootView = rootView;
    this.documentInfoText = documentInfoText;
    this.documentLayout = documentLayout;
    this.documentInput = documentInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadastralUpdateDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadastralUpdateDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the layout root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.cadastral_update_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadastralUpdateDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.documentInfoText;
      TextView documentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (documentInfoText == null) {
        break missingId;
      }
      id = R.id.documentLayout;
      TextInputLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }
      id = R.id.documentInput;
      TextInputEditText documentInput = ViewBindings.findChildViewById(rootView, id);
      if (documentInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      // The lookup's generic result is assigned to CustomPrimaryButton, so a view of another class
      // under this ID fails with ClassCastException, not the NullPointerException below.
      CustomPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new CadastralUpdateDocumentBinding((LinearLayout) rootView, documentInfoText, documentLayout, documentInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
