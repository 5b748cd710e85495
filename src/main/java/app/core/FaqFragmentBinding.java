/*
 * Ties the FAQ screen's views from R.layout.faq_fragment to typed fields: inflate builds the
 * layout, and bind looks up the content view, search input, swipe-refresh layout and list below
 * the root. The binding exists only when all four are found; otherwise bind throws with the name
 * of the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of faq_fragment: the FAQ list with its search field.
 */
public final class FaqFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the content entry accepts any view class in the layout.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FaqFragmentBinding(@NonNull LinearLayout rootView, @NonNull View content, @NonNull TextInputEditText searchInput, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.searchInput = searchInput;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but is not attached to here. Adding happens below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break leaves the ID of the first
    // missing view. For example, it leaves swipeRefresh when content and searchInput exist but
    // that view does not.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FaqFragmentBinding((LinearLayout) rootView, content, searchInput, swipeRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
