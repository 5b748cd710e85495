/*
 * Binds the transfer_item layout, which shows one transfer voucher's name, value, bank, account
 * and agency in five text views under a LinearLayout root. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each child by id in a fixed order and builds
 * the holder only when all five are found. The fields are final, so the texts are read and set
 * through them without further lookups.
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
 * View binding of transfer_item: one transfer voucher.
 */
public final class TransferItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final TextView voucherValue;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView agencyNumber;

  private TransferItemBinding(@NonNull LinearLayout rootView, @NonNull TextView voucherName, @NonNull TextView voucherValue, @NonNull TextView bankName, @NonNull TextView accountNumber, @NonNull TextView agencyNumber) {
    this.rootView = rootView;
    this.voucherName = voucherName;
    this.voucherValue = voucherValue;
    this.bankName = bankName;
    this.accountNumber = accountNumber;
    this.agencyNumber = agencyNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params from the XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate because inflate with attaching on would return the parent,
    // not the layout's root, and bind needs the root. The parent only supplies layout params, and
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id, and
    // later views go unchecked.
    missingId: {
      id = R.id.voucherName;
      TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucherValue;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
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

      return new TransferItemBinding((LinearLayout) rootView, voucherName, voucherValue, bankName, accountNumber, agencyNumber);
    }
    // getResourceName turns the id into its full resource name for the message. A root that is not
    // a LinearLayout fails at the cast instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
