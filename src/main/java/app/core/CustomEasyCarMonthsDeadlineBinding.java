/*
 * Inflates or wraps the custom_easy_car_months_deadline layout and checks that both row containers
 * exist, keeping them with the root in final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so an instance never holds a null row; a layout without
 * either row fails in bind with a NullPointerException naming that row's resource.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of custom_easy_car_months_deadline: the two rows the month buttons are added to.
 */
public final class CustomEasyCarMonthsDeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  private CustomEasyCarMonthsDeadlineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEasyCarMonthsDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEasyCarMonthsDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when attaching, so the parent only
    // supplies layout params; addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_easy_car_months_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEasyCarMonthsDeadlineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error; id always holds the last id tried, so with
    // firstRow found and secondRow absent the message names secondRow.
    missingId: {
      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new CustomEasyCarMonthsDeadlineBinding((LinearLayout) rootView, firstRow, secondRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
