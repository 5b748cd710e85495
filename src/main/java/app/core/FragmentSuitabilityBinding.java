/*
 * Binds the investor profile screen's profile text, its description and the continue button to
 * final fields read straight from the layout. Each inflate path inflates the layout without
 * attaching it, adds the root to the parent if asked, and passes it to bind. bind checks the three
 * ids in order and constructs the binding only if all exist; otherwise it throws with the first
 * absent id's resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_suitability: the investor profile screen.
 */
public final class FragmentSuitabilityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final TextView profileDescriptionText;

  @NonNull
  public final Button continueButton;

  private FragmentSuitabilityBinding(@NonNull LinearLayout rootView, @NonNull TextView profileText, @NonNull TextView profileDescriptionText, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.profileText = profileText;
    this.profileDescriptionText = profileDescriptionText;
    this.continueButton = continueButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuitabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuitabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation through addView, so the inflater returns the layout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_suitability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuitabilityBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id that was last looked up; a missing profileDescriptionText leaves
    // id at R.id.profileDescriptionText.
    missingId: {
      id = R.id.profileText;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.profileDescriptionText;
      TextView profileDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (profileDescriptionText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSuitabilityBinding((LinearLayout) rootView, profileText, profileDescriptionText, continueButton);
    }
    // getResourceName gives the readable package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
