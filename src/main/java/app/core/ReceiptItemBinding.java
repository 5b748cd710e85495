/*
 * Gives typed access to one receipt_item statement row: its icon image and its description, value
 * and date texts. inflate builds the row and hands the root to bind. bind resolves the four
 * children in that order and builds the holder when all of them exist. A missing child makes bind
 * throw NullPointerException with the resource name of the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of receipt_item: one statement entry with its icon, description, value and date.
 */
public final class ReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView receiptDescription;

  @NonNull
  public final TextView receiptValue;

  @NonNull
  public final TextView receiptDate;

  private ReceiptItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView receiptDescription, @NonNull TextView receiptValue, @NonNull TextView receiptDate) {
    this.rootView = rootView;
    this.image = image;
    this.receiptDescription = receiptDescription;
    this.receiptValue = receiptValue;
    this.receiptDate = receiptDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned. The parent, if any, supplies layout
    // params, and attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.receipt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if receiptValue is missing, image and receiptDescription resolve and the third
    // lookup breaks out with id = R.id.receiptValue. receiptDate is then never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.receiptDescription;
      TextView receiptDescription = ViewBindings.findChildViewById(rootView, id);
      if (receiptDescription == null) {
        break missingId;
      }

      id = R.id.receiptValue;
      TextView receiptValue = ViewBindings.findChildViewById(rootView, id);
      if (receiptValue == null) {
        break missingId;
      }

      id = R.id.receiptDate;
      TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      return new ReceiptItemBinding((LinearLayout) rootView, image, receiptDescription, receiptValue, receiptDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
