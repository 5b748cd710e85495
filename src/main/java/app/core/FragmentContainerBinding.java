/*
 * Binding for a layout whose root is itself the fragment container, so no child lookup is done.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentContainerBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootView;

  public FragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException naming the parameter; the casts below make both
    // fields the same view and throw ClassCastException for a non-ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
