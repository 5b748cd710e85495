package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allato.rci.rciinvestidor.R;

/**
 * View of borderless_button, the title of CustomBorderlessTransparentUnderlineButton. The layout
 * is always inflated into the button, whose first child it becomes.
 */
public final class BorderlessButtonBinding {
  @NonNull
  public final TextView root;

  public BorderlessButtonBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static BorderlessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.borderless_button, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static BorderlessButtonBinding bind(@NonNull View rootView) {
    // The root is the only view, so a layout with another root type fails here.
    return new BorderlessButtonBinding((TextView) rootView);
  }
}
