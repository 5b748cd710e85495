/*
 * Binds item_cdb, a LinearLayout root with one ImageView found by the id ivCdb. Both inflate
 * overloads inflate the layout detached, optionally add the root to the parent, then call bind,
 * which builds the holder or throws naming the missing id.
 */
package com.allato.rci.rciinvestidor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_cdb: the CDB header row (its icon) of the my-investment detail list.
 */
public final class ItemCdbBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCdb;

  private ItemCdbBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCdb) {
    this.rootView = rootView;
    this.ivCdb = ivCdb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout's own root, which bind casts to
    // LinearLayout; attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_cdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCdb;
      ImageView ivCdb = ViewBindings.findChildViewById(rootView, id);
      if (ivCdb == null) {
        break missingId;
      }

      return new ItemCdbBinding((LinearLayout) rootView, ivCdb);
    }
    // Reached only when ivCdb is absent; the message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
