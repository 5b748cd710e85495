/*
 * Binds one goal_item row. inflate builds it, and bind finds the ConstraintLayout wrapper and the
 * label TextView under the FrameLayout root. getRoot hands that root back through the ViewBinding
 * interface, so generic code can use it. The wrapper is looked up before the label, so when both
 * are missing the error names the wrapper.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of goal_item: one goal row, its clickable wrapper and label.
 */
public final class GoalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final TextView tvLabel;

  private GoalItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout wrapper, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.wrapper = wrapper;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is left detached and the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException.
      return new GoalItemBinding((FrameLayout) rootView, wrapper, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
