/*
 * Binds the user_data layout: a ScrollView root holding the dataList container and the
 * updateDataButton. inflate inflates and optionally attaches, then bind finds both children by id
 * and builds the holder, or throws naming the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of user_data: the rows of the customer's data and the update button.
 */
public final class UserDataBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dataList;

  /**
   * Typed as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View updateDataButton;

  private UserDataBinding(@NonNull ScrollView rootView, @NonNull LinearLayout dataList, @NonNull View updateDataButton) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.updateDataButton = updateDataButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataList;
      LinearLayout dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.updateDataButton;
      View updateDataButton = ViewBindings.findChildViewById(rootView, id);
      if (updateDataButton == null) {
        break missingId;
      }

      // The root must be the layout's ScrollView; any other view type fails this cast with
      // ClassCastException.
      return new UserDataBinding((ScrollView) rootView, dataList, updateDataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
