/*
 * Axis settings for a chart component: counts of labels and grid lines, decimal places, offset, an
 * inverted flag and where labels go, with getters for some of them.
 */
package app.core;

public class AxisConfig extends ChartComponent {
  public int xLabelCount = 1;
  public int yLabelCount = 1;
  public int gridLines = 1;
  public int decimals = 1;
  public float offset = 0f;
  public boolean inverted = false;
  public LabelPosition position = LabelPosition.TOP;


  public AxisConfig() {
    // Replaces the inherited componentOffset with 4 units scaled through Dimensions.
    this.componentOffset = Dimensions.scale(4f);
  }

  public float getOffset() {
    return offset;
  }

  public LabelPosition getPosition() {
    return position;
  }

  public boolean isInverted() {
    return inverted;
  }

  public void setPosition(LabelPosition position) {
    this.position = position;
  }

  /**
   * Label placements: above, below, on both sides, or inside at the top or bottom.
   */
  public enum LabelPosition {
    TOP,
    BOTTOM,
    BOTH_SIDED,
    TOP_INSIDE,
    BOTTOM_INSIDE
  }
}
