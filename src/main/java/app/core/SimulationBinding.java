/*
 * View binding for activity_simulation: a LinearLayout root holding a fragment_container child and
 * a toolbar. bind looks up fragment_container and wraps it with FragmentContainerBinding.bind,
 * then looks up the toolbar; a missing ID ends in a NullPointerException that names it. The root
 * also serves as contentLayout.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allato.rci.rciinvestidor.R;

public final class SimulationBinding {
  @NonNull
  public final FragmentContainerBinding fragmentContainer;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  public SimulationBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerBinding fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root itself; when attaching is
    // requested, addView does it.
    View root = inflater.inflate(R.layout.activity_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The nested binding is built before the toolbar lookup, so a fragment_container that is not
      // a ConstraintLayout throws ClassCastException even if the toolbar is also missing.
      FragmentContainerBinding binding_fragmentContainer = FragmentContainerBinding.bind(fragmentContainer);
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child, so it and rootView are the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new SimulationBinding((LinearLayout) rootView, binding_fragmentContainer, toolbar,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
