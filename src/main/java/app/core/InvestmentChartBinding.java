/*
 * Gives typed access to the home investments chart block: ten views in all, from the containers
 * and PieChart down to the toggle parts and two anchor views. inflate builds the layout and hands
 * its root to bind, which looks up the views in field order and returns a binding only once every
 * one is found, so each public field is non-null afterwards. It does not implement ViewBinding, so
 * its own getRoot is the only way to reach the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView;
import com.github.mikephil.charting.charts.PieChart;

import com.allato.rci.rciinvestidor.R;

/**
 * View binding of investment_chart: the home investments ring chart with its center value and show/hide toggle.
 */
public final class InvestmentChartBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final FrameLayout chartFrame;

  /**
   * Typed as the charting library's PieChart, so a view of another class under this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final CustomMoneyTextView investedValueView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * hiddenAnchor and investedAnchor.
   */
  @NonNull
  public final View mainButton;

  @NonNull
  public final LinearLayout wrapper;

  @NonNull
  public final TextView showHideLabel;

  @NonNull
  public final ImageView hideShowIcon;

  @NonNull
  public final View hiddenAnchor;

  @NonNull
  public final View investedAnchor;

  private InvestmentChartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chartContainer, @NonNull FrameLayout chartFrame, @NonNull PieChart chart, @NonNull CustomMoneyTextView investedValueView, @NonNull View mainButton, @NonNull LinearLayout wrapper, @NonNull TextView showHideLabel, @NonNull ImageView hideShowIcon, @NonNull View hiddenAnchor, @NonNull View investedAnchor) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.chartFrame = chartFrame;
    this.chart = chart;
    this.investedValueView = investedValueView;
    this.mainButton = mainButton;
    this.wrapper = wrapper;
    this.showHideLabel = showHideLabel;
    this.hideShowIcon = hideShowIcon;
    this.hiddenAnchor = hiddenAnchor;
    this.investedAnchor = investedAnchor;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent build layout params but
    // returns the layout's own root. Attaching by hand afterwards keeps that root as the view bind
    // receives, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.investment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestmentChartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, and a break leaves it on the first missing one. A layout
    // lacking both hideShowIcon and hiddenAnchor reports hideShowIcon, the earlier of the two.
    missingId: {
      id = R.id.chartContainer;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartFrame;
      FrameLayout chartFrame = ViewBindings.findChildViewById(rootView, id);
      if (chartFrame == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.investedValueView;
      CustomMoneyTextView investedValueView = ViewBindings.findChildViewById(rootView, id);
      if (investedValueView == null) {
        break missingId;
      }

      id = R.id.mainButton;
      View mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      id = R.id.showHideLabel;
      TextView showHideLabel = ViewBindings.findChildViewById(rootView, id);
      if (showHideLabel == null) {
        break missingId;
      }

      id = R.id.hideShowIcon;
      ImageView hideShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideShowIcon == null) {
        break missingId;
      }

      id = R.id.hiddenAnchor;
      View hiddenAnchor = ViewBindings.findChildViewById(rootView, id);
      if (hiddenAnchor == null) {
        break missingId;
      }

      id = R.id.investedAnchor;
      View investedAnchor = ViewBindings.findChildViewById(rootView, id);
      if (investedAnchor == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new InvestmentChartBinding((LinearLayout) rootView, chartContainer, chartFrame, chart, investedValueView, mainButton, wrapper, showHideLabel, hideShowIcon, hiddenAnchor, investedAnchor);
    }
    // Converts the failed numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
