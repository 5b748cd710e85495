/*
 * Binds the fragment_receipts layout, whose root is a FrameLayout, to a RecyclerView, a
 * SwipeRefreshLayout and a nested binding built by EmptyStateBinding. bind finds each id beneath
 * the root and throws a NullPointerException naming the first missing one; inflate creates the
 * layout and then calls bind.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding for res/layout/fragment_receipts.xml.
 */
public final class ReceiptsBinding {
  public final FrameLayout rootView;
  /**
   * A nested binding rather than a single view: bind wraps the view found under emptyListView in
   * EmptyStateBinding.
   */
  public final EmptyStateBinding emptyListView;
  public final RecyclerView rvReceipts;
  public final SwipeRefreshLayout swReceipts;
  public ReceiptsBinding(FrameLayout rootView, EmptyStateBinding emptyListView,
      RecyclerView rvReceipts, SwipeRefreshLayout swReceipts) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.rvReceipts = rvReceipts;
    this.swReceipts = swReceipts;
  }

  public FrameLayout getRoot() { return rootView; }

  public static ReceiptsBinding bind(View rootView) {
    final int emptyListViewId = R.id.emptyListView;
    // Looked up as a plain View, since the class required here is settled by
    // EmptyStateBinding.bind, not by a cast.
    View emptyListViewView = ViewBindings.findChildViewById(rootView, emptyListViewId);
    if (emptyListViewView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(emptyListViewId)));
    }
    // Runs only after the null check, so EmptyStateBinding.bind never receives null from this
    // method.
    EmptyStateBinding emptyListView = EmptyStateBinding.bind(emptyListViewView);
    final int rvReceiptsId = R.id.rvReceipts;
    RecyclerView rvReceipts = (RecyclerView) ViewBindings.findChildViewById(rootView, rvReceiptsId);
    if (rvReceipts == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(rvReceiptsId)));
    }
    final int swReceiptsId = R.id.swReceipts;
    SwipeRefreshLayout swReceipts = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, swReceiptsId);
    if (swReceipts == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(swReceiptsId)));
    }
    // Reached only when all three lookups succeeded; the root must be a FrameLayout or this cast
    // throws.
    return new ReceiptsBinding((FrameLayout) rootView, emptyListView, rvReceipts, swReceipts);
  }

  public static ReceiptsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the root rather than parent; a null parent throws
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
