/*
 * Wraps the front-photo layout and exposes its root plus the camera and gallery buttons as
 * non-null fields. OpenAccountDocumentFrontFragment inflates it unattached into its container,
 * sets the click listeners in onViewCreated and clears the binding in onDestroyView. bind does the
 * lookups for every path.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_open_account_document_front: the front-photo step of account opening: take the photo with the camera or pick it from the gallery.
 */
public final class OpenAccountDocumentFrontBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button galleryButton;

  private OpenAccountDocumentFrontBinding(@NonNull LinearLayout rootView, @NonNull Button cameraButton, @NonNull Button galleryButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAccountDocumentFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenAccountDocumentFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does, which means attachToParent true
    // requires a parent.
    View root = inflater.inflate(R.layout.fragment_open_account_document_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenAccountDocumentFrontBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id still set to its ID; when galleryButton alone is
    // missing, id is R.id.galleryButton and the message names it.
    missingId: {
      id = R.id.cameraButton;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OpenAccountDocumentFrontBinding((LinearLayout) rootView, cameraButton, galleryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
