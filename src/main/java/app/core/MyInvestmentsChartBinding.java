/*
 * Holds typed references to the views of the investments chart layout so callers need no lookups
 * of their own. inflate builds that layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind finds each required child by id in a fixed order and
 * builds the holder only once all eight are present. The first absent child ends the search and
 * raises an exception naming its id.
 */
package app.core;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.allato.rci.rciinvestidor.R;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomPrimaryButton;

public final class MyInvestmentsChartBinding {

  /**
   * Layout root passed to bind; getRoot returns this same view.
   */
  public final LinearLayout rootView;

  public final CustomPrimaryButton btMyInvestments;

  public final LineChart chart;

  public final ConstraintLayout clBottom;

  public final LinearLayout topWrapper;

  public final TextView tvInvestmentTitle;

  public final TextView tvMessage2;

  public final CustomMoneyTextView tvTotalInvested;

  public final TextView tvTotalInvestedLabel;

  public MyInvestmentsChartBinding(
      LinearLayout rootView,
      CustomPrimaryButton btMyInvestments,
      LineChart chart,
      ConstraintLayout clBottom,
      LinearLayout topWrapper,
      TextView tvInvestmentTitle,
      TextView tvMessage2,
      CustomMoneyTextView tvTotalInvested,
      TextView tvTotalInvestedLabel) {
    this.rootView = rootView;
    this.btMyInvestments = btMyInvestments;
    this.chart = chart;
    this.clBottom = clBottom;
    this.topWrapper = topWrapper;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvMessage2 = tvMessage2;
    this.tvTotalInvested = tvTotalInvested;
    this.tvTotalInvestedLabel = tvTotalInvestedLabel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyInvestmentsChartBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout itself rather than the parent, so bind
    // receives the layout root; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_investments_chart, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyInvestmentsChartBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // A failed lookup breaks out of this labelled block and skips construction, with id still
    // holding the view that was not found; an absent chart, for example, leaves id at R.id.chart.
    missingId: {
      id = R.id.btMyInvestments;
      CustomPrimaryButton btMyInvestments =
          (CustomPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (btMyInvestments == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.topWrapper;
      LinearLayout topWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topWrapper == null) {
        break missingId;
      }

      id = R.id.tvInvestmentTitle;
      TextView tvInvestmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvTotalInvested;
      CustomMoneyTextView tvTotalInvested =
          (CustomMoneyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvested == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestedLabel;
      TextView tvTotalInvestedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestedLabel == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException even after every lookup succeeds.
      return new MyInvestmentsChartBinding((LinearLayout) rootView, btMyInvestments, chart,
          clBottom, topWrapper, tvInvestmentTitle, tvMessage2, tvTotalInvested,
          tvTotalInvestedLabel);
    }
    // getResourceName gives the full package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
