/*
 * Ties the views of R.layout.fragment_first_access to typed fields. bind finds the home button,
 * the tooltip icon and the invest card view below the root, then binds that card with
 * ShareButtonBinding, so the card's own views are reached through investButton.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_first_access: the first access how-to-invest screen: home, tooltip and the invest card's share button.
 */
public final class FirstAccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final ImageView tooltipButton;

  @NonNull
  public final ShareButtonBinding investButton;

  private FirstAccessBinding(@NonNull LinearLayout rootView, @NonNull Button homeButton, @NonNull ImageView tooltipButton, @NonNull ShareButtonBinding investButton) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.tooltipButton = tooltipButton;
    this.investButton = investButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. The root is added afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_first_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstAccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the first missing view's ID for the message
    // below.
    missingId: {
      id = R.id.homeButton;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.tooltipButton;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      id = R.id.investButton;
      View investButton = ViewBindings.findChildViewById(rootView, id);
      if (investButton == null) {
        break missingId;
      }
      // The included card is bound by ShareButtonBinding, whose own checks can throw for views
      // missing inside the card, outside this block's missing-ID handling.
      ShareButtonBinding binding_investButton = ShareButtonBinding.bind(investButton);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FirstAccessBinding((LinearLayout) rootView, homeButton, tooltipButton, binding_investButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
