/*
 * Holds typed references to every view the home screen code needs, so callers never look them up
 * by id again. inflate builds the layout tree without attaching it, optionally adds it to the
 * parent, then hands it to bind. bind finds each required child by id, wraps the three included
 * layouts in their own binding classes, and returns an instance whose fields are all non-null. If
 * any child is absent, bind throws and names the first missing id, so a layout edit that drops or
 * renames a view fails at bind time rather than later on use.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class HomeFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomPrimaryButton btInvest;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final FrameLayout fragmentWrapper;

  @NonNull
  public final InvestmentChartBinding investmentChartView;

  @NonNull
  public final CustomMoneyTextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final LoadingLayoutBinding waitingInvestmentView;

  @NonNull
  public final WelcomeViewBinding welcomeView;

  /**
   * Stores the given views as they are, without checks; normal callers get here only through bind,
   * which has already resolved every argument.
   */
  public HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPrimaryButton btInvest, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flDivider, @NonNull FrameLayout fragmentWrapper,
      @NonNull InvestmentChartBinding investmentChartView, @NonNull CustomMoneyTextView tvBalance,
      @NonNull TextView tvBalanceLabel, @NonNull LoadingLayoutBinding waitingInvestmentView,
      @NonNull WelcomeViewBinding welcomeView) {
    this.root = rootView;
    this.btInvest = btInvest;
    this.clBottom = clBottom;
    this.flDivider = flDivider;
    this.fragmentWrapper = fragmentWrapper;
    this.investmentChartView = investmentChartView;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.waitingInvestmentView = waitingInvestmentView;
    this.welcomeView = welcomeView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true the parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the inflater
    // always returns the layout's own root rather than the parent, and bind receives the
    // LinearLayout it casts to.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that fails decides which id is reported; the
   * root itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing resource id, because each id is assigned before its lookup.
    missingId: {
      id = R.id.btInvest;
      CustomPrimaryButton btInvest = (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btInvest == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.flDivider;
      FrameLayout flDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.fragmentWrapper;
      FrameLayout fragmentWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentWrapper == null) {
        break missingId;
      }

      id = R.id.investmentChartView;
      View investmentChartView = ViewBindings.findChildViewById(rootView, id);
      if (investmentChartView == null) {
        break missingId;
      }
      // The chart is an included layout, so its root view is turned into its own binding, and that
      // binding's own lookups can throw in the same way.
      InvestmentChartBinding binding_investmentChartView = InvestmentChartBinding.bind(investmentChartView);

      id = R.id.tvBalance;
      CustomMoneyTextView tvBalance = (CustomMoneyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.waitingInvestmentView;
      View waitingInvestmentView = ViewBindings.findChildViewById(rootView, id);
      if (waitingInvestmentView == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_waitingInvestmentView = LoadingLayoutBinding.bind(waitingInvestmentView);

      // The field welcomeView is filled from the view with id welcomeToRciView, so renaming that
      // id in the layout breaks this line, not a field of the same name.
      id = R.id.welcomeToRciView;
      View welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }
      WelcomeViewBinding binding_welcomeView = WelcomeViewBinding.bind(welcomeView);

      return new HomeFragmentBinding((LinearLayout) rootView, btInvest, clBottom, flDivider,
          fragmentWrapper, binding_investmentChartView, tvBalance, tvBalanceLabel,
          binding_waitingInvestmentView, binding_welcomeView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
