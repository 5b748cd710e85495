/*
 * Wraps the item_add_account layout: its LinearLayout root and the btAddAccount button. inflate
 * creates the view tree and passes it to bind. bind finds the button or throws
 * NullPointerException with the button's resource name, so every instance has the button.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_add_account: the add-account row.
 */
public final class ItemAddAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddAccount;

  private ItemAddAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btAddAccount) {
    this.rootView = rootView;
    this.btAddAccount = btAddAccount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated root rather than the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break can only report btAddAccount.
    missingId: {
      id = R.id.btAddAccount;
      Button btAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btAddAccount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemAddAccountBinding((LinearLayout) rootView, btAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
