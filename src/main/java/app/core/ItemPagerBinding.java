/*
 * Wraps the root of item_pager and its title and description views. inflate always goes through
 * bind, which checks each view in turn and throws at once on the first one that is absent. The
 * class has a public constructor and a public root field, does not implement ViewBinding, and
 * offers only the three-argument inflate.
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
 * Views of item_pager, one page of InfoPagerAdapter: its title and description.
 */
public final class ItemPagerBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public ItemPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description) {
    this.root = rootView;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the view is added to it by hand.
    View root = inflater.inflate(R.layout.item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBinding bind(@NonNull View rootView) {
    // Each lookup throws directly instead of breaking to a shared error path. Title is checked
    // first, so when both views are missing only title is named.
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
    TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
    }
    return new ItemPagerBinding((LinearLayout) rootView, title, description);
  }
}
