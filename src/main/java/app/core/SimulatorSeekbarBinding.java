/*
 * Inflates simulator_seekbar straight into a given parent and binds four child views found under
 * it, in the order label, tip, seek bar, labels container; the parent itself serves as the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of simulator_seekbar (a merge layout inflated into the seek bar view): the filter label, the tip, the seek bar and the container of its step labels.
 */
public final class SimulatorSeekbarBinding implements ViewBinding {
  /**
   * The type is View rather than a layout class, because the root is whatever parent the views
   * were merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView tip;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout labelsContainer;

  private SimulatorSeekbarBinding(@NonNull View rootView, @NonNull TextView filterLabel, @NonNull TextView tip, @NonNull SeekBar seekBar, @NonNull LinearLayout labelsContainer) {
    this.rootView = rootView;
    this.filterLabel = filterLabel;
    this.tip = tip;
    this.seekBar = seekBar;
    this.labelsContainer = labelsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because a merge layout can only be inflated into an existing root and
   * attached to it.
   */
  @NonNull
  public static SimulatorSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This two-argument inflate attaches to parent because parent is non-null, so the children are
    // added to parent and bind receives parent rather than a new root.
    inflater.inflate(R.layout.simulator_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static SimulatorSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      // rootView is stored as given, without a cast, so any ViewGroup that holds the four views
      // can serve as the root.
      return new SimulatorSeekbarBinding(rootView, filterLabel, tip, seekBar, labelsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
