/*
 * Binds the full-name step's layout to fields. inflate creates the views, and bind finds the name
 * layout, the name input and the continue button, in that order, under the given root. The first
 * id not found is turned into its resource name and reported in a NullPointerException, so no
 * binding exists with a missing view. getRoot hands back the root, which a fragment or dialog can
 * return as its content.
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
 * View binding of fragment_open_account_username: the full-name step of account opening: the name field and the continue button.
 */
public final class OpenAccountUsernameBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final CustomPrimaryButton continueButton;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private OpenAccountUsernameBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameInput, @NonNull CustomPrimaryButton continueButton) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view. The explicit
    // addView below does the adding when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_account_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountUsernameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break the id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new OpenAccountUsernameBinding((LinearLayout) rootView, nameLayout, nameInput, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
