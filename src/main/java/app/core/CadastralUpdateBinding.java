/*
 * Inflates cadastral_update and holds its cellphone-changed view and the continue and back
 * buttons. CadastralUpdateEndProcessFragment inflates it in onCreateView, makes
 * cellphoneChangedView visible on a CellphoneChangedStep and wires continueButton to its activity.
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

/**
 * Holds the views of cadastral_update, the screens that open and close the cadastral update.
 */
public final class CadastralUpdateBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change its visibility and other View properties but nothing
   * specific to the layout's widget.
   */
  @NonNull
  public final View cellphoneChangedView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button backButton;

  private CadastralUpdateBinding(@NonNull LinearLayout rootView, @NonNull View cellphoneChangedView, @NonNull Button continueButton, @NonNull Button backButton) {
    this.rootView = rootView;
    this.cellphoneChangedView = cellphoneChangedView;
    this.continueButton = continueButton;
    this.backButton = backButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CadastralUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CadastralUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cadastral_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CadastralUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in the order cellphoneChangedView, continueButton, backButton, so when
      // several are absent the exception names the earliest.
      id = R.id.cellphoneChangedView;
      View cellphoneChangedView = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneChangedView == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      return new CadastralUpdateBinding((LinearLayout) rootView, cellphoneChangedView, continueButton, backButton);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
