/*
 * Wraps the root of R.layout.footer_item, a layout with no views looked up by ID, so bind cannot
 * fail for a missing view.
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
 * View binding of footer_item: the loading footer of the notifications list.
 */
public final class FooterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. The root is added afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    // The only check is this cast, which throws ClassCastException when the root is not a
    // LinearLayout.
    return new FooterItemBinding((LinearLayout) rootView);
  }
}
