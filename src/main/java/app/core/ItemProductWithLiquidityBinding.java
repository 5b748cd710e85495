/*
 * Inflates item_product_with_liquidity or binds an existing view, then checks that ten required
 * child views exist and holds them as final fields. Both inflate overloads funnel into bind. The
 * one-argument form inflates without a parent, so layout params declared on the XML root are not
 * applied. The class does not implement ViewBinding, so getRoot is a plain method.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_product_with_liquidity: a product-with-liquidity row of the simulation result list, with its expandable details.
 */
public final class ItemProductWithLiquidityBinding {
  /**
   * Layout root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView value;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView productVariableValue;

  @NonNull
  public final LinearLayout detailsButton;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final LinearLayout productWithLiquidityInfoArea;

  @NonNull
  public final TextView investmentTermTitle;

  @NonNull
  public final TextView investmentPrize;

  @NonNull
  public final TextView incomeValue;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null.
   */
  private ItemProductWithLiquidityBinding(@NonNull LinearLayout rootView, @NonNull TextView productTitle, @NonNull TextView value, @NonNull ProgressBar progressBar, @NonNull TextView productVariableValue, @NonNull LinearLayout detailsButton, @NonNull ImageView detailArrow, @NonNull LinearLayout productWithLiquidityInfoArea, @NonNull TextView investmentTermTitle, @NonNull TextView investmentPrize, @NonNull TextView incomeValue) {
    this.rootView = rootView;
    this.productTitle = productTitle;
    this.value = value;
    this.progressBar = progressBar;
    this.productVariableValue = productVariableValue;
    this.detailsButton = detailsButton;
    this.detailArrow = detailArrow;
    this.productWithLiquidityInfoArea = productWithLiquidityInfoArea;
    this.investmentTermTitle = investmentTermTitle;
    this.investmentPrize = investmentPrize;
    this.incomeValue = incomeValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductWithLiquidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductWithLiquidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_product_with_liquidity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductWithLiquidityBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order under one label. A null breaks out with id still set to
    // that lookup, so exactly one missing id is reported. For example, if productTitle, value and
    // progressBar are found but productVariableValue is absent, the message names
    // productVariableValue.
    missingId: {
      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById is generic, so a view with this id that is not a ProgressBar fails on
      // assignment with ClassCastException rather than the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.productVariableValue;
      TextView productVariableValue = ViewBindings.findChildViewById(rootView, id);
      if (productVariableValue == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      LinearLayout detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.detailArrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.productWithLiquidityInfoArea;
      LinearLayout productWithLiquidityInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (productWithLiquidityInfoArea == null) {
        break missingId;
      }

      id = R.id.investmentTermTitle;
      TextView investmentTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (investmentTermTitle == null) {
        break missingId;
      }

      id = R.id.investmentPrize;
      TextView investmentPrize = ViewBindings.findChildViewById(rootView, id);
      if (investmentPrize == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemProductWithLiquidityBinding((LinearLayout) rootView, productTitle, value, progressBar, productVariableValue, detailsButton, detailArrow, productWithLiquidityInfoArea, investmentTermTitle, investmentPrize, incomeValue);
    }
    // Only reached through break. At that point id identifies the absent view, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
