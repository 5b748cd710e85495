/*
 * Binds item_bank_account, whose root is a CardView, to four TextViews: bankName, accountType,
 * accountNumber and agencyNumber. Both inflate overloads end in bind, which looks up the four ids
 * in that order and throws NullPointerException naming the first one not found. The private
 * constructor runs only after all four lookups succeed.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_bank_account: one registered bank account.
 */
public final class ItemBankAccountBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and bind needs the given root to be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView agencyNumber;

  private ItemBankAccountBinding(@NonNull CardView rootView, @NonNull TextView bankName, @NonNull TextView accountType, @NonNull TextView accountNumber, @NonNull TextView agencyNumber) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.accountType = accountType;
    this.accountNumber = accountNumber;
    this.agencyNumber = agencyNumber;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the card. addView below attaches it and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankAccountBinding bind(@NonNull View rootView) {
    int id;
    // If bankName and accountType resolve but accountNumber does not, id is R.id.accountNumber at
    // the break, and agencyNumber is never looked up.
    missingId: {
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.agencyNumber;
      TextView agencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (agencyNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemBankAccountBinding((CardView) rootView, bankName, accountType, accountNumber, agencyNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
