/*
 * Binds the four children of activity_know_more under a LinearLayout root: toolbar, container,
 * viewPager and dotsLayout. inflate inflates and optionally attaches, then bind looks the children
 * up by id in that order. It builds the holder, or throws NullPointerException naming the first
 * missing id. The fields are final, so a holder always refers to the views found at bind time.
 */
package com.allato.rci.rciinvestidor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_know_more: KnowMoreActivity's toolbar, the square container that
 * shifts while paging, the pager and the row of page dots.
 */
public final class ActivityKnowMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout dotsLayout;

  private ActivityKnowMoreBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout container, @NonNull ViewPager viewPager,
      @NonNull LinearLayout dotsLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.viewPager = viewPager;
    this.dotsLayout = dotsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false: no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so bind always receives the layout's own root, since
    // inflate with attaching on returns the parent. With attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      return new ActivityKnowMoreBinding((LinearLayout) rootView, toolbar, container, viewPager,
          dotsLayout);
    }
    // getResourceName gives the full name, package and type included, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
