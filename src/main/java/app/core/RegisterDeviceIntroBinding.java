/*
 * Binds register_device_intro, whose only required child is button, under a LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind resolves that button and throws a
 * NullPointerException with its resource name when it is absent.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding of register_device_intro: the first step of device registration and its start button.
 */
public final class RegisterDeviceIntroBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPrimaryButton button;

  private RegisterDeviceIntroBinding(@NonNull LinearLayout rootView, @NonNull CustomPrimaryButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  /**
   * Implements ViewBinding, so code that handles bindings generically can obtain the root without
   * knowing this type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDeviceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout itself, even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.register_device_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDeviceIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      CustomPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here.
      return new RegisterDeviceIntroBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
