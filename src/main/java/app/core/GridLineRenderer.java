/*
 * Data renderer base that draws highlight lines across the chart's content area.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Path;

public abstract class GridLineRenderer extends ChartDataRenderer {
    public Path path = new Path();

    public GridLineRenderer(ChartAnimator xAxis, ChartViewport transformer) {
        super(xAxis, transformer);
    }

    /**
     * Sets the highlight paint from the settings, then draws a vertical line at x from content top
     * to bottom and/or a horizontal line at y across the content width; the shared path is reset
     * before each, so the second draw does not repeat the first line.
     */
    public void drawGridLines(Canvas c, float x, float y, GridLineSettings gridSettings) {
        this.highlightPaint.setColor(gridSettings.getLineColor());
        this.highlightPaint.setStrokeWidth(gridSettings.getLineWidth());
        this.highlightPaint.setPathEffect(gridSettings.getLineDashEffect());
        if (gridSettings.isVerticalLineEnabled()) {
            this.path.reset();
            this.path.moveTo(x, this.viewPortHandler.contentTop());
            this.path.lineTo(x, this.viewPortHandler.contentBottom());
            c.drawPath(this.path, this.highlightPaint);
        }
        if (gridSettings.isHorizontalLineEnabled()) {
            this.path.reset();
            this.path.moveTo(this.viewPortHandler.contentLeft(), y);
            this.path.lineTo(this.viewPortHandler.contentRight(), y);
            c.drawPath(this.path, this.highlightPaint);
        }
    }
}
