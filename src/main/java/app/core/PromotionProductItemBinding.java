/*
 * Gives typed access to the views of one promotion product card, built from the
 * promotion_product_item layout. inflate creates the layout and passes its root to bind. bind
 * looks up each of the six required children by id, in a fixed order. It builds the holder only
 * when every child is found, and otherwise throws with the name of the first id it could not find.
 * Callers then fill the card through the public fields and attach getRoot() where they need it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * Holds the views of promotion_product_item, one product of a promotion.
 */
public final class PromotionProductItemBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose top element is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardWrapper;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvProfitability;

  @NonNull
  public final TextView tvIr;

  @NonNull
  public final ImageView specialRates;

  private PromotionProductItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardWrapper, @NonNull TextView productName, @NonNull TextView tvDeadline, @NonNull TextView tvProfitability, @NonNull TextView tvIr, @NonNull ImageView specialRates) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.productName = productName;
    this.tvDeadline = tvDeadline;
    this.tvProfitability = tvProfitability;
    this.tvIr = tvIr;
    this.specialRates = specialRates;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever adds it
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root comes back instead of the parent, and the
    // parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promotion_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionProductItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that was not
    // found, so the code after the block can report it.
    missingId: {
      id = R.id.cardWrapper;
      FrameLayout cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }
      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }
      id = R.id.tvProfitability;
      TextView tvProfitability = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitability == null) {
        break missingId;
      }
      id = R.id.tvIr;
      TextView tvIr = ViewBindings.findChildViewById(rootView, id);
      if (tvIr == null) {
        break missingId;
      }
      id = R.id.specialRates;
      ImageView specialRates = ViewBindings.findChildViewById(rootView, id);
      if (specialRates == null) {
        break missingId;
      }
      return new PromotionProductItemBinding((FrameLayout) rootView, cardWrapper, productName, tvDeadline, tvProfitability, tvIr, specialRates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
