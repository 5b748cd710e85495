/*
 * Wraps the LinearLayout root of item_gift_header with no bound children. bind only casts the
 * root, so a missing child can never make it throw.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the root of item_gift_header, the header row of the Easy Car gift path.
 */
public final class ItemGiftHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGiftHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is unannotated. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemGiftHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the header root itself.
    View root = inflater.inflate(R.layout.item_gift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftHeaderBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemGiftHeaderBinding((LinearLayout) rootView);
  }
}
