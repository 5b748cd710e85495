/*
 * Binds the politically-exposed-person step's switch, its label, the info icon and the next button
 * to final fields, so a fragment reaches them without repeated lookups. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, and hands the root
 * to bind. bind checks the four ids in order and builds the binding only when all are present; the
 * first absent id is reported in the thrown exception.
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
 * View binding of fragment_open_account_ppe: the politically-exposed-person step of account opening.
 */
public final class FragmentOpenAccountPpeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat ppeSwitch;

  @NonNull
  public final TextView ppeSwitchLabel;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final CustomPrimaryButton nextButton;

  private FragmentOpenAccountPpeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat ppeSwitch, @NonNull TextView ppeSwitchLabel, @NonNull ImageView infoButton, @NonNull CustomPrimaryButton nextButton) {
    this.rootView = rootView;
    this.ppeSwitch = ppeSwitch;
    this.ppeSwitchLabel = ppeSwitchLabel;
    this.infoButton = infoButton;
    this.nextButton = nextButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenAccountPpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAccountPpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root rather
    // than the parent; attaching happens below through addView.
    View root = inflater.inflate(R.layout.fragment_open_account_ppe, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; the one-argument inflate passes false and never reaches
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAccountPpeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the missing view's id; for
    // example, a missing infoButton leaves id at R.id.infoButton.
    missingId: {
      id = R.id.ppeSwitch;
      SwitchCompat ppeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ppeSwitch == null) {
        break missingId;
      }

      id = R.id.ppeSwitchLabel;
      TextView ppeSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (ppeSwitchLabel == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CustomPrimaryButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException.
      return new FragmentOpenAccountPpeBinding((LinearLayout) rootView, ppeSwitch, ppeSwitchLabel, infoButton, nextButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
