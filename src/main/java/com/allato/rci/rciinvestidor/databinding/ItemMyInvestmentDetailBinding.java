/*
 * Binds item_my_investment_detail to one typed field per view the card's code needs: a
 * LinearLayout root and twenty named descendants, including the cardRoot ConstraintLayout and a
 * CustomMoneyTextView for the net value. Both inflate overloads create the layout detached and
 * pass its root to bind. Bind resolves the twenty ids in a fixed order and builds the holder only
 * when every one is found. The first id that resolves to nothing aborts the binding with a
 * NullPointerException naming that resource, so a layout edit that drops or renames any of these
 * views fails at bind time rather than later at use.
 */
package com.allato.rci.rciinvestidor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

/**
 * View binding of item_my_investment_detail: one expandable investment card of the my-investment detail list.
 */
public final class ItemMyInvestmentDetailBinding {
  /**
   * Private and reachable only through getRoot; bind casts the view it receives to LinearLayout,
   * so the layout's root element must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final LinearLayout llTopWrapper;

  @NonNull
  public final TextView tvLiquidityType;

  @NonNull
  public final TextView netBalanceLabel;

  /**
   * Assigned from a generic lookup, so if the layout's tvNetValue is not a CustomMoneyTextView the
   * binding fails with a ClassCastException, not the missing-view message.
   */
  @NonNull
  public final CustomMoneyTextView tvNetValue;

  @NonNull
  public final TextView tvProfitabilityLabel;

  @NonNull
  public final TextView tvProfitability;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final LinearLayout llExpansionAreaWrapper;

  @NonNull
  public final TextView tvInvestmentDate;

  @NonNull
  public final TextView tvInvestmentDueDate;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvGrossBalance;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIof;

  @NonNull
  public final TextView tvIr;

  @NonNull
  public final LinearLayout goalButton;

  @NonNull
  public final TextView goalName;

  @NonNull
  public final TextView actionButtonTitle;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   */
  private ItemMyInvestmentDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cardRoot, @NonNull LinearLayout llTopWrapper, @NonNull TextView tvLiquidityType, @NonNull TextView netBalanceLabel, @NonNull CustomMoneyTextView tvNetValue, @NonNull TextView tvProfitabilityLabel, @NonNull TextView tvProfitability, @NonNull ImageView ivArrow, @NonNull ImageView infoButton, @NonNull LinearLayout llExpansionAreaWrapper, @NonNull TextView tvInvestmentDate, @NonNull TextView tvInvestmentDueDate, @NonNull TextView tvInvestedValue, @NonNull TextView tvGrossBalance, @NonNull TextView tvIncome, @NonNull TextView tvIof, @NonNull TextView tvIr, @NonNull LinearLayout goalButton, @NonNull TextView goalName, @NonNull TextView actionButtonTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.llTopWrapper = llTopWrapper;
    this.tvLiquidityType = tvLiquidityType;
    this.netBalanceLabel = netBalanceLabel;
    this.tvNetValue = tvNetValue;
    this.tvProfitabilityLabel = tvProfitabilityLabel;
    this.tvProfitability = tvProfitability;
    this.ivArrow = ivArrow;
    this.infoButton = infoButton;
    this.llExpansionAreaWrapper = llExpansionAreaWrapper;
    this.tvInvestmentDate = tvInvestmentDate;
    this.tvInvestmentDueDate = tvInvestmentDueDate;
    this.tvInvestedValue = tvInvestedValue;
    this.tvGrossBalance = tvGrossBalance;
    this.tvIncome = tvIncome;
    this.tvIof = tvIof;
    this.tvIr = tvIr;
    this.goalButton = goalButton;
    this.goalName = goalName;
    this.actionButtonTitle = actionButtonTitle;
  }

  /**
   * The outer LinearLayout is what a parent or list holder adds; cardRoot is a view inside it, not
   * the root.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout attributes, so the container that
    // later adds getRoot supplies the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params; attaching here
    // would make inflate return the parent, which bind would then search and cast instead of the
    // card.
    View root = inflater.inflate(R.layout.item_my_investment_detail, parent, false);
    // Requires a non-null parent when true; a null parent here throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInvestmentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the failed id after a break.
    int id;
    // Each failed lookup breaks to the single throw after the block; only the full set of views
    // reaches the return.
    missingId: {
      id = R.id.cardRoot;
      // The search covers the root's descendants but not the root itself, so each id must sit
      // inside the outer LinearLayout.
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.llTopWrapper;
      LinearLayout llTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTopWrapper == null) {
        break missingId;
      }

      id = R.id.tvLiquidityType;
      TextView tvLiquidityType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidityType == null) {
        break missingId;
      }

      id = R.id.netBalanceLabel;
      TextView netBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (netBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvNetValue;
      CustomMoneyTextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tvProfitabilityLabel;
      TextView tvProfitabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitabilityLabel == null) {
        break missingId;
      }

      id = R.id.tvProfitability;
      TextView tvProfitability = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitability == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.llExpansionAreaWrapper;
      LinearLayout llExpansionAreaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llExpansionAreaWrapper == null) {
        break missingId;
      }

      id = R.id.tvInvestmentDate;
      TextView tvInvestmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDate == null) {
        break missingId;
      }

      id = R.id.tvInvestmentDueDate;
      TextView tvInvestmentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDueDate == null) {
        break missingId;
      }

      id = R.id.tvInvestedValue;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tvGrossBalance;
      TextView tvGrossBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossBalance == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIof;
      TextView tvIof = ViewBindings.findChildViewById(rootView, id);
      if (tvIof == null) {
        break missingId;
      }

      id = R.id.tvIr;
      TextView tvIr = ViewBindings.findChildViewById(rootView, id);
      if (tvIr == null) {
        break missingId;
      }

      id = R.id.goalButton;
      LinearLayout goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.goalName;
      TextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      // Lookup order decides only which missing view gets reported when several are gone; no
      // lookup depends on another.
      id = R.id.actionButtonTitle;
      TextView actionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; since several share a type, swapping two
      // TextViews here would still compile and put the wrong view in a field.
      return new ItemMyInvestmentDetailBinding((LinearLayout) rootView, cardRoot, llTopWrapper, tvLiquidityType, netBalanceLabel, tvNetValue, tvProfitabilityLabel, tvProfitability, ivArrow, infoButton, llExpansionAreaWrapper, tvInvestmentDate, tvInvestmentDueDate, tvInvestedValue, tvGrossBalance, tvIncome, tvIof, tvIr, goalButton, goalName, actionButtonTitle);
    }
    // Example: a layout without tvIncome passes the lookups up to tvGrossBalance and leaves id at
    // R.id.tvIncome, so the message ends in that full resource name, in package:id/tvIncome form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
