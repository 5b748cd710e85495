// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.components;

/** Stand-in for the library's vertical axis: keeps its top space, label place and zero-line setting. */
public class YAxis extends AxisBase {
    /** Where the y labels are placed (only the place the app uses). */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float spaceTop;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(YAxisLabelPosition position) {
        this.labelPosition = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
