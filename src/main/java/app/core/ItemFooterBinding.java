/*
 * Wraps the item_footer layout, whose LinearLayout root has no bound child views. bind therefore
 * only casts the root and never throws the missing-view NullPointerException that the other
 * bindings use.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_footer: the top row of the bank accounts list.
 */
public final class ItemFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the footer root itself; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout; no child view is checked.
    return new ItemFooterBinding((LinearLayout) rootView);
  }
}
