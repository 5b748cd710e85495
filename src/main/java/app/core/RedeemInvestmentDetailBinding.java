/*
 * Turns the redeem_investment_detail layout into typed view references. inflate builds the view
 * tree and hands it to bind. bind looks up fourteen child views by ID and stops at the first one
 * that is absent, throwing with that ID's resource name. Every field is set once by the private
 * constructor, so callers reach views only through a binding returned by inflate or bind. The root
 * is not looked up but cast, so bind needs a LinearLayout as its root view.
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
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of redeem_investment_detail: the investment card, the amount field, the redeem-all switch and the confirm button of RedeemInvestmentDetailFragment.
 */
public final class RedeemInvestmentDetailBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot so callers can add it to
   * a parent or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardInvestment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomMoneyTextView tvRedeemableValue;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvPercentual;

  @NonNull
  public final TextView tvInvestmentValue;

  @NonNull
  public final TextView tvGrossValue;

  @NonNull
  public final TextView tvYield;

  @NonNull
  public final TextView tvIrValue;

  @NonNull
  public final TextView tvIofValue;

  @NonNull
  public final TextInputLayout tilRedeemValue;

  @NonNull
  public final TextInputEditText etRedeemValue;

  @NonNull
  public final SwitchCompat swRedeemTotal;

  @NonNull
  public final CustomPrimaryButton btnConfirm;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * finished binding is null.
   */
  private RedeemInvestmentDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardInvestment, @NonNull TextView tvName, @NonNull CustomMoneyTextView tvRedeemableValue, @NonNull TextView tvDueDate, @NonNull TextView tvPercentual, @NonNull TextView tvInvestmentValue, @NonNull TextView tvGrossValue, @NonNull TextView tvYield, @NonNull TextView tvIrValue, @NonNull TextView tvIofValue, @NonNull TextInputLayout tilRedeemValue, @NonNull TextInputEditText etRedeemValue, @NonNull SwitchCompat swRedeemTotal, @NonNull CustomPrimaryButton btnConfirm) {
    this.rootView = rootView;
    this.cardInvestment = cardInvestment;
    this.tvName = tvName;
    this.tvRedeemableValue = tvRedeemableValue;
    this.tvDueDate = tvDueDate;
    this.tvPercentual = tvPercentual;
    this.tvInvestmentValue = tvInvestmentValue;
    this.tvGrossValue = tvGrossValue;
    this.tvYield = tvYield;
    this.tvIrValue = tvIrValue;
    this.tvIofValue = tvIofValue;
    this.tilRedeemValue = tilRedeemValue;
    this.etRedeemValue = etRedeemValue;
    this.swRedeemTotal = swRedeemTotal;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the parent's layout params are not applied and nothing is attached; the
    // caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater returns the parent instead of the inflated
    // view when it attaches, so attaching by hand below keeps root as the layout's own view for
    // bind.
    View root = inflater.inflate(R.layout.redeem_investment_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemInvestmentDetailBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so when a lookup fails it names exactly the view that is missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw after it.
    missingId: {
      id = R.id.cardInvestment;
      // findChildViewById searches the root's children by ID and yields null when no child has it,
      // which sends control to the throw.
      LinearLayout cardInvestment = ViewBindings.findChildViewById(rootView, id);
      if (cardInvestment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedeemableValue;
      CustomMoneyTextView tvRedeemableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemableValue == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvPercentual;
      TextView tvPercentual = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentual == null) {
        break missingId;
      }

      id = R.id.tvInvestmentValue;
      TextView tvInvestmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentValue == null) {
        break missingId;
      }

      id = R.id.tvGrossValue;
      TextView tvGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossValue == null) {
        break missingId;
      }

      id = R.id.tvYield;
      TextView tvYield = ViewBindings.findChildViewById(rootView, id);
      if (tvYield == null) {
        break missingId;
      }

      id = R.id.tvIrValue;
      TextView tvIrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIrValue == null) {
        break missingId;
      }

      id = R.id.tvIofValue;
      TextView tvIofValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIofValue == null) {
        break missingId;
      }

      id = R.id.tilRedeemValue;
      TextInputLayout tilRedeemValue = ViewBindings.findChildViewById(rootView, id);
      if (tilRedeemValue == null) {
        break missingId;
      }

      id = R.id.etRedeemValue;
      TextInputEditText etRedeemValue = ViewBindings.findChildViewById(rootView, id);
      if (etRedeemValue == null) {
        break missingId;
      }

      id = R.id.swRedeemTotal;
      SwitchCompat swRedeemTotal = ViewBindings.findChildViewById(rootView, id);
      if (swRedeemTotal == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CustomPrimaryButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast throws ClassCastException if the root view is not
      // a LinearLayout.
      return new RedeemInvestmentDetailBinding((LinearLayout) rootView, cardInvestment, tvName, tvRedeemableValue, tvDueDate, tvPercentual, tvInvestmentValue, tvGrossValue, tvYield, tvIrValue, tvIofValue, tilRedeemValue, etRedeemValue, swRedeemTotal, btnConfirm);
    }
    // getResourceName gives the full resource name. If tvYield were absent, the message would end
    // with id/tvYield.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
