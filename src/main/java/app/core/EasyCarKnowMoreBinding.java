/*
 * Gives typed access to the close button, the pager and the dots row of the easy_car_know_more
 * layout. inflate builds the layout and hands its root to bind, which finds the three children by
 * id and builds the binding only when all are present. The pager gets no adapter here, and the
 * dots container gets no children.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of easy_car_know_more: the know-more pages and their dots.
 */
public final class EasyCarKnowMoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as LinearLayout, so the view with this id must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout dotsContainer;

  private EasyCarKnowMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ViewPager viewPager, @NonNull LinearLayout dotsContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewPager = viewPager;
    this.dotsContainer = dotsContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyCarKnowMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.easy_car_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarKnowMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout with any other root type throws
      // ClassCastException here.
      return new EasyCarKnowMoreBinding((LinearLayout) rootView, closeButton, viewPager, dotsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
