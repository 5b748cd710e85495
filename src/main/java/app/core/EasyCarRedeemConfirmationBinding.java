/*
 * Binds the views of the redeem-investment confirmation layout to typed fields, so callers avoid
 * repeated lookups. inflate() builds the layout and passes its root to bind(). bind() looks up all
 * 26 required child views in a fixed order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. The binding stores the
 * views and exposes the root through getRoot(), and it does no lookups after it is built.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class EasyCarRedeemConfirmationBinding {
  /**
   * The layout's root view. bind() casts the view it receives to ConstraintLayout, so the layout
   * must have a ConstraintLayout at its root.
   */
  public final ConstraintLayout rootView;
  /**
   * This is the first view bind() looks for, so a layout without it fails before any other view is
   * checked.
   */
  public final CustomBorderlessTransparentUnderlineButton btBackAndClose;
  public final CustomPrimaryButton btConfirm;
  /**
   * A ConstraintLayout found as a child of the root, separate from rootView itself.
   */
  public final ConstraintLayout card;
  public final LinearLayout firstLine;
  public final LinearLayout llDueDate;
  public final LinearLayout llGrossBalance;
  public final LinearLayout llIncome;
  public final LinearLayout llIncomeValue;
  public final LinearLayout llInvestedValue;
  public final LinearLayout llTaxes;
  /**
   * The only field typed as CustomMoneyTextView, so the layout's netValue view must be of that
   * class or the cast in bind() throws.
   */
  public final CustomMoneyTextView netValue;
  public final LinearLayout secondLineWrapper;
  public final LinearLayout thirdLineWrapper;
  /**
   * Unlike every other field, its ID comes from com.salesforce.marketingcloud.R, so the layout's
   * title view must use that resource ID.
   */
  public final TextView title;
  /**
   * The text fields come in pairs named tvX and tvXLabel, and bind() looks up the value view just
   * before its label.
   */
  public final TextView tvDueDate;
  public final TextView tvDueDateLabel;
  public final TextView tvGrossBalance;
  public final TextView tvGrossBalanceLabel;
  public final TextView tvIncome;
  public final TextView tvIncomeLabel;
  public final TextView tvIncomeValue;
  public final TextView tvIncomeValueLabel;
  public final TextView tvInvestedValue;
  public final TextView tvInvestedValueLabel;
  public final TextView tvTaxes;
  public final TextView tvTaxesLabel;

  /**
   * Stores each argument as given and checks none of them, so a caller other than bind() has to
   * pass non-null views itself.
   */
  public EasyCarRedeemConfirmationBinding(ConstraintLayout rootView,
      CustomBorderlessTransparentUnderlineButton btBackAndClose, CustomPrimaryButton btConfirm,
      ConstraintLayout card, LinearLayout firstLine, LinearLayout llDueDate,
      LinearLayout llGrossBalance, LinearLayout llIncome, LinearLayout llIncomeValue,
      LinearLayout llInvestedValue, LinearLayout llTaxes, CustomMoneyTextView netValue,
      LinearLayout secondLineWrapper, LinearLayout thirdLineWrapper, TextView title,
      TextView tvDueDate, TextView tvDueDateLabel, TextView tvGrossBalance,
      TextView tvGrossBalanceLabel, TextView tvIncome, TextView tvIncomeLabel,
      TextView tvIncomeValue, TextView tvIncomeValueLabel, TextView tvInvestedValue,
      TextView tvInvestedValueLabel, TextView tvTaxes, TextView tvTaxesLabel) {
    this.rootView = rootView;
    this.btBackAndClose = btBackAndClose;
    this.btConfirm = btConfirm;
    this.card = card;
    this.firstLine = firstLine;
    this.llDueDate = llDueDate;
    this.llGrossBalance = llGrossBalance;
    this.llIncome = llIncome;
    this.llIncomeValue = llIncomeValue;
    this.llInvestedValue = llInvestedValue;
    this.llTaxes = llTaxes;
    this.netValue = netValue;
    this.secondLineWrapper = secondLineWrapper;
    this.thirdLineWrapper = thirdLineWrapper;
    this.title = title;
    this.tvDueDate = tvDueDate;
    this.tvDueDateLabel = tvDueDateLabel;
    this.tvGrossBalance = tvGrossBalance;
    this.tvGrossBalanceLabel = tvGrossBalanceLabel;
    this.tvIncome = tvIncome;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvIncomeValue = tvIncomeValue;
    this.tvIncomeValueLabel = tvIncomeValueLabel;
    this.tvInvestedValue = tvInvestedValue;
    this.tvInvestedValueLabel = tvInvestedValueLabel;
    this.tvTaxes = tvTaxes;
    this.tvTaxesLabel = tvTaxesLabel;
  }

  /**
   * Returns the root view that bind() was given.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that the call returns the layout's own root, then adds
   * that root to parent by hand when asked. Binding the parent instead would fail the
   * ConstraintLayout cast. parent must be non-null when attachToParent is true, because addView is
   * called on it.
   */
  public static EasyCarRedeemConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root even though the root
    // is not attached during this call.
    View root = inflater.inflate(R.layout.fragment_easy_car_redeem_investment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in constructor-argument order, nesting each check inside the one
   * before it, so the first null ends the chain. Example: if the layout has btBackAndClose but
   * lacks btConfirm, id holds R.id.btConfirm when control leaves the block, and the exception
   * names that resource.
   */
  public static EasyCarRedeemConfirmationBinding bind(View rootView) {
    // Set before each search, so after a failed lookup it holds the ID of the view that was
    // missing.
    int id;
    // Labeled block. Success returns from deep inside it, and every failure falls through to the
    // code after it.
    missingId: {
      id = R.id.btBackAndClose;
      // findChildViewById searches rootView's descendants for the ID and gives null when nothing
      // matches. A match of the wrong class throws ClassCastException here instead of reaching the
      // missing-view message.
      CustomBorderlessTransparentUnderlineButton btBackAndClose = (CustomBorderlessTransparentUnderlineButton) ViewBindings.findChildViewById(rootView, id);
      if (btBackAndClose != null) {
        id = R.id.btConfirm;
        CustomPrimaryButton btConfirm = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
        if (btConfirm != null) {
          id = R.id.card;
          ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (card != null) {
            id = R.id.firstLine;
            LinearLayout firstLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLine != null) {
              id = R.id.llDueDate;
              LinearLayout llDueDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (llDueDate != null) {
                id = R.id.llGrossBalance;
                LinearLayout llGrossBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llGrossBalance != null) {
                  id = R.id.llIncome;
                  LinearLayout llIncome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                  if (llIncome != null) {
                    id = R.id.llIncomeValue;
                    LinearLayout llIncomeValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llIncomeValue != null) {
                      id = R.id.llInvestedValue;
                      LinearLayout llInvestedValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                      if (llInvestedValue != null) {
                        id = R.id.llTaxes;
                        LinearLayout llTaxes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llTaxes != null) {
                          id = R.id.netValue;
                          CustomMoneyTextView netValue = (CustomMoneyTextView) ViewBindings.findChildViewById(rootView, id);
                          if (netValue != null) {
                            id = R.id.secondLineWrapper;
                            LinearLayout secondLineWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (secondLineWrapper != null) {
                              id = R.id.thirdLineWrapper;
                              LinearLayout thirdLineWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                              if (thirdLineWrapper != null) {
                                // This ID comes from a library's R class, but the view is still
                                // searched for under rootView like the others.
                                id = com.salesforce.marketingcloud.R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                  id = R.id.tvDueDate;
                                  TextView tvDueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (tvDueDate != null) {
                                    id = R.id.tvDueDateLabel;
                                    TextView tvDueDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDueDateLabel != null) {
                                      id = R.id.tvGrossBalance;
                                      TextView tvGrossBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (tvGrossBalance != null) {
                                        id = R.id.tvGrossBalanceLabel;
                                        TextView tvGrossBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvGrossBalanceLabel != null) {
                                          id = R.id.tvIncome;
                                          TextView tvIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (tvIncome != null) {
                                            id = R.id.tvIncomeLabel;
                                            TextView tvIncomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvIncomeLabel != null) {
                                              id = R.id.tvIncomeValue;
                                              TextView tvIncomeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (tvIncomeValue != null) {
                                                id = R.id.tvIncomeValueLabel;
                                                TextView tvIncomeValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvIncomeValueLabel != null) {
                                                  id = R.id.tvInvestedValue;
                                                  TextView tvInvestedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (tvInvestedValue != null) {
                                                    id = R.id.tvInvestedValueLabel;
                                                    TextView tvInvestedValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvInvestedValueLabel != null) {
                                                      id = R.id.tvTaxes;
                                                      TextView tvTaxes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (tvTaxes != null) {
                                                        id = R.id.tvTaxesLabel;
                                                        TextView tvTaxesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTaxesLabel != null) {
                                                          // Reached only when all 26 lookups succeeded; the
                                                          // cast assumes the layout root is a
                                                          // ConstraintLayout.
                                                          return new EasyCarRedeemConfirmationBinding((ConstraintLayout) rootView,
                                                              btBackAndClose, btConfirm, card, firstLine,
                                                              llDueDate, llGrossBalance, llIncome, llIncomeValue,
                                                              llInvestedValue, llTaxes, netValue,
                                                              secondLineWrapper, thirdLineWrapper, title, tvDueDate,
                                                              tvDueDateLabel, tvGrossBalance, tvGrossBalanceLabel,
                                                              tvIncome, tvIncomeLabel, tvIncomeValue,
                                                              tvIncomeValueLabel, tvInvestedValue,
                                                              tvInvestedValueLabel, tvTaxes, tvTaxesLabel);
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only after some lookup returned null; leaves the block with id still set to that
      // lookup's ID.
      break missingId;
    }
    // Turns the numeric ID into its full resource name for the message. An ID unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch as a NullPointerException. For example, if only tvTaxesLabel is
    // absent, the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
