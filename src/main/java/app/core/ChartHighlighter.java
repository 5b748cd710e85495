/*
 * Maps a touch point on a radial chart to a highlight. Points outside the radius, and angles that
 * land on no entry, yield null; otherwise the subclass builds the highlight from the entry index
 * and the point.
 */
package app.core;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartHighlighter implements AnchorFactory {
    public RadialChart chart;
    public List entries = new ArrayList();

    public ChartHighlighter(RadialChart chart) {
        this.chart = chart;
    }

    public abstract ChartHighlight buildHighlight(int i, float f, float f2);

    @Override
    public ChartHighlight createAnchor(float f, float f2) {
        float angle;
        if (this.chart.distanceToCenter(f, f2) > this.chart.getRadius()) {
            return null;
        }
        float rawAngle = this.chart.getAngleForPoint(f, f2);
        RadialChart chartView = this.chart;
        // Pie charts scale the angle by the current animation phase
        if (chartView instanceof PieChart) {
            // Dividing by phaseY maps a touch on a partly animated pie back to full-circle angles;
            // at phase 0.5, a raw angle of 90 becomes 180.
            angle = rawAngle / chartView.getAnimator().getPhaseY();
        } else {
            angle = rawAngle;
        }
        int index = this.chart.getIndexForAngle(angle);
        // The entry-count bounds check keeps buildHighlight from ever receiving an index that has
        // no entry.
        if (index >= 0 && index < this.chart.getData().getDataSet().getEntryCount()) {
            return buildHighlight(index, f, f2);
        }
        return null;
    }
}
