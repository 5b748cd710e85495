/*
 * Binds activity_cadastral_update under a LinearLayout root. It holds an included toolbar, wrapped
 * in its own ToolbarCadastralUpdateBinding, and a loading overlay view. inflate passes the new
 * view to bind, which needs both IDs present and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of activity_cadastral_update: the toolbar, the fragment container and the loading overlay.
 */
public final class ActivityCadastralUpdateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCadastralUpdateBinding toolbarInclude;

  @NonNull
  public final View loadingOverlay;

  private ActivityCadastralUpdateBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCadastralUpdateBinding toolbarInclude, @NonNull View loadingOverlay) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.loadingOverlay = loadingOverlay;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadastralUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastralUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cadastral_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadastralUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarInclude;
      // Found with the root's own findViewById, which can also match the root itself. The overlay
      // below is looked up with ViewBindings.findChildViewById instead.
      View toolbarIncludeView = rootView.findViewById(id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      // The included view is bound by its own binding class. Any exception from that bind leaves
      // this method as is, without the missing-ID message below.
      ToolbarCadastralUpdateBinding toolbarInclude = ToolbarCadastralUpdateBinding.bind(toolbarIncludeView);
      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      return new ActivityCadastralUpdateBinding((LinearLayout) rootView, toolbarInclude, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
