/*
 * Gives typed access to the code text and the close and confirm buttons of the
 * easy_car_program_setup_conclusion layout. inflate builds the layout and passes its root to bind.
 * bind finds the three children by id and builds the binding only when all are present. Only the
 * three-argument inflate exists, so a caller that wants a detached view passes null and false.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of easy_car_program_setup_conclusion: the program code with its close and confirm buttons.
 */
public final class EasyCarProgramSetupConclusionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  private EasyCarProgramSetupConclusionBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTextView, @NonNull Button closeButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.codeTextView = codeTextView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarProgramSetupConclusionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always unattached here, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.easy_car_program_setup_conclusion, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarProgramSetupConclusionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so a break leaves id at the first absent view; for example, it
      // is closeButton when both buttons are missing.
      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new EasyCarProgramSetupConclusionBinding((LinearLayout) rootView, codeTextView, closeButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
