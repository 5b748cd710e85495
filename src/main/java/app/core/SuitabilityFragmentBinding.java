/*
 * Turns an inflated suitability_fragment tree into typed references: inflate produces the tree and
 * passes its root to bind, which looks up the question container, the footer and the confirm
 * button once each. A binding is built only when all three are found, so every public field is
 * non-null for its lifetime. Otherwise bind throws, naming the first id it could not find.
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
 * View binding of suitability_fragment: the container the questions are added to, and the footer with the confirm button.
 */
public final class SuitabilityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionsContainer;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final CustomPrimaryButton button;

  private SuitabilityFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout questionsContainer, @NonNull LinearLayout footer, @NonNull CustomPrimaryButton button) {
    this.rootView = rootView;
    this.questionsContainer = questionsContainer;
    this.footer = footer;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuitabilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuitabilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params from the XML resolve against it, and
    // attaching happens in the next step. With attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.suitability_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuitabilityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so after a break id holds the view
    // that was missing. If questionsContainer and footer are both absent, only questionsContainer
    // is reported.
    missingId: {
      id = R.id.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.button;
      CustomPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here even when all children exist.
      return new SuitabilityFragmentBinding((LinearLayout) rootView, questionsContainer, footer, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
