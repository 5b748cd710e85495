/*
 * Binds activity_first_access under a FrameLayout root. It holds an included toolbar as a
 * ToolbarInfoBinding, a help button kept as plain View, and a ProgressBar. bind resolves the three
 * IDs in that order, stops at the first absent one and throws a NullPointerException naming it.
 * Only when all three resolve does it build the object.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_first_access: FirstAccessActivity's toolbar, fragment container, help button and progress view.
 */
public final class ActivityFirstAccessBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarInfoBinding toolbarLayout;

  @NonNull
  public final View helpButton;

  @NonNull
  public final ProgressBar progress;

  private ActivityFirstAccessBinding(@NonNull FrameLayout rootView, @NonNull ToolbarInfoBinding toolbarLayout, @NonNull View helpButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.helpButton = helpButton;
    this.progress = progress;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent.
    // Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Named binding_toolbarLayout because toolbarLayout already names the raw included view. The
      // nested binding's lookups run here, and any exception from them passes straight out.
      ToolbarInfoBinding binding_toolbarLayout = ToolbarInfoBinding.bind(toolbarLayout);

      id = R.id.helpButton;
      View helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityFirstAccessBinding((FrameLayout) rootView, binding_toolbarLayout, helpButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
