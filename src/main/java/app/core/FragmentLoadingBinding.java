/*
 * Binds the loading layout, whose root is a RelativeLayout rather than the LinearLayout used by
 * the other bindings, and its single required image. The root is kept in a public field and also
 * returned by getRoot, and the constructor is public, so instances can be built without going
 * through bind.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allato.rci.rciinvestidor.R;

/**
 * Views of fragment_loading, the full-screen loading dialog of LoadingDialogFragment: the image
 * that it flips through the loading drawables.
 */
public final class FragmentLoadingBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView loadingBackground;

  public FragmentLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingBackground) {
    this.root = rootView;
    this.loadingBackground = loadingBackground;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this method's control; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // With one required view a plain if replaces the labeled block, and the error is raised
    // inline.
    int id = R.id.loadingBackground;
    // The explicit cast matches the generic result of findChildViewById; a non-ImageView under
    // this id throws ClassCastException.
    ImageView loadingBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (loadingBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new FragmentLoadingBinding((RelativeLayout) rootView, loadingBackground);
  }
}
