/*
 * Finds the toolbar, close button and progress container of an inflated activity_transfer layout
 * and keeps them with the root ConstraintLayout. Either inflate overload builds the tree and hands
 * the root to bind. bind checks the three views in order and throws, naming the first missing one,
 * so the fields are never null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_transfer: toolbar, close button and progress view of TransferActivity.
 */
public final class ActivityTransferBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout progress;

  private ActivityTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageButton closeButton, @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.progress = progress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the root while still applying the parent's layout
    // params. The explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // progress is looked up as a FrameLayout. If that view is absent, id is R.id.progress and
      // the exception below names it.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind only accepts a tree whose root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityTransferBinding((ConstraintLayout) rootView, toolbar, closeButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
