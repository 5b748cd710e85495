/*
 * Gives typed access to the nine child views of item_easy_car_monthly_investment under a
 * FrameLayout root. They are a ConstraintLayout wrapper, four TextViews (title, investmentValue,
 * investedValue, investmentMonth), the checkPayed ImageView, a ProgressBar and two FrameLayouts.
 * It implements ViewBinding, so it can be used wherever a ViewBinding is accepted. inflate passes
 * the tree to bind, which looks up the nine ids in a fixed order and throws NullPointerException
 * naming the first one absent. The private constructor is reached only after all nine are found.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;

/**
 * View binding of item_easy_car_monthly_investment: one month of the Easy Car monthly investments list.
 */
public final class ItemEasyCarMonthlyInvestmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout investmentWrapper;

  @NonNull
  public final TextView title;

  /**
   * The only ImageView in this row.
   */
  @NonNull
  public final ImageView checkPayed;

  @NonNull
  public final TextView investmentValue;

  /**
   * The only field with ProgressBar methods; hollowCircle and fullProgress below are plain
   * FrameLayouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView investedValue;

  @NonNull
  public final FrameLayout hollowCircle;

  @NonNull
  public final TextView investmentMonth;

  @NonNull
  public final FrameLayout fullProgress;

  private ItemEasyCarMonthlyInvestmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout investmentWrapper, @NonNull TextView title, @NonNull ImageView checkPayed, @NonNull TextView investmentValue, @NonNull ProgressBar progressBar, @NonNull TextView investedValue, @NonNull FrameLayout hollowCircle, @NonNull TextView investmentMonth, @NonNull FrameLayout fullProgress) {
    this.rootView = rootView;
    this.investmentWrapper = investmentWrapper;
    this.title = title;
    this.checkPayed = checkPayed;
    this.investmentValue = investmentValue;
    this.progressBar = progressBar;
    this.investedValue = investedValue;
    this.hollowCircle = hollowCircle;
    this.investmentMonth = investmentMonth;
    this.fullProgress = fullProgress;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEasyCarMonthlyInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEasyCarMonthlyInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root. addView then attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_easy_car_monthly_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEasyCarMonthlyInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several views are missing. If
    // both progressBar and fullProgress are gone, the break happens at progressBar with id set to
    // R.id.progressBar, and fullProgress is never looked up.
    missingId: {
      id = R.id.investmentWrapper;
      ConstraintLayout investmentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (investmentWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkPayed;
      ImageView checkPayed = ViewBindings.findChildViewById(rootView, id);
      if (checkPayed == null) {
        break missingId;
      }

      id = R.id.investmentValue;
      TextView investmentValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.investedValue;
      TextView investedValue = ViewBindings.findChildViewById(rootView, id);
      if (investedValue == null) {
        break missingId;
      }

      id = R.id.hollowCircle;
      FrameLayout hollowCircle = ViewBindings.findChildViewById(rootView, id);
      if (hollowCircle == null) {
        break missingId;
      }

      id = R.id.investmentMonth;
      TextView investmentMonth = ViewBindings.findChildViewById(rootView, id);
      if (investmentMonth == null) {
        break missingId;
      }

      id = R.id.fullProgress;
      FrameLayout fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ItemEasyCarMonthlyInvestmentBinding((FrameLayout) rootView, investmentWrapper, title, checkPayed, investmentValue, progressBar, investedValue, hollowCircle, investmentMonth, fullProgress);
    }
    // Reached only through a break; getResourceName gives the readable name of the stored id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
