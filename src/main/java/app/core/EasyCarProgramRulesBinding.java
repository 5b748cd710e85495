/*
 * Gives typed access to the single action button of the easy_car_program_rules layout. inflate
 * builds the layout and passes its root to bind, which looks up the button by id and constructs
 * the binding only when it exists.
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

/**
 * Holds the views of easy_car_program_rules, the Easy Car program rules screen.
 */
public final class EasyCarProgramRulesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionView;

  private EasyCarProgramRulesBinding(@NonNull LinearLayout rootView, @NonNull Button actionView) {
    this.rootView = rootView;
    this.actionView = actionView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarProgramRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyCarProgramRulesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root, which it casts to LinearLayout.
    View root = inflater.inflate(R.layout.easy_car_program_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarProgramRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a failed lookup always reports actionView.
      id = R.id.actionView;
      Button actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      return new EasyCarProgramRulesBinding((LinearLayout) rootView, actionView);
    }
    // The message holds the full resource name, which ends in id/actionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
