/*
 * Ties the views of R.layout.employment to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds the employer input layout, its text field and the next button
 * below that root. A binding is returned only when all three are present.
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
 * Holds the views of employment, the employer screen of the cadastral update.
 */
public final class EmploymentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout employerLayout;

  @NonNull
  public final TextInputEditText employerField;

  @NonNull
  public final Button nextButton;

  private EmploymentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout employerLayout, @NonNull TextInputEditText employerField, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.employerLayout = employerLayout;
    this.employerField = employerField;
    this.nextButton = nextButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters. The root
    // is added by hand below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.employment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID last looked up, so breaking out leaves the missing view's ID for the message
    // below; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.employerLayout;
      TextInputLayout employerLayout = ViewBindings.findChildViewById(rootView, id);
      if (employerLayout == null) {
        break missingId;
      }
      id = R.id.employerField;
      TextInputEditText employerField = ViewBindings.findChildViewById(rootView, id);
      if (employerField == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new EmploymentBinding((LinearLayout) rootView, employerLayout, employerField, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
