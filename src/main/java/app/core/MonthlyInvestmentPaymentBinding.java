/*
 * Connects the monthly investment payment layout to typed view references. inflate() builds the
 * view tree from its layout resource and passes the root to bind(). bind() looks up twenty-six
 * children by id, in alphabetical order of their names, and hands them with the root to the
 * constructor. A missing child stops bind() with a NullPointerException that names its resource.
 * The root is cast to ConstraintLayout only after every lookup has succeeded, and all fields are
 * final, so an instance reflects the tree as it was at bind time.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class MonthlyInvestmentPaymentBinding {
  /**
   * The layout root, already cast to ConstraintLayout by bind(); getRoot() returns this same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Checked first in bind(), so if it is absent the error names it even when later views are
   * missing too.
   */
  @NonNull
  public final CustomPrimaryButton btInvest;

  @NonNull
  public final TextView deadlineLabel;

  @NonNull
  public final CardView detailCard;

  /**
   * Typed as TextInputEditText, so the layout view with this id must be that class or a subclass,
   * or bind() throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etInvestmentValue;

  @NonNull
  public final TextView irValue;

  /**
   * One of eight LinearLayout fields. Changing any of them in the layout to another ViewGroup
   * class makes the assignment cast in bind() fail.
   */
  @NonNull
  public final LinearLayout irWrapper;

  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llDeadlineWrapper;

  @NonNull
  public final LinearLayout llInvestmentValueWrapper;

  @NonNull
  public final LinearLayout llValueWrapper;

  @NonNull
  public final TextView minInvestmentValue;

  @NonNull
  public final LinearLayout minInvestmentValueWrapper;

  @NonNull
  public final TextView monthlyInvestmentLabel;

  @NonNull
  public final TextView monthlyInvestmentValue;

  @NonNull
  public final LinearLayout productPercentageTaxWrapper;

  /**
   * Bound as AppCompat's SwitchCompat, so the layout view must be a SwitchCompat or a subclass of
   * it.
   */
  @NonNull
  public final SwitchCompat swInvestAll;

  @NonNull
  public final TextView tax;

  /**
   * Unlike every other field, its id comes from com.salesforce.marketingcloud.R rather than the
   * app's R class; see its lookup in bind().
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceLabel;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvDeadlineSelector;

  @NonNull
  public final TextView tvInvestmentValueLabel;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final ClearErrorTextInputLayout tyInvestmentValue;

  @NonNull
  public final LinearLayout valuesWrapper;

  public MonthlyInvestmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPrimaryButton btInvest, @NonNull TextView deadlineLabel,
      @NonNull CardView detailCard, @NonNull TextInputEditText etInvestmentValue,
      @NonNull TextView irValue, @NonNull LinearLayout irWrapper,
      @NonNull LinearLayout llAccountBalance, @NonNull LinearLayout llDeadlineWrapper,
      @NonNull LinearLayout llInvestmentValueWrapper, @NonNull LinearLayout llValueWrapper,
      @NonNull TextView minInvestmentValue, @NonNull LinearLayout minInvestmentValueWrapper,
      @NonNull TextView monthlyInvestmentLabel, @NonNull TextView monthlyInvestmentValue,
      @NonNull LinearLayout productPercentageTaxWrapper, @NonNull SwitchCompat swInvestAll,
      @NonNull TextView tax, @NonNull TextView title, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountBalanceLabel, @NonNull TextView tvCurrencyLabel,
      @NonNull TextView tvDeadlineSelector, @NonNull TextView tvInvestmentValueLabel,
      @NonNull TextView tvSwitchLabel, @NonNull ClearErrorTextInputLayout tyInvestmentValue,
      @NonNull LinearLayout valuesWrapper) {
    this.rootView = rootView;
    this.btInvest = btInvest;
    this.deadlineLabel = deadlineLabel;
    this.detailCard = detailCard;
    this.etInvestmentValue = etInvestmentValue;
    this.irValue = irValue;
    this.irWrapper = irWrapper;
    this.llAccountBalance = llAccountBalance;
    this.llDeadlineWrapper = llDeadlineWrapper;
    this.llInvestmentValueWrapper = llInvestmentValueWrapper;
    this.llValueWrapper = llValueWrapper;
    this.minInvestmentValue = minInvestmentValue;
    this.minInvestmentValueWrapper = minInvestmentValueWrapper;
    this.monthlyInvestmentLabel = monthlyInvestmentLabel;
    this.monthlyInvestmentValue = monthlyInvestmentValue;
    this.productPercentageTaxWrapper = productPercentageTaxWrapper;
    this.swInvestAll = swInvestAll;
    this.tax = tax;
    this.title = title;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceLabel = tvAccountBalanceLabel;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvDeadlineSelector = tvDeadlineSelector;
    this.tvInvestmentValueLabel = tvInvestmentValueLabel;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tyInvestmentValue = tyInvestmentValue;
    this.valuesWrapper = valuesWrapper;
  }

  /**
   * Returns the root stored at construction, which is the same view that inflate() created or that
   * bind() received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyInvestmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the layout's params resolve from the
    // parent and leaves the adding to the next step. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_easy_car_monthly_investment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs on both the attached and the detached path, so an inflated layout that lacks a
    // required id fails here.
    return bind(root);
  }

  @NonNull
  public static MonthlyInvestmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its id.
    int id;
    // id is overwritten before each lookup. When a break leaves the block, it still holds the id
    // whose lookup returned null, and the statements after the block turn it into the error.
    missingId: {
      id = R.id.btInvest;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // A found view is cast to the declared type at assignment.
      CustomPrimaryButton btInvest = ViewBindings.findChildViewById(rootView, id);
      if (btInvest == null) {
        break missingId;
      }

      id = R.id.deadlineLabel;
      TextView deadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (deadlineLabel == null) {
        break missingId;
      }

      id = R.id.detailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.etInvestmentValue;
      TextInputEditText etInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (etInvestmentValue == null) {
        break missingId;
      }

      id = R.id.irValue;
      TextView irValue = ViewBindings.findChildViewById(rootView, id);
      if (irValue == null) {
        break missingId;
      }

      id = R.id.irWrapper;
      LinearLayout irWrapper = ViewBindings.findChildViewById(rootView, id);
      if (irWrapper == null) {
        break missingId;
      }

      id = R.id.llAccountBalance;
      LinearLayout llAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (llAccountBalance == null) {
        break missingId;
      }

      id = R.id.llDeadlineWrapper;
      LinearLayout llDeadlineWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llDeadlineWrapper == null) {
        break missingId;
      }

      id = R.id.llInvestmentValueWrapper;
      LinearLayout llInvestmentValueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llInvestmentValueWrapper == null) {
        break missingId;
      }

      id = R.id.llValueWrapper;
      LinearLayout llValueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llValueWrapper == null) {
        break missingId;
      }

      id = R.id.minInvestmentValue;
      TextView minInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (minInvestmentValue == null) {
        break missingId;
      }

      id = R.id.minInvestmentValueWrapper;
      LinearLayout minInvestmentValueWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minInvestmentValueWrapper == null) {
        break missingId;
      }

      id = R.id.monthlyInvestmentLabel;
      TextView monthlyInvestmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInvestmentLabel == null) {
        break missingId;
      }

      id = R.id.monthlyInvestmentValue;
      TextView monthlyInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInvestmentValue == null) {
        break missingId;
      }

      id = R.id.productPercentageTaxWrapper;
      LinearLayout productPercentageTaxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productPercentageTaxWrapper == null) {
        break missingId;
      }

      id = R.id.swInvestAll;
      SwitchCompat swInvestAll = ViewBindings.findChildViewById(rootView, id);
      if (swInvestAll == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      // This lookup uses the id constant from com.salesforce.marketingcloud.R instead of the app's
      // R, so the layout's title view must carry the id that this constant holds.
      id = com.salesforce.marketingcloud.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountBalanceLabel;
      TextView tvAccountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrencyLabel;
      TextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tvDeadlineSelector;
      TextView tvDeadlineSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineSelector == null) {
        break missingId;
      }

      id = R.id.tvInvestmentValueLabel;
      TextView tvInvestmentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentValueLabel == null) {
        break missingId;
      }

      id = R.id.tvSwitchLabel;
      TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tyInvestmentValue;
      ClearErrorTextInputLayout tyInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tyInvestmentValue == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-six children exist.
      id = R.id.valuesWrapper;
      LinearLayout valuesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (valuesWrapper == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup has succeeded, so a root of
      // another class throws ClassCastException rather than the missing-view error.
      return new MonthlyInvestmentPaymentBinding((ConstraintLayout) rootView, btInvest, deadlineLabel,
          detailCard, etInvestmentValue, irValue, irWrapper, llAccountBalance, llDeadlineWrapper,
          llInvestmentValueWrapper, llValueWrapper, minInvestmentValue, minInvestmentValueWrapper,
          monthlyInvestmentLabel, monthlyInvestmentValue, productPercentageTaxWrapper, swInvestAll,
          tax, title, tvAccountBalance, tvAccountBalanceLabel, tvCurrencyLabel, tvDeadlineSelector,
          tvInvestmentValueLabel, tvSwitchLabel, tyInvestmentValue, valuesWrapper);
    }
    // getResourceName expands the saved id into its full package:type/entry name; for example, a
    // missing valuesWrapper is reported with a name ending in id/valuesWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returned, so callers of bind() or inflate() never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
