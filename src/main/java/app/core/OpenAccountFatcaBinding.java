/*
 * Wraps the FATCA step layout, exposing its root, the yes/no switch, the answer text, the info
 * image and the continue button as non-null fields. Both inflate overloads build the tree and
 * delegate to bind, which checks the four children in turn and constructs the binding only when
 * none is missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_fatca: the FATCA step of account opening: the yes/no switch, its answer text, the info button and the continue button.
 */
public final class OpenAccountFatcaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat fatcaSwitch;

  @NonNull
  public final TextView fatcaAnswerText;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final CustomPrimaryButton continueButton;

  private OpenAccountFatcaBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat fatcaSwitch, @NonNull TextView fatcaAnswerText, @NonNull ImageView infoButton, @NonNull CustomPrimaryButton continueButton) {
    this.rootView = rootView;
    this.fatcaSwitch = fatcaSwitch;
    this.fatcaAnswerText = fatcaAnswerText;
    this.infoButton = infoButton;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountFatcaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountFatcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters here; attaching happens in the next step,
    // and asking for it with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_open_account_fatca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountFatcaBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked as switch, answer text, info button, continue button; the first one absent
    // ends the block with id set to it, so missing both infoButton and continueButton reports only
    // infoButton.
    missingId: {
      id = R.id.fatcaSwitch;
      SwitchCompat fatcaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fatcaSwitch == null) {
        break missingId;
      }

      id = R.id.fatcaAnswerText;
      TextView fatcaAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (fatcaAnswerText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the four children are already known to be non-null.
      return new OpenAccountFatcaBinding((LinearLayout) rootView, fatcaSwitch, fatcaAnswerText, infoButton, continueButton);
    }
    // The name comes from the view's own resources, so the message shows the full resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
