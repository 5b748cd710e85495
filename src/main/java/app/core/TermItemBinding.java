/*
 * Binds one term_item row: bind resolves the wrapper layout and the name and status text views
 * under the row root, and returns a binding only when all three exist. The class does not
 * implement ViewBinding, so getRoot is a plain method and instances cannot be passed where that
 * interface is expected.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of term_item: one term row.
 */
public final class TermItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout termWrapper;

  @NonNull
  public final TextView tvTermName;

  @NonNull
  public final TextView tvTermStatus;

  private TermItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout termWrapper, @NonNull TextView tvTermName, @NonNull TextView tvTermStatus) {
    this.rootView = rootView;
    this.termWrapper = termWrapper;
    this.tvTermName = tvTermName;
    this.tvTermStatus = tvTermStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row's XML layout params resolve against it.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the exception names the first of termWrapper,
    // tvTermName and tvTermStatus that is absent.
    missingId: {
      id = R.id.termWrapper;
      LinearLayout termWrapper = ViewBindings.findChildViewById(rootView, id);
      if (termWrapper == null) {
        break missingId;
      }

      id = R.id.tvTermName;
      TextView tvTermName = ViewBindings.findChildViewById(rootView, id);
      if (tvTermName == null) {
        break missingId;
      }

      id = R.id.tvTermStatus;
      TextView tvTermStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTermStatus == null) {
        break missingId;
      }

      return new TermItemBinding((LinearLayout) rootView, termWrapper, tvTermName, tvTermStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
