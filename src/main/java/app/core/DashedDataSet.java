/*
 * A chart data set whose highlight line has a width, an optional dash effect and flags for
 * highlighting in general and vertically.
 */
package app.core;

import android.graphics.DashPathEffect;

import java.util.List;

public abstract class DashedDataSet extends ChartDataSet implements HighlightLineStyle {

  public boolean highlightEnabled = true;
  public boolean verticalHighlightEnabled = true;
  /**
   * 0.5 is the raw starting value; the constructor overwrites it with the same width scaled
   * through Dimensions.
   */
  public float lineWidth = 0.5f;
  public DashPathEffect dashPathEffect = null;

  public DashedDataSet(List values, String label) {
    super(values, label);
    this.lineWidth = Dimensions.scale(0.5f);
  }

  @Override
  public DashPathEffect getDashPathEffect() {
    // Null unless a subclass sets it, in which case no dash effect is supplied.
    return dashPathEffect;
  }

  @Override
  public boolean isHighlightEnabled() {
    return highlightEnabled;
  }

  @Override
  public boolean isVerticalHighlightEnabled() {
    return this.verticalHighlightEnabled;
  }

  @Override
  public float getLineWidth() {
    return lineWidth;
  }

  public void setVerticalHighlightEnabled(boolean verticalHighlightEnabled) {
    this.verticalHighlightEnabled = verticalHighlightEnabled;
  }
}
