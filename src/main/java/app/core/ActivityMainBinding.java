/*
 * Binds activity_main, whose root is a DrawerLayout, to several views. These are a toolbar, a logo
 * image, a home header view, an overlay view, and the included navigation drawer content as a
 * NavDrawerBinding. bind looks up these five IDs in that order and throws a NullPointerException
 * naming the first missing one. Otherwise it builds the object with the root standing in for the
 * drawer field.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of activity_main: MainActivity's drawer: toolbar, logo, home header, loading overlay and the included menu.
 */
public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView: bind passes the root for both, so it needs no lookup and
   * no ID of its own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View homeHeader;

  @NonNull
  public final View overlay;

  @NonNull
  public final NavDrawerBinding menuContent;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar, @NonNull ImageView ivLogo, @NonNull View homeHeader, @NonNull View overlay, @NonNull NavDrawerBinding menuContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.ivLogo = ivLogo;
    this.homeHeader = homeHeader;
    this.overlay = overlay;
    this.menuContent = menuContent;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the DrawerLayout itself, not the parent.
    // Attaching comes afterwards, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.homeHeader;
      View homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.menuContent;
      // menuContent is found as a plain View and then wrapped by NavDrawerBinding.bind, whose own
      // checks run inside this call.
      View menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }
      NavDrawerBinding binding_menuContent = NavDrawerBinding.bind(menuContent);

      // The root is cast to DrawerLayout once for each of the two parameters; a root of any other
      // type throws ClassCastException.
      return new ActivityMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, toolbar, ivLogo, homeHeader, overlay, binding_menuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
