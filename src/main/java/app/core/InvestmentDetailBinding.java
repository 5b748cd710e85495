/*
 * Holds typed references to the views of the fragment_investment_detail layout, so callers reach
 * each widget without repeated id lookups or casts. inflate builds the layout from a
 * LayoutInflater and passes its root to bind, and a caller can also hand an existing root straight
 * to bind. bind looks up each id beneath that root in a fixed order and casts it to the widget
 * class the field declares. It throws a NullPointerException naming the first id it cannot find,
 * and only cdbCardsWrapper may be absent. The object only stores what bind found, in public final
 * fields, and getRoot returns the same root typed as ConstraintLayout.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.ClearErrorTextInputLayout;
import com.allato.rci.rciinvestidor.ui.custom.CustomDateSelector;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding for res/layout/fragment_investment_detail.xml.
 */
public final class InvestmentDetailBinding {
  /**
   * Root of the layout. bind casts the received view to ConstraintLayout only after every child
   * lookup has succeeded, so a root of another class surfaces as a ClassCastException only once
   * all required ids were found.
   */
  public final ConstraintLayout rootView;
  /**
   * Every field from here down is filled from one lookup in bind. All except cdbCardsWrapper are
   * null-checked there, so an instance that bind returns never holds null in them, while one built
   * through the public constructor has no such rule.
   */
  public final CustomPrimaryButton btCheckData;
  public final Button btStaggeredProfitabilityInfo;
  public final LinearLayout ccAccountInfoWrapper2;
  /**
   * The only child field that bind leaves unchecked. It is null whenever the root has no
   * descendant with id cdbCardsWrapper, so any code reading it must test for null before use.
   */
  public final ConstraintLayout cdbCardsWrapper;
  /**
   * Declared with the TextInputEditText class itself, so callers use it without casting. Because
   * bind casts to this class, the view with this id in the layout must be a TextInputEditText or a
   * subclass.
   */
  public final TextInputEditText etInvestmentValue;
  public final FrameLayout flAccountDivider;
  public final FrameLayout flProfitabilityDivider;
  public final LinearLayout llAccountBalance;
  public final LinearLayout llCardWrapper;
  public final LinearLayout llDeadlineWrapper;
  public final LinearLayout llInvestmentValueWrapper;
  public final LinearLayout llValueWrapper;
  /**
   * Field names match the R.id names used in bind exactly, as with this one, so renaming an id in
   * the layout means renaming the field, the constructor parameter and the lookup together.
   */
  public final ImageView specialTaxes;
  public final LinearLayout staggeredProductView;
  public final SwitchCompat swInvestAll;
  public final TextView tvAccountBalance;
  public final TextView tvAccountBalanceLabel;
  public final TextView tvCurrencyLabel;
  public final TextView tvDeadlineLabel;
  /**
   * Its class is CustomDateSelector, not plain TextView. bind casts to CustomDateSelector, so the
   * view carrying this id must be that class or a subclass, or the cast throws ClassCastException.
   */
  public final CustomDateSelector tvDeadlineSelector;
  public final TextView tvIncomeTax;
  public final TextView tvIncomeTaxLabel;
  public final TextView tvInvestmentTitle;
  public final TextView tvInvestmentValueLabel;
  public final TextView tvMinValue;
  public final TextView tvMinValueLabel;
  public final TextView tvProfitability;
  public final TextView tvProfitabilityLabel;
  public final TextView tvStaggeredDeadline;
  public final TextView tvStaggeredDeadlineLabel;
  public final TextView tvStaggeredIncomeTax;
  public final TextView tvStaggeredIncomeTaxLabel;
  public final TextView tvStaggeredMinValue;
  public final TextView tvStaggeredMinValueLabel;
  public final TextView tvStaggeredProfitability;
  public final TextView tvStaggeredProfitabilityLabel;
  public final TextView tvSwitchLabel;
  /**
   * Typed as ClearErrorTextInputLayout, so the layout must use that class, or a subclass, for id
   * tyInvestmentValue. A view of any other class there makes the cast in bind throw.
   */
  public final ClearErrorTextInputLayout tyInvestmentValue;

  /**
   * Stores each argument as given, with no null checks and no copies, so only bind enforces the
   * rule that required views are present. Most parameters share a type, such as the many
   * TextViews, so swapping two in the call from bind would still compile and would silently bind
   * the wrong widgets.
   */
  public InvestmentDetailBinding(ConstraintLayout rootView, CustomPrimaryButton btCheckData,
      Button btStaggeredProfitabilityInfo, LinearLayout ccAccountInfoWrapper2,
      ConstraintLayout cdbCardsWrapper, TextInputEditText etInvestmentValue,
      FrameLayout flAccountDivider, FrameLayout flProfitabilityDivider,
      LinearLayout llAccountBalance, LinearLayout llCardWrapper, LinearLayout llDeadlineWrapper,
      LinearLayout llInvestmentValueWrapper, LinearLayout llValueWrapper, ImageView specialTaxes,
      LinearLayout staggeredProductView, SwitchCompat swInvestAll, TextView tvAccountBalance,
      TextView tvAccountBalanceLabel, TextView tvCurrencyLabel, TextView tvDeadlineLabel,
      CustomDateSelector tvDeadlineSelector, TextView tvIncomeTax, TextView tvIncomeTaxLabel,
      TextView tvInvestmentTitle, TextView tvInvestmentValueLabel, TextView tvMinValue,
      TextView tvMinValueLabel, TextView tvProfitability, TextView tvProfitabilityLabel,
      TextView tvStaggeredDeadline, TextView tvStaggeredDeadlineLabel,
      TextView tvStaggeredIncomeTax, TextView tvStaggeredIncomeTaxLabel,
      TextView tvStaggeredMinValue, TextView tvStaggeredMinValueLabel,
      TextView tvStaggeredProfitability, TextView tvStaggeredProfitabilityLabel,
      TextView tvSwitchLabel, ClearErrorTextInputLayout tyInvestmentValue) {
    this.rootView = rootView;
    this.btCheckData = btCheckData;
    this.btStaggeredProfitabilityInfo = btStaggeredProfitabilityInfo;
    this.ccAccountInfoWrapper2 = ccAccountInfoWrapper2;
    this.cdbCardsWrapper = cdbCardsWrapper;
    this.etInvestmentValue = etInvestmentValue;
    this.flAccountDivider = flAccountDivider;
    this.flProfitabilityDivider = flProfitabilityDivider;
    this.llAccountBalance = llAccountBalance;
    this.llCardWrapper = llCardWrapper;
    this.llDeadlineWrapper = llDeadlineWrapper;
    this.llInvestmentValueWrapper = llInvestmentValueWrapper;
    this.llValueWrapper = llValueWrapper;
    this.specialTaxes = specialTaxes;
    this.staggeredProductView = staggeredProductView;
    this.swInvestAll = swInvestAll;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceLabel = tvAccountBalanceLabel;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvDeadlineLabel = tvDeadlineLabel;
    this.tvDeadlineSelector = tvDeadlineSelector;
    this.tvIncomeTax = tvIncomeTax;
    this.tvIncomeTaxLabel = tvIncomeTaxLabel;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvInvestmentValueLabel = tvInvestmentValueLabel;
    this.tvMinValue = tvMinValue;
    this.tvMinValueLabel = tvMinValueLabel;
    this.tvProfitability = tvProfitability;
    this.tvProfitabilityLabel = tvProfitabilityLabel;
    this.tvStaggeredDeadline = tvStaggeredDeadline;
    this.tvStaggeredDeadlineLabel = tvStaggeredDeadlineLabel;
    this.tvStaggeredIncomeTax = tvStaggeredIncomeTax;
    this.tvStaggeredIncomeTaxLabel = tvStaggeredIncomeTaxLabel;
    this.tvStaggeredMinValue = tvStaggeredMinValue;
    this.tvStaggeredMinValueLabel = tvStaggeredMinValueLabel;
    this.tvStaggeredProfitability = tvStaggeredProfitability;
    this.tvStaggeredProfitabilityLabel = tvStaggeredProfitabilityLabel;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tyInvestmentValue = tyInvestmentValue;
  }

  /**
   * Returns the same root object that bind received. No view is created or looked up per call.
   */
  public ConstraintLayout getRoot() { return rootView; }

  /**
   * Precondition: rootView must be a ViewGroup whose descendants carry the ids below.
   * ViewBindings.findChildViewById searches only the root's children and their subtrees, so the
   * root's own id never matches, and it returns null for a non-ViewGroup root, which makes the
   * very first check throw. Lookups run top to bottom and stop at the first missing required view,
   * so one exception reports only one id even when several are absent.
   */
  public static InvestmentDetailBinding bind(View rootView) {
    final int btCheckDataId = R.id.btCheckData;
    // The cast runs before the null check. A view found with this id but of another class throws
    // ClassCastException rather than the NullPointerException below, while a null result passes
    // the cast unchanged.
    CustomPrimaryButton btCheckData = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, btCheckDataId);
    if (btCheckData == null) {
      // The message appends the full resource name from getResourceName, in the form
      // package:id/btCheckData, so the log shows which view was absent. getResourceName itself
      // throws if rootView's resources do not know the id.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(btCheckDataId)));
    }
    // Declared as the platform Button rather than a custom class, so any Button subclass with this
    // id satisfies the cast. btCheckData, by contrast, must be a CustomPrimaryButton.
    final int btStaggeredProfitabilityInfoId = R.id.btStaggeredProfitabilityInfo;
    Button btStaggeredProfitabilityInfo = (Button) ViewBindings.findChildViewById(rootView, btStaggeredProfitabilityInfoId);
    if (btStaggeredProfitabilityInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(btStaggeredProfitabilityInfoId)));
    }
    final int ccAccountInfoWrapper2Id = R.id.ccAccountInfoWrapper2;
    LinearLayout ccAccountInfoWrapper2 = (LinearLayout) ViewBindings.findChildViewById(rootView, ccAccountInfoWrapper2Id);
    if (ccAccountInfoWrapper2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(ccAccountInfoWrapper2Id)));
    }
    // Optional view: may be null, so it is not checked.
    ConstraintLayout cdbCardsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cdbCardsWrapper);
    // Each lookup starts again from rootView rather than from a container found earlier, so bind
    // never checks which view sits inside which, for example this field and tyInvestmentValue.
    // Only presence somewhere under the root matters.
    final int etInvestmentValueId = R.id.etInvestmentValue;
    TextInputEditText etInvestmentValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, etInvestmentValueId);
    if (etInvestmentValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(etInvestmentValueId)));
    }
    // If two descendants share an id, the search returns the first match in child order and the
    // other view stays unbound. Distinct ids for the two FrameLayout dividers keep each field tied
    // to its own view.
    final int flAccountDividerId = R.id.flAccountDivider;
    FrameLayout flAccountDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, flAccountDividerId);
    if (flAccountDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(flAccountDividerId)));
    }
    final int flProfitabilityDividerId = R.id.flProfitabilityDivider;
    FrameLayout flProfitabilityDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, flProfitabilityDividerId);
    if (flProfitabilityDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(flProfitabilityDividerId)));
    }
    final int llAccountBalanceId = R.id.llAccountBalance;
    LinearLayout llAccountBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, llAccountBalanceId);
    if (llAccountBalance == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llAccountBalanceId)));
    }
    final int llCardWrapperId = R.id.llCardWrapper;
    LinearLayout llCardWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, llCardWrapperId);
    if (llCardWrapper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llCardWrapperId)));
    }
    final int llDeadlineWrapperId = R.id.llDeadlineWrapper;
    LinearLayout llDeadlineWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, llDeadlineWrapperId);
    if (llDeadlineWrapper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llDeadlineWrapperId)));
    }
    final int llInvestmentValueWrapperId = R.id.llInvestmentValueWrapper;
    LinearLayout llInvestmentValueWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, llInvestmentValueWrapperId);
    if (llInvestmentValueWrapper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llInvestmentValueWrapperId)));
    }
    final int llValueWrapperId = R.id.llValueWrapper;
    LinearLayout llValueWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, llValueWrapperId);
    if (llValueWrapper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(llValueWrapperId)));
    }
    final int specialTaxesId = R.id.specialTaxes;
    ImageView specialTaxes = (ImageView) ViewBindings.findChildViewById(rootView, specialTaxesId);
    if (specialTaxes == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(specialTaxesId)));
    }
    // bind checks presence, not visibility, so this LinearLayout must exist in the layout even
    // when the screen hides it. Views set to GONE are still found by id.
    final int staggeredProductViewId = R.id.staggeredProductView;
    LinearLayout staggeredProductView = (LinearLayout) ViewBindings.findChildViewById(rootView, staggeredProductViewId);
    if (staggeredProductView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(staggeredProductViewId)));
    }
    // Cast to the androidx SwitchCompat. The layout must declare this class or a subclass for
    // swInvestAll, because the platform Switch is a separate class and would fail the cast.
    final int swInvestAllId = R.id.swInvestAll;
    SwitchCompat swInvestAll = (SwitchCompat) ViewBindings.findChildViewById(rootView, swInvestAllId);
    if (swInvestAll == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(swInvestAllId)));
    }
    final int tvAccountBalanceId = R.id.tvAccountBalance;
    TextView tvAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, tvAccountBalanceId);
    if (tvAccountBalance == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvAccountBalanceId)));
    }
    final int tvAccountBalanceLabelId = R.id.tvAccountBalanceLabel;
    TextView tvAccountBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, tvAccountBalanceLabelId);
    if (tvAccountBalanceLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvAccountBalanceLabelId)));
    }
    final int tvCurrencyLabelId = R.id.tvCurrencyLabel;
    TextView tvCurrencyLabel = (TextView) ViewBindings.findChildViewById(rootView, tvCurrencyLabelId);
    if (tvCurrencyLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvCurrencyLabelId)));
    }
    final int tvDeadlineLabelId = R.id.tvDeadlineLabel;
    TextView tvDeadlineLabel = (TextView) ViewBindings.findChildViewById(rootView, tvDeadlineLabelId);
    if (tvDeadlineLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvDeadlineLabelId)));
    }
    // The lookup asks only for a View here; the result is narrowed to CustomDateSelector by the
    // cast, so a mismatch is reported as ClassCastException, before the null check on the next
    // line.
    final int tvDeadlineSelectorId = R.id.tvDeadlineSelector;
    CustomDateSelector tvDeadlineSelector = (CustomDateSelector) ViewBindings.findChildViewById(rootView, tvDeadlineSelectorId);
    if (tvDeadlineSelector == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvDeadlineSelectorId)));
    }
    final int tvIncomeTaxId = R.id.tvIncomeTax;
    TextView tvIncomeTax = (TextView) ViewBindings.findChildViewById(rootView, tvIncomeTaxId);
    if (tvIncomeTax == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvIncomeTaxId)));
    }
    final int tvIncomeTaxLabelId = R.id.tvIncomeTaxLabel;
    TextView tvIncomeTaxLabel = (TextView) ViewBindings.findChildViewById(rootView, tvIncomeTaxLabelId);
    if (tvIncomeTaxLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvIncomeTaxLabelId)));
    }
    final int tvInvestmentTitleId = R.id.tvInvestmentTitle;
    TextView tvInvestmentTitle = (TextView) ViewBindings.findChildViewById(rootView, tvInvestmentTitleId);
    if (tvInvestmentTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvInvestmentTitleId)));
    }
    final int tvInvestmentValueLabelId = R.id.tvInvestmentValueLabel;
    TextView tvInvestmentValueLabel = (TextView) ViewBindings.findChildViewById(rootView, tvInvestmentValueLabelId);
    if (tvInvestmentValueLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvInvestmentValueLabelId)));
    }
    final int tvMinValueId = R.id.tvMinValue;
    TextView tvMinValue = (TextView) ViewBindings.findChildViewById(rootView, tvMinValueId);
    if (tvMinValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvMinValueId)));
    }
    final int tvMinValueLabelId = R.id.tvMinValueLabel;
    TextView tvMinValueLabel = (TextView) ViewBindings.findChildViewById(rootView, tvMinValueLabelId);
    if (tvMinValueLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvMinValueLabelId)));
    }
    final int tvProfitabilityId = R.id.tvProfitability;
    TextView tvProfitability = (TextView) ViewBindings.findChildViewById(rootView, tvProfitabilityId);
    if (tvProfitability == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvProfitabilityId)));
    }
    final int tvProfitabilityLabelId = R.id.tvProfitabilityLabel;
    TextView tvProfitabilityLabel = (TextView) ViewBindings.findChildViewById(rootView, tvProfitabilityLabelId);
    if (tvProfitabilityLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvProfitabilityLabelId)));
    }
    // Each tvStaggered view and its matching Label view is looked up and checked on its own.
    // Having one of a pair present does not satisfy the other, so a layout missing either fails
    // here.
    final int tvStaggeredDeadlineId = R.id.tvStaggeredDeadline;
    TextView tvStaggeredDeadline = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredDeadlineId);
    if (tvStaggeredDeadline == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredDeadlineId)));
    }
    final int tvStaggeredDeadlineLabelId = R.id.tvStaggeredDeadlineLabel;
    TextView tvStaggeredDeadlineLabel = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredDeadlineLabelId);
    if (tvStaggeredDeadlineLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredDeadlineLabelId)));
    }
    final int tvStaggeredIncomeTaxId = R.id.tvStaggeredIncomeTax;
    TextView tvStaggeredIncomeTax = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredIncomeTaxId);
    if (tvStaggeredIncomeTax == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredIncomeTaxId)));
    }
    final int tvStaggeredIncomeTaxLabelId = R.id.tvStaggeredIncomeTaxLabel;
    TextView tvStaggeredIncomeTaxLabel = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredIncomeTaxLabelId);
    if (tvStaggeredIncomeTaxLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredIncomeTaxLabelId)));
    }
    final int tvStaggeredMinValueId = R.id.tvStaggeredMinValue;
    TextView tvStaggeredMinValue = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredMinValueId);
    if (tvStaggeredMinValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredMinValueId)));
    }
    final int tvStaggeredMinValueLabelId = R.id.tvStaggeredMinValueLabel;
    TextView tvStaggeredMinValueLabel = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredMinValueLabelId);
    if (tvStaggeredMinValueLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredMinValueLabelId)));
    }
    final int tvStaggeredProfitabilityId = R.id.tvStaggeredProfitability;
    TextView tvStaggeredProfitability = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredProfitabilityId);
    if (tvStaggeredProfitability == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredProfitabilityId)));
    }
    final int tvStaggeredProfitabilityLabelId = R.id.tvStaggeredProfitabilityLabel;
    TextView tvStaggeredProfitabilityLabel = (TextView) ViewBindings.findChildViewById(rootView, tvStaggeredProfitabilityLabelId);
    if (tvStaggeredProfitabilityLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvStaggeredProfitabilityLabelId)));
    }
    final int tvSwitchLabelId = R.id.tvSwitchLabel;
    TextView tvSwitchLabel = (TextView) ViewBindings.findChildViewById(rootView, tvSwitchLabelId);
    if (tvSwitchLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tvSwitchLabelId)));
    }
    // Last lookup, so when several views are missing but this is the only one in the layout that
    // is absent, the error names this id only after all earlier lookups passed.
    final int tyInvestmentValueId = R.id.tyInvestmentValue;
    ClearErrorTextInputLayout tyInvestmentValue = (ClearErrorTextInputLayout) ViewBindings.findChildViewById(rootView, tyInvestmentValueId);
    if (tyInvestmentValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(tyInvestmentValueId)));
    }
    // Reached only when all 37 checked lookups found a view. The root cast happens here, last, and
    // the argument order must match the constructor's parameter order exactly, since many
    // neighbours share a type.
    return new InvestmentDetailBinding((ConstraintLayout) rootView, btCheckData,
        btStaggeredProfitabilityInfo, ccAccountInfoWrapper2, cdbCardsWrapper, etInvestmentValue,
        flAccountDivider, flProfitabilityDivider, llAccountBalance, llCardWrapper,
        llDeadlineWrapper, llInvestmentValueWrapper, llValueWrapper, specialTaxes,
        staggeredProductView, swInvestAll, tvAccountBalance, tvAccountBalanceLabel,
        tvCurrencyLabel, tvDeadlineLabel, tvDeadlineSelector, tvIncomeTax, tvIncomeTaxLabel,
        tvInvestmentTitle, tvInvestmentValueLabel, tvMinValue, tvMinValueLabel, tvProfitability,
        tvProfitabilityLabel, tvStaggeredDeadline, tvStaggeredDeadlineLabel,
        tvStaggeredIncomeTax, tvStaggeredIncomeTaxLabel, tvStaggeredMinValue,
        tvStaggeredMinValueLabel, tvStaggeredProfitability, tvStaggeredProfitabilityLabel,
        tvSwitchLabel, tyInvestmentValue);
  }

  /**
   * Inflates fragment_investment_detail and binds it in one step. parent may be null only when
   * attachToParent is false; with true, parent.addView is called and a null parent throws
   * NullPointerException.
   */
  public static InvestmentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without attaching it. Attaching is done explicitly below, so bind always
    // receives the inflated root itself rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_investment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent before bind runs, so if
    // bind throws for a missing view, the inflated root stays attached to parent.
    return bind(root);
  }
}
