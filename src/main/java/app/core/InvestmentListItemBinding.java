/*
 * Holds typed references to the views of the view_goal_detail_investment_list_item layout so
 * callers reach them through fields instead of repeated lookups. Creation goes either through
 * inflate, which inflates the layout and then delegates to bind, or straight through bind for an
 * already inflated view. bind looks up each child by its resource id in a fixed order and stops at
 * the first absent one, throwing with that id's resource name. Otherwise it passes all the views
 * to the constructor. Every field is public and final, so an instance never changes after
 * construction.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;

/**
 * Each instance is tied to one inflated root view; its fields point into that view tree and are
 * never reassigned.
 */
public final class InvestmentListItemBinding {
  /**
   * The top-level view of the layout; bind casts the passed view to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  public final ConstraintLayout rootView;

  public final TextView actionButtonTitle;

  public final LinearLayout actionGoalButton;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to both and does no separate
   * child lookup for it.
   */
  public final ConstraintLayout rootContainer;

  public final LinearLayout goalButton;

  public final TextView goalNameButton;

  public final ImageView infoButton;

  public final ImageView ivArrow;

  public final LinearLayout llBalanceIncomeWrapper;

  public final LinearLayout llDatesWrapper;

  public final LinearLayout llExpansionAreaWrapper;

  public final LinearLayout llGrossBalance;

  public final LinearLayout llIncome;

  public final LinearLayout llInvestmentDate;

  public final LinearLayout llInvestmentDueDate;

  public final LinearLayout llInvestmentValue;

  public final LinearLayout llIof;

  public final LinearLayout llIr;

  public final LinearLayout llProfitability;

  public final LinearLayout llProfitabilityInvestmentWrapper;

  public final LinearLayout llTaxesRedeem;

  public final LinearLayout llTopWrapper;

  public final TextView netBalanceLabel;

  public final TextView tvGrossBalance;

  public final TextView tvGrossBalanceLabel;

  public final TextView tvIncome;

  public final TextView tvIncomeLabel;

  public final TextView tvInvestedValue;

  public final TextView tvInvestedValueLabel;

  public final TextView tvInvestmentDate;

  public final TextView tvInvestmentDateLabel;

  public final TextView tvInvestmentDueDate;

  public final TextView tvInvestmentDueDateLabel;

  public final TextView tvIof;

  public final TextView tvIofLabel;

  public final TextView tvIr;

  public final TextView tvIrLabel;

  public final TextView tvLiquidityType;

  /**
   * Typed as CustomMoneyTextView rather than TextView, so the view with id tvNetValue must be of
   * that class or a subclass; a view of another class throws ClassCastException during bind.
   */
  public final CustomMoneyTextView tvNetValue;

  public final TextView tvProfitability;

  public final TextView tvProfitabilityLabel;

  /**
   * Stores each reference as passed, with no null or type checks; bind is the path that guarantees
   * non-null arguments, so code calling this constructor directly takes on that duty.
   */
  public InvestmentListItemBinding(ConstraintLayout rootView,
      TextView actionButtonTitle, LinearLayout actionGoalButton,
      ConstraintLayout rootContainer, LinearLayout goalButton,
      TextView goalNameButton, ImageView infoButton, ImageView ivArrow,
      LinearLayout llBalanceIncomeWrapper, LinearLayout llDatesWrapper,
      LinearLayout llExpansionAreaWrapper, LinearLayout llGrossBalance,
      LinearLayout llIncome, LinearLayout llInvestmentDate,
      LinearLayout llInvestmentDueDate, LinearLayout llInvestmentValue,
      LinearLayout llIof, LinearLayout llIr,
      LinearLayout llProfitability,
      LinearLayout llProfitabilityInvestmentWrapper, LinearLayout llTaxesRedeem,
      LinearLayout llTopWrapper, TextView netBalanceLabel,
      TextView tvGrossBalance, TextView tvGrossBalanceLabel,
      TextView tvIncome, TextView tvIncomeLabel,
      TextView tvInvestedValue, TextView tvInvestedValueLabel,
      TextView tvInvestmentDate, TextView tvInvestmentDateLabel,
      TextView tvInvestmentDueDate, TextView tvInvestmentDueDateLabel,
      TextView tvIof, TextView tvIofLabel, TextView tvIr,
      TextView tvIrLabel, TextView tvLiquidityType,
      CustomMoneyTextView tvNetValue, TextView tvProfitability,
      TextView tvProfitabilityLabel) {
    // Assignments follow the parameter order, and bind passes its arguments in that same order, so
    // reordering parameters means updating that call as well.
    this.rootView = rootView;
    this.actionButtonTitle = actionButtonTitle;
    this.actionGoalButton = actionGoalButton;
    this.rootContainer = rootContainer;
    this.goalButton = goalButton;
    this.goalNameButton = goalNameButton;
    this.infoButton = infoButton;
    this.ivArrow = ivArrow;
    this.llBalanceIncomeWrapper = llBalanceIncomeWrapper;
    this.llDatesWrapper = llDatesWrapper;
    this.llExpansionAreaWrapper = llExpansionAreaWrapper;
    this.llGrossBalance = llGrossBalance;
    this.llIncome = llIncome;
    this.llInvestmentDate = llInvestmentDate;
    this.llInvestmentDueDate = llInvestmentDueDate;
    this.llInvestmentValue = llInvestmentValue;
    this.llIof = llIof;
    this.llIr = llIr;
    this.llProfitability = llProfitability;
    this.llProfitabilityInvestmentWrapper = llProfitabilityInvestmentWrapper;
    this.llTaxesRedeem = llTaxesRedeem;
    this.llTopWrapper = llTopWrapper;
    this.netBalanceLabel = netBalanceLabel;
    this.tvGrossBalance = tvGrossBalance;
    this.tvGrossBalanceLabel = tvGrossBalanceLabel;
    this.tvIncome = tvIncome;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvInvestedValue = tvInvestedValue;
    this.tvInvestedValueLabel = tvInvestedValueLabel;
    this.tvInvestmentDate = tvInvestmentDate;
    this.tvInvestmentDateLabel = tvInvestmentDateLabel;
    this.tvInvestmentDueDate = tvInvestmentDueDate;
    this.tvInvestmentDueDateLabel = tvInvestmentDueDateLabel;
    this.tvIof = tvIof;
    this.tvIofLabel = tvIofLabel;
    this.tvIr = tvIr;
    this.tvIrLabel = tvIrLabel;
    this.tvLiquidityType = tvLiquidityType;
    this.tvNetValue = tvNetValue;
    this.tvProfitability = tvProfitability;
    this.tvProfitabilityLabel = tvProfitabilityLabel;
  }

  /**
   * Returns the same object as the rootView field, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the new layout root rather
   * than the parent, and parent only lends layout parameters; the root is added by hand when
   * requested. parent may be null only when attachToParent is false, since addView would otherwise
   * be called on null.
   */
  public static InvestmentListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_goal_detail_investment_list_item, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the last child of parent.
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view; throws NullPointerException naming the first
   * absent id, or ClassCastException if rootView is not a ConstraintLayout or a found view has an
   * unexpected type.
   */
  public static InvestmentListItemBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and only a run where
    // every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.actionButtonTitle;
      // findChildViewById searches beneath rootView and returns null when no view has the id,
      // which triggers the break below.
      TextView actionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTitle == null) {
        break missingId;
      }

      // Every following lookup repeats this pattern: assign id, look up, break on null; keeping
      // the id assignment before the lookup is what makes the error report name the right view.
      id = R.id.actionGoalButton;
      LinearLayout actionGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (actionGoalButton == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly and reused as rootContainer, so a root
      // of another class throws ClassCastException here. Because this cast comes after the first
      // two lookups, a missing actionButtonTitle or actionGoalButton is reported before a wrong
      // root type is noticed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.goalButton;
      LinearLayout goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.goalNameButton;
      TextView goalNameButton = ViewBindings.findChildViewById(rootView, id);
      if (goalNameButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llBalanceIncomeWrapper;
      LinearLayout llBalanceIncomeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceIncomeWrapper == null) {
        break missingId;
      }

      id = R.id.llDatesWrapper;
      LinearLayout llDatesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llDatesWrapper == null) {
        break missingId;
      }

      id = R.id.llExpansionAreaWrapper;
      LinearLayout llExpansionAreaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llExpansionAreaWrapper == null) {
        break missingId;
      }

      id = R.id.llGrossBalance;
      LinearLayout llGrossBalance = ViewBindings.findChildViewById(rootView, id);
      if (llGrossBalance == null) {
        break missingId;
      }

      id = R.id.llIncome;
      LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.llInvestmentDate;
      LinearLayout llInvestmentDate = ViewBindings.findChildViewById(rootView, id);
      if (llInvestmentDate == null) {
        break missingId;
      }

      id = R.id.llInvestmentDueDate;
      LinearLayout llInvestmentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (llInvestmentDueDate == null) {
        break missingId;
      }

      id = R.id.llInvestmentValue;
      LinearLayout llInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (llInvestmentValue == null) {
        break missingId;
      }

      id = R.id.llIof;
      LinearLayout llIof = ViewBindings.findChildViewById(rootView, id);
      if (llIof == null) {
        break missingId;
      }

      id = R.id.llIr;
      LinearLayout llIr = ViewBindings.findChildViewById(rootView, id);
      if (llIr == null) {
        break missingId;
      }

      id = R.id.llProfitability;
      LinearLayout llProfitability = ViewBindings.findChildViewById(rootView, id);
      if (llProfitability == null) {
        break missingId;
      }

      id = R.id.llProfitabilityInvestmentWrapper;
      LinearLayout llProfitabilityInvestmentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llProfitabilityInvestmentWrapper == null) {
        break missingId;
      }

      id = R.id.llTaxesRedeem;
      LinearLayout llTaxesRedeem = ViewBindings.findChildViewById(rootView, id);
      if (llTaxesRedeem == null) {
        break missingId;
      }

      id = R.id.llTopWrapper;
      LinearLayout llTopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTopWrapper == null) {
        break missingId;
      }

      id = R.id.netBalanceLabel;
      TextView netBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (netBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvGrossBalance;
      TextView tvGrossBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossBalance == null) {
        break missingId;
      }

      id = R.id.tvGrossBalanceLabel;
      TextView tvGrossBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeLabel;
      TextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tvInvestedValue;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tvInvestedValueLabel;
      TextView tvInvestedValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValueLabel == null) {
        break missingId;
      }

      id = R.id.tvInvestmentDate;
      TextView tvInvestmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDate == null) {
        break missingId;
      }

      id = R.id.tvInvestmentDateLabel;
      TextView tvInvestmentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDateLabel == null) {
        break missingId;
      }

      id = R.id.tvInvestmentDueDate;
      TextView tvInvestmentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDueDate == null) {
        break missingId;
      }

      id = R.id.tvInvestmentDueDateLabel;
      TextView tvInvestmentDueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tvIof;
      TextView tvIof = ViewBindings.findChildViewById(rootView, id);
      if (tvIof == null) {
        break missingId;
      }

      id = R.id.tvIofLabel;
      TextView tvIofLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIofLabel == null) {
        break missingId;
      }

      id = R.id.tvIr;
      TextView tvIr = ViewBindings.findChildViewById(rootView, id);
      if (tvIr == null) {
        break missingId;
      }

      id = R.id.tvIrLabel;
      TextView tvIrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIrLabel == null) {
        break missingId;
      }

      id = R.id.tvLiquidityType;
      TextView tvLiquidityType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidityType == null) {
        break missingId;
      }

      // The target type here is CustomMoneyTextView, so a view with this id that is a plain
      // TextView fails with ClassCastException rather than the missing-view message.
      id = R.id.tvNetValue;
      CustomMoneyTextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tvProfitability;
      TextView tvProfitability = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitability == null) {
        break missingId;
      }

      // Last lookup; passing its check means every required child is present.
      id = R.id.tvProfitabilityLabel;
      TextView tvProfitabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitabilityLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and rootContainer are the same object.
      return new InvestmentListItemBinding((ConstraintLayout) rootView, actionButtonTitle,
          actionGoalButton, rootContainer, goalButton, goalNameButton, infoButton, ivArrow,
          llBalanceIncomeWrapper, llDatesWrapper, llExpansionAreaWrapper, llGrossBalance, llIncome,
          llInvestmentDate, llInvestmentDueDate, llInvestmentValue, llIof, llIr, llProfitability,
          llProfitabilityInvestmentWrapper, llTaxesRedeem, llTopWrapper, netBalanceLabel,
          tvGrossBalance, tvGrossBalanceLabel, tvIncome, tvIncomeLabel, tvInvestedValue,
          tvInvestedValueLabel, tvInvestmentDate, tvInvestmentDateLabel, tvInvestmentDueDate,
          tvInvestmentDueDateLabel, tvIof, tvIofLabel, tvIr, tvIrLabel, tvLiquidityType,
          tvNetValue, tvProfitability, tvProfitabilityLabel);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if ivArrow is absent while actionButtonTitle through infoButton were found, id is
    // R.id.ivArrow and the name resolves to the form package:id/ivArrow. Lookups after it never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single missing id; adding that view may reveal another missing id on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
