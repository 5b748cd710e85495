/*
 * Gives typed access to the promotional code progression layout: the bonus and active-code texts,
 * the percentage text, the progress bar and the back button. inflate builds
 * promotional_code_progression and hands the root to bind. bind resolves the five children in
 * order and returns the holder only if each one is present. Callers fill the texts and the bar,
 * and wire the button, through the public fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of promotional_code_progression: the promotional code progression screen.
 */
public final class PromotionalCodeProgressionBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalBonusText;

  @NonNull
  public final TextView activeCodesText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button backButton;

  private PromotionalCodeProgressionBinding(@NonNull LinearLayout rootView, @NonNull TextView totalBonusText, @NonNull TextView activeCodesText, @NonNull TextView percentageText, @NonNull ProgressBar progressBar, @NonNull Button backButton) {
    this.rootView = rootView;
    this.totalBonusText = totalBonusText;
    this.activeCodesText = activeCodesText;
    this.percentageText = percentageText;
    this.progressBar = progressBar;
    this.backButton = backButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalCodeProgressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalCodeProgressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The actual attaching happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.promotional_code_progression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalCodeProgressionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // names exactly that view. Example: if percentageText is absent, totalBonusText and
    // activeCodesText are found, and id is R.id.percentageText at the break. The exception names
    // that id, and progressBar and backButton are never looked up.
    int id;
    missingId: {
      id = R.id.totalBonusText;
      TextView totalBonusText = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusText == null) {
        break missingId;
      }

      id = R.id.activeCodesText;
      TextView activeCodesText = ViewBindings.findChildViewById(rootView, id);
      if (activeCodesText == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new PromotionalCodeProgressionBinding((LinearLayout) rootView, totalBonusText, activeCodesText, percentageText, progressBar, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
