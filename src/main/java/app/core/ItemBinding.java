/*
 * Binds the item layout: a FrameLayout root, the ConstraintLayout clItemWrapper and the TextView
 * tvItemName. It implements ViewBinding, so getRoot is the interface method and the binding can be
 * passed wherever a ViewBinding is expected. inflate passes the tree to bind, which resolves the
 * wrapper and then the name, and throws NullPointerException naming the first one missing.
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
 * View binding of item: one row of a string list, its clickable wrapper and the item name.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItemWrapper;

  @NonNull
  public final TextView tvItemName;

  private ItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItemWrapper, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.clItemWrapper = clItemWrapper;
    this.tvItemName = tvItemName;
  }

  /**
   * Declared as FrameLayout, which narrows the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the item root. The parent, if any, only supplies layout
    // params until addView attaches the root.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // The id set before each lookup is the one the message reports after a break.
    missingId: {
      id = R.id.clItemWrapper;
      ConstraintLayout clItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clItemWrapper == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemBinding((FrameLayout) rootView, clItemWrapper, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
