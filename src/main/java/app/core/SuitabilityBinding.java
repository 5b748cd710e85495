/*
 * Binds the activity_suitability layout: a fragment container wrapped in its own binding, a
 * security screen frame and a toolbar. inflate builds the layout unattached and optionally adds it
 * to the parent before calling bind. bind looks up each child in order and throws with the
 * resource name of the first missing one.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.allato.rci.rciinvestidor.R;

public final class SuitabilityBinding {

  public final LinearLayout rootView;

  public final FragmentContainerBinding fragmentContainer;

  public final FrameLayout securityScreen;

  public final Toolbar toolbar;

  /**
   * Same object as rootView; bind passes the one cast root for both fields.
   */
  public final LinearLayout rootLayout;

  public SuitabilityBinding(
      LinearLayout rootView,
      FragmentContainerBinding fragmentContainer,
      FrameLayout securityScreen,
      Toolbar toolbar,
      LinearLayout rootLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.securityScreen = securityScreen;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach, so the root gets no layout parameters from a parent.
   */
  public static SuitabilityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuitabilityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suitability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuitabilityBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.fragment_container;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // The container is looked up as an untyped view and handed to FragmentContainerBinding.bind,
      // so the field holds that nested binding rather than the view.
      FragmentContainerBinding binding_fragmentContainer =
          FragmentContainerBinding.bind(fragmentContainer);

      id = R.id.securityScreen;
      FrameLayout securityScreen = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (securityScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // One cast root fills both rootView and rootLayout, and a root that is not a LinearLayout
      // fails here.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new SuitabilityBinding(rootLayout, binding_fragmentContainer,
          securityScreen, toolbar, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
