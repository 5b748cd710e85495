/*
 * Inflates item_treasure_savings or binds an existing view, requiring a title, a value text and a
 * progress bar below the LinearLayout root. bind does all the lookups and is the only caller of
 * the private constructor. The inflate overloads differ only in whether a parent is given, and the
 * class does not implement ViewBinding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_treasure_savings: a treasury or savings row of the simulation result list.
 */
public final class ItemTreasureSavingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView treasureSavingsTitle;

  @NonNull
  public final TextView treasureSavingsValue;

  @NonNull
  public final ProgressBar treasureSavingsProgressBar;

  private ItemTreasureSavingsBinding(@NonNull LinearLayout rootView, @NonNull TextView treasureSavingsTitle, @NonNull TextView treasureSavingsValue, @NonNull ProgressBar treasureSavingsProgressBar) {
    this.rootView = rootView;
    this.treasureSavingsTitle = treasureSavingsTitle;
    this.treasureSavingsValue = treasureSavingsValue;
    this.treasureSavingsProgressBar = treasureSavingsProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because attach is false. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_treasure_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureSavingsBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out and leaves id on that view. For example, id is
    // R.id.treasureSavingsValue when the title is found but the value is not.
    missingId: {
      id = R.id.treasureSavingsTitle;
      TextView treasureSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (treasureSavingsTitle == null) {
        break missingId;
      }

      id = R.id.treasureSavingsValue;
      TextView treasureSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (treasureSavingsValue == null) {
        break missingId;
      }

      id = R.id.treasureSavingsProgressBar;
      // A view with this id but of another type fails the implicit cast with ClassCastException
      // instead of the missing-view error.
      ProgressBar treasureSavingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (treasureSavingsProgressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemTreasureSavingsBinding((LinearLayout) rootView, treasureSavingsTitle, treasureSavingsValue, treasureSavingsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
