/*
 * Gives typed access to the term's web view, error view and confirm button in the easy_car_term
 * layout. inflate builds the layout and hands its root to bind, which finds the three children by
 * id and builds the binding only if all exist. Nothing here loads the page or toggles the error
 * view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ObservableWebView;

/**
 * Holds the views of easy_car_term: the Easy Car term text, its error view and the confirm button.
 */
public final class EasyCarTermBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as ObservableWebView; a view of any other class under this id makes bind's assignment
   * throw ClassCastException.
   */
  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final View errorView;

  @NonNull
  public final Button confirmButton;

  private EasyCarTermBinding(@NonNull LinearLayout rootView, @NonNull ObservableWebView webView, @NonNull View errorView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.errorView = errorView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCarTermBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyCarTermBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached, so bind receives the layout root and can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.easy_car_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCarTermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.errorView;
      // Typed as a plain View, so any view class under errorView binds.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new EasyCarTermBinding((LinearLayout) rootView, webView, errorView, confirmButton);
    }
    // Only the first missing view is named; the rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
