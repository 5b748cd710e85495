/*
 * Binds the Easy Car layout whose only tracked child, the link view, is optional. Unlike the other
 * bindings, bind never throws for a missing child: it stores whatever the lookup returns, possibly
 * null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of fragment_easy_car; the link to the Easy Car app is present only in some layouts.
 */
public final class FragmentEasyCarBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final View linkToEasyCarApp;

  private FragmentEasyCarBinding(@NonNull LinearLayout rootView, @Nullable View linkToEasyCarApp) {
    this.rootView = rootView;
    this.linkToEasyCarApp = linkToEasyCarApp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyCarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyCarBinding bind(@NonNull View rootView) {
    // No null check here: a layout without linkToEasyCarApp still binds and the field stays null,
    // so callers must test it before use.
    View linkToEasyCarApp = ViewBindings.findChildViewById(rootView, R.id.linkToEasyCarApp);
    // The cast to LinearLayout is the only way this method can fail.
    return new FragmentEasyCarBinding((LinearLayout) rootView, linkToEasyCarApp);
  }
}
