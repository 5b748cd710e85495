/*
 * Binds activity_camera_document under a FrameLayout root. It holds the included toolbar as an
 * OpenAccountToolbarBinding, the cameraView FrameLayout, the captureBackground view and the
 * captureButton ImageView. Both inflate paths end in bind, which builds the object only after all
 * four IDs resolve. Otherwise bind throws a NullPointerException with the first missing ID's
 * resource name.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_camera_document: the document camera screen: toolbar, camera preview area and the capture button over its background.
 */
public final class ActivityCameraDocumentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OpenAccountToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout cameraView;

  @NonNull
  public final View captureBackground;

  @NonNull
  public final ImageView captureButton;

  private ActivityCameraDocumentBinding(@NonNull FrameLayout rootView, @NonNull OpenAccountToolbarBinding toolbarLayout, @NonNull FrameLayout cameraView, @NonNull View captureBackground, @NonNull ImageView captureButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.cameraView = cameraView;
    this.captureBackground = captureBackground;
    this.captureButton = captureButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: the parent only supplies layout params, and the returned view stays the
    // layout's own root for bind. Attaching is done below when requested, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_camera_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups. So an exception from
      // OpenAccountToolbarBinding.bind surfaces first, even if a later ID here is also missing.
      OpenAccountToolbarBinding toolbarLayout = OpenAccountToolbarBinding.bind(toolbarLayoutView);

      id = R.id.cameraView;
      FrameLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureBackground;
      View captureBackground = ViewBindings.findChildViewById(rootView, id);
      if (captureBackground == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ActivityCameraDocumentBinding((FrameLayout) rootView, toolbarLayout, cameraView, captureBackground, captureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
