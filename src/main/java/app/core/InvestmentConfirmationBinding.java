/*
 * Gives typed access to the fourteen views of the investment confirmation layout: mostly TextViews
 * for the card's figures, plus the goal row's container and texts and a CustomPrimaryButton to
 * confirm. inflate builds the layout and hands its root to bind. bind resolves each view in field
 * order and constructs the binding only when all fourteen exist, so a caller holding an instance
 * can use any field without a null check. getRoot returns the same LinearLayout that bind
 * received.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

/**
 * View binding of investment_confirmation: the product card, amount, goal row and agreement of InvestmentConfirmationFragment.
 */
public final class InvestmentConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardHeader;

  @NonNull
  public final TextView cardTitleText;

  @NonNull
  public final TextView accentLabelText;

  @NonNull
  public final TextView investValueText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView taxIrText;

  @NonNull
  public final TextView minimumInvestText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final LinearLayout goalContainer;

  @NonNull
  public final TextView goalTitleText;

  @NonNull
  public final TextView goalActionText;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final CustomPrimaryButton confirmButton;

  /**
   * Private. The fourteen parameters arrive in the same order that bind looks the views up, and
   * each is stored unchanged.
   */
  private InvestmentConfirmationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardHeader, @NonNull TextView cardTitleText, @NonNull TextView accentLabelText, @NonNull TextView investValueText, @NonNull TextView percentageText, @NonNull TextView taxIrText, @NonNull TextView minimumInvestText, @NonNull TextView daysText, @NonNull TextView dueDateText, @NonNull LinearLayout goalContainer, @NonNull TextView goalTitleText, @NonNull TextView goalActionText, @NonNull TextView agreementView, @NonNull CustomPrimaryButton confirmButton) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.cardTitleText = cardTitleText;
    this.accentLabelText = accentLabelText;
    this.investValueText = investValueText;
    this.percentageText = percentageText;
    this.taxIrText = taxIrText;
    this.minimumInvestText = minimumInvestText;
    this.daysText = daysText;
    this.dueDateText = dueDateText;
    this.goalContainer = goalContainer;
    this.goalTitleText = goalTitleText;
    this.goalActionText = goalActionText;
    this.agreementView = agreementView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent build the root's layout
    // params but still returns the layout's own root. Attaching is done by hand below, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.investment_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestmentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id first and breaks out on null, so control reaches the throw below with
    // id naming the first missing view. For example, a layout that holds everything up to
    // dueDateText but lacks goalContainer reports goalContainer, whatever follows it.
    missingId: {
      id = R.id.cardHeader;
      LinearLayout cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.accentLabelText;
      TextView accentLabelText = ViewBindings.findChildViewById(rootView, id);
      if (accentLabelText == null) {
        break missingId;
      }

      id = R.id.investValueText;
      TextView investValueText = ViewBindings.findChildViewById(rootView, id);
      if (investValueText == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.taxIrText;
      TextView taxIrText = ViewBindings.findChildViewById(rootView, id);
      if (taxIrText == null) {
        break missingId;
      }

      id = R.id.minimumInvestText;
      TextView minimumInvestText = ViewBindings.findChildViewById(rootView, id);
      if (minimumInvestText == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.dueDateText;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.goalContainer;
      LinearLayout goalContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalContainer == null) {
        break missingId;
      }

      id = R.id.goalTitleText;
      TextView goalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleText == null) {
        break missingId;
      }

      id = R.id.goalActionText;
      TextView goalActionText = ViewBindings.findChildViewById(rootView, id);
      if (goalActionText == null) {
        break missingId;
      }

      id = R.id.agreementView;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // confirmButton must be a CustomPrimaryButton; a plain button under this id fails with
      // ClassCastException at this assignment.
      CustomPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new InvestmentConfirmationBinding((LinearLayout) rootView, cardHeader, cardTitleText, accentLabelText, investValueText, percentageText, taxIrText, minimumInvestText, daysText, dueDateText, goalContainer, goalTitleText, goalActionText, agreementView, confirmButton);
    }
    // Converts the numeric id of the first missing view into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout without a required view, and callers get no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
