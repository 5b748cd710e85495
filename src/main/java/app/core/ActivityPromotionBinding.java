/*
 * Finds the views of an inflated activity_promotion layout and keeps them next to its root
 * LinearLayout. Either inflate overload builds the tree and hands the root to bind. bind looks
 * each view up in layout order below the root. It returns a binding only when every required view
 * is present and otherwise throws, naming the first one that was missing. The icon is the single
 * lookup allowed to fail.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of activity_promotion: the promotion header and title and its product list; the icon is present only in some layouts.
 */
public final class ActivityPromotionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View header;

  @Nullable
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPromotionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View header, @Nullable ImageView icon, @NonNull TextView title, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.icon = icon;
    this.title = title;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so the root takes layout params from the parent but is not
    // added. addView adds it only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id is reassigned
    // before each lookup, so that path knows which view was missing. Example: toolbar and header
    // are found but title is absent. id is R.id.title when the break happens, and the message
    // names title.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.icon;
      // The icon has no null check, so a layout variant without it still binds and leaves the
      // field null. Any code reading icon has to handle null.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      // The cast assumes rootView is the layout's root LinearLayout. A root of another type makes
      // bind throw ClassCastException instead of the missing-view exception.
      return new ActivityPromotionBinding((LinearLayout) rootView, toolbar, header, icon, title, swipeRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
