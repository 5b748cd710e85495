/*
 * Inflates item_product_without_liquidity or takes a view already inflated, finds its ten required
 * children and keeps them, with the root, in final fields. Both inflate overloads end in bind,
 * which is the only path to the private constructor, so every instance holds non-null views.
 * Lookups happen once, so later changes to the view tree are not reflected in the fields.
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
 * View binding of item_product_without_liquidity: a product-without-liquidity row of the simulation result list, with its expandable details.
 */
public final class ItemProductWithoutLiquidityBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productWithoutLiquidityTitle;

  @NonNull
  public final TextView withoutLiquidityValue;

  @NonNull
  public final ProgressBar progressBarWithoutLiquidity;

  @NonNull
  public final TextView productWithoutLiquidityVariableValue;

  @NonNull
  public final LinearLayout detailsWithoutLiquidityButton;

  @NonNull
  public final ImageView detailWithoutLiquidityArrow;

  @NonNull
  public final LinearLayout productWithoutLiquidityInfoArea;

  @NonNull
  public final TextView withoutLiquidityDeadlineTitle;

  @NonNull
  public final TextView investmentWithoutLiquidityDeadline;

  @NonNull
  public final TextView withoutLiquidityPercentageTextValue;

  /**
   * Takes views already checked by bind; nothing here validates them.
   */
  private ItemProductWithoutLiquidityBinding(@NonNull LinearLayout rootView, @NonNull TextView productWithoutLiquidityTitle, @NonNull TextView withoutLiquidityValue, @NonNull ProgressBar progressBarWithoutLiquidity, @NonNull TextView productWithoutLiquidityVariableValue, @NonNull LinearLayout detailsWithoutLiquidityButton, @NonNull ImageView detailWithoutLiquidityArrow, @NonNull LinearLayout productWithoutLiquidityInfoArea, @NonNull TextView withoutLiquidityDeadlineTitle, @NonNull TextView investmentWithoutLiquidityDeadline, @NonNull TextView withoutLiquidityPercentageTextValue) {
    this.rootView = rootView;
    this.productWithoutLiquidityTitle = productWithoutLiquidityTitle;
    this.withoutLiquidityValue = withoutLiquidityValue;
    this.progressBarWithoutLiquidity = progressBarWithoutLiquidity;
    this.productWithoutLiquidityVariableValue = productWithoutLiquidityVariableValue;
    this.detailsWithoutLiquidityButton = detailsWithoutLiquidityButton;
    this.detailWithoutLiquidityArrow = detailWithoutLiquidityArrow;
    this.productWithoutLiquidityInfoArea = productWithoutLiquidityInfoArea;
    this.withoutLiquidityDeadlineTitle = withoutLiquidityDeadlineTitle;
    this.investmentWithoutLiquidityDeadline = investmentWithoutLiquidityDeadline;
    this.withoutLiquidityPercentageTextValue = withoutLiquidityPercentageTextValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductWithoutLiquidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root are dropped and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductWithoutLiquidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the LinearLayout itself. It is attached
    // afterwards only if asked, and a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_product_without_liquidity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductWithoutLiquidityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the shared throw, with id naming the view that
    // failed.
    missingId: {
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // the root is not a ViewGroup. In that case this first lookup fails and the message names
      // productWithoutLiquidityTitle.
      id = R.id.productWithoutLiquidityTitle;
      TextView productWithoutLiquidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (productWithoutLiquidityTitle == null) {
        break missingId;
      }

      id = R.id.withoutLiquidityValue;
      TextView withoutLiquidityValue = ViewBindings.findChildViewById(rootView, id);
      if (withoutLiquidityValue == null) {
        break missingId;
      }

      id = R.id.progressBarWithoutLiquidity;
      ProgressBar progressBarWithoutLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWithoutLiquidity == null) {
        break missingId;
      }

      id = R.id.productWithoutLiquidityVariableValue;
      TextView productWithoutLiquidityVariableValue = ViewBindings.findChildViewById(rootView, id);
      if (productWithoutLiquidityVariableValue == null) {
        break missingId;
      }

      id = R.id.detailsWithoutLiquidityButton;
      LinearLayout detailsWithoutLiquidityButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsWithoutLiquidityButton == null) {
        break missingId;
      }

      id = R.id.detailWithoutLiquidityArrow;
      ImageView detailWithoutLiquidityArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailWithoutLiquidityArrow == null) {
        break missingId;
      }

      // For example, if everything up to detailWithoutLiquidityArrow is found but
      // productWithoutLiquidityInfoArea is absent, id is left at this value and the message names
      // it, even if later views are also absent.
      id = R.id.productWithoutLiquidityInfoArea;
      LinearLayout productWithoutLiquidityInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (productWithoutLiquidityInfoArea == null) {
        break missingId;
      }

      id = R.id.withoutLiquidityDeadlineTitle;
      TextView withoutLiquidityDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (withoutLiquidityDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.investmentWithoutLiquidityDeadline;
      TextView investmentWithoutLiquidityDeadline = ViewBindings.findChildViewById(rootView, id);
      if (investmentWithoutLiquidityDeadline == null) {
        break missingId;
      }

      id = R.id.withoutLiquidityPercentageTextValue;
      TextView withoutLiquidityPercentageTextValue = ViewBindings.findChildViewById(rootView, id);
      if (withoutLiquidityPercentageTextValue == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemProductWithoutLiquidityBinding((LinearLayout) rootView, productWithoutLiquidityTitle, withoutLiquidityValue, progressBarWithoutLiquidity, productWithoutLiquidityVariableValue, detailsWithoutLiquidityButton, detailWithoutLiquidityArrow, productWithoutLiquidityInfoArea, withoutLiquidityDeadlineTitle, investmentWithoutLiquidityDeadline, withoutLiquidityPercentageTextValue);
    }
    // getResourceName expands the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
