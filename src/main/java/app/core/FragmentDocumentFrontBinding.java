/*
 * Exposes the nine views of the document photo layout: two image views, capture and photo buttons
 * typed as Button, continue and send buttons typed as CustomPrimaryButton, and a loading container
 * with its progress bar and text. Inflation always ends in bind, which looks the views up one by
 * one and throws a NullPointerException naming the first missing one, so callers never see a
 * partly bound instance. The binding holds references only; showing or hiding views is left to its
 * users.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of fragment_document_front: the document photo steps (front confirmation and back upload): preview, capture/continue buttons and the upload progress.
 */
public final class FragmentDocumentFrontBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final CustomPrimaryButton continueButton;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final CustomPrimaryButton sendButton;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private FragmentDocumentFrontBinding(@NonNull LinearLayout rootView, @NonNull ImageView previewImage, @NonNull ImageView documentImage, @NonNull Button captureButton, @NonNull CustomPrimaryButton continueButton, @NonNull Button photoButton, @NonNull CustomPrimaryButton sendButton, @NonNull LinearLayout loadingView, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.documentImage = documentImage;
    this.captureButton = captureButton;
    this.continueButton = continueButton;
    this.photoButton = photoButton;
    this.sendButton = sendButton;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater gets parent only for layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_document_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentFrontBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break from any of the nine checks leaves the failing id
    // available to the error path.
    missingId: {
      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.captureButton;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      CustomPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.photoButton;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      CustomPrimaryButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // loadingView is a LinearLayout like the root but is found by its own id beneath the root,
      // so it must be a distinct view in the layout.
      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // All nine views were found; the cast requires the layout's top element to be a
      // LinearLayout.
      return new FragmentDocumentFrontBinding((LinearLayout) rootView, previewImage, documentImage, captureButton, continueButton, photoButton, sendButton, loadingView, progressBar, progressText);
    }
    // Example: if progressBar is missing, eight lookups have passed, id holds R.id.progressBar and
    // the message names it; progressText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
