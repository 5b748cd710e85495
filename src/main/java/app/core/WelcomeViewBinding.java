/*
 * Binds welcome_view, the home card with a welcome container, two buttons and an included invest
 * action. inflate inflates the layout and optionally attaches it, then bind looks the four
 * children up by id in order. The last child is an included layout wrapped in ShareActionBinding,
 * and the holder is built only when all four are found. Otherwise bind throws NullPointerException
 * carrying the first missing id's resource name.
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

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of welcome_view: the home welcome card for users without investments.
 */
public final class WelcomeViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout welcomeContainer;

  @NonNull
  public final Button btStepByStep;

  @NonNull
  public final Button btHowToInvest;

  /**
   * Exposed as the included layout's binding rather than the view found under investButton.
   */
  @NonNull
  public final ShareActionBinding investButton;

  private WelcomeViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout welcomeContainer, @NonNull Button btStepByStep, @NonNull Button btHowToInvest, @NonNull ShareActionBinding investButton) {
    this.rootView = rootView;
    this.welcomeContainer = welcomeContainer;
    this.btStepByStep = btStepByStep;
    this.btHowToInvest = btHowToInvest;
    this.investButton = investButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, so bind gets this layout's root; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcomeContainer;
      LinearLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      id = R.id.btStepByStep;
      Button btStepByStep = ViewBindings.findChildViewById(rootView, id);
      if (btStepByStep == null) {
        break missingId;
      }

      id = R.id.btHowToInvest;
      Button btHowToInvest = ViewBindings.findChildViewById(rootView, id);
      if (btHowToInvest == null) {
        break missingId;
      }

      id = R.id.investButton;
      View investButton = ViewBindings.findChildViewById(rootView, id);
      if (investButton == null) {
        break missingId;
      }
      // Any exception from ShareActionBinding.bind passes straight out of this method, skipping
      // the missing-id message below.
      ShareActionBinding binding_investButton = ShareActionBinding.bind(investButton);

      return new WelcomeViewBinding((LinearLayout) rootView, welcomeContainer, btStepByStep, btHowToInvest, binding_investButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
