/*
 * Draws a horizontal chart axis: labels, vertical grid lines and the axis line along the top
 * and/or bottom of the content area. computeAxis narrows the value range to what is visible when
 * zoomed in, and computeAxisValues lets the base class recompute entries before measuring the
 * longest label. Those stored label sizes feed the inside label positions in renderAxisLabels.
 * Label, grid and axis-line rendering each reconfigure their paint from the axis settings and do
 * nothing when the axis or that feature is disabled; pooled points and sizes are recycled after
 * use.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.view.ViewCompat;

import java.util.List;

public class AxisRenderer extends BaseAxisRenderer {
    /**
     * Same config passed to super, kept under its concrete type so label position and the measured
     * size fields can be read directly.
     */
    public AxisConfig axis;
    public Path gridPath = new Path();
    /**
     * Reused x/y pairs for grid positions; renderGridLines reallocates it only when the entry
     * count changes.
     */
    public float[] gridPositions = new float[2];
    /**
     * Filled and returned by getClipBounds; callers share this instance, so its contents change on
     * the next call.
     */
    public RectF clipRect = new RectF();
    public float[] limitPoints = new float[2];
    public RectF labelBounds = new RectF();
    public float[] linePoints = new float[4];
    public Path limitLinePath = new Path();

    /**
     * Paint defaults are opaque black (MEASURED_STATE_MASK has the bits of opaque black), centered
     * text and 10dp converted to pixels; typeface, size and color are later overwritten from the
     * axis when labels are measured or drawn.
     */
    public AxisRenderer(ChartViewport viewPortHandler, AxisConfig axis, ValueTransformer trans) {
        super(viewPortHandler, trans, axis);
        this.axis = axis;
        this.labelPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTextSize(ChartUtils.dpToPx(10.0f));
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        // The visible range replaces min and max only when the content is wider than 10px and
        // zoomed in on X; otherwise the caller's values pass through. E.g. edges mapping to 3.0
        // and 7.0 give min 3, max 7, or min 7, max 3 when inverted.
        if (viewPortHandler.contentWidth() > 10.0f && !viewPortHandler.isFullyZoomedOutX()) {
            DoublePoint p1 = this.transformer.valuesAt(viewPortHandler.contentLeft(), viewPortHandler.contentTop());
            DoublePoint p2 = this.transformer.valuesAt(viewPortHandler.contentRight(), viewPortHandler.contentTop());
            if (!inverted) {
                min = (float) p1.x;
                max = (float) p2.x;
            } else {
                min = (float) p2.x;
                max = (float) p1.x;
            }
            // Both points are pooled and go back to the pool here, so they must not be read
            // afterwards.
            DoublePoint.recycle(p1);
            DoublePoint.recycle(p2);
        }
        computeAxisValues(min, max);
    }

    @Override
    public void computeAxisValues(float min, float max) {
        // Measuring follows super so it works on the values just recomputed.
        super.computeAxisValues(min, max);
        measureAxisLabels();
    }

    public void measureAxisLabels() {
        // The width comes from the longest label, but the height comes from measuring "Q", so it
        // is the same for every label; the size is then rotated by getOffset(), which drawLabels
        // also uses as the rotation angle in degrees.
        String longest = this.axis.getLongestLabel();
        this.labelPaint.setTypeface(this.axis.getTypeface());
        this.labelPaint.setTextSize(this.axis.getTextSize());
        FloatSize labelSize = ChartUtils.measureTextSize(this.labelPaint, longest);
        float labelWidth = labelSize.width;
        float labelHeight = ChartUtils.measureTextHeight(this.labelPaint, "Q");
        FloatSize labelRotatedSize = ChartUtils.rotatedSize(labelWidth, labelHeight, this.axis.getOffset());
        // The rounded results are stored in these fields as named: raw width, raw height, rotated
        // width and rotated height; decimals, the rotated height, is what renderAxisLabels adds
        // for inside positions.
        this.axis.xLabelCount = Math.round(labelWidth);
        this.axis.yLabelCount = Math.round(labelHeight);
        this.axis.gridLines = Math.round(labelRotatedSize.width);
        this.axis.decimals = Math.round(labelRotatedSize.height);
        // Both sizes are pooled and returned once their values have been copied out.
        FloatSize.recycle(labelRotatedSize);
        FloatSize.recycle(labelSize);
    }

    public void renderAxisLabels(Canvas c) {
        if (this.axis.isEnabled() && this.axis.isLabelsEnabled()) {
            float offset = this.axis.getYOffset();
            this.labelPaint.setTypeface(this.axis.getTypeface());
            this.labelPaint.setTextSize(this.axis.getTextSize());
            this.labelPaint.setColor(this.axis.getTextColor());
            // Anchor x 0.5 centers each label on its x position; y is 1 for labels placed at or
            // inside the top edge and 0 for labels at or inside the bottom edge.
            FloatPoint pointF = FloatPoint.obtain(0.0f, 0.0f);
            if (this.axis.getPosition() == AxisConfig.LabelPosition.TOP) {
                pointF.x = 0.5f;
                pointF.y = 1.0f;
                drawLabels(c, viewPortHandler.contentTop() - offset, pointF);
            } else if (this.axis.getPosition() == AxisConfig.LabelPosition.TOP_INSIDE) {
                pointF.x = 0.5f;
                pointF.y = 1.0f;
                // Inside positions add the rotated label height to the offset, e.g. offset 5 and
                // stored height 12 place top-inside labels 17 units below contentTop.
                drawLabels(c, viewPortHandler.contentTop() + offset + this.axis.decimals, pointF);
            } else if (this.axis.getPosition() == AxisConfig.LabelPosition.BOTTOM) {
                pointF.x = 0.5f;
                pointF.y = 0.0f;
                drawLabels(c, viewPortHandler.contentBottom() + offset, pointF);
            } else if (this.axis.getPosition() == AxisConfig.LabelPosition.BOTTOM_INSIDE) {
                pointF.x = 0.5f;
                pointF.y = 0.0f;
                drawLabels(c, viewPortHandler.contentBottom() - offset - this.axis.decimals, pointF);
            } else {
                pointF.x = 0.5f;
                pointF.y = 1.0f;
                drawLabels(c, viewPortHandler.contentTop() - offset, pointF);
                pointF.x = 0.5f;
                pointF.y = 0.0f;
                drawLabels(c, viewPortHandler.contentBottom() + offset, pointF);
            }
            FloatPoint.recycle(pointF);
        }
    }

    public void drawLabels(Canvas c, float pos, FloatPoint anchor) {
        float labelRotationAngleDegrees = this.axis.getOffset();
        boolean centeringEnabled = this.axis.isCenteringEnabled();
        // Only even slots are filled, from centeredEntries when centering is enabled and from
        // entries otherwise; odd slots stay 0. E.g. 3 entries give a 6-float array with values at
        // 0, 2 and 4, and only the transformed x values are read.
        int labelCount = this.axis.entryCount;
        int dataSetIndex = labelCount * 2;
        float[] axisVals = new float[dataSetIndex];
        for (int i = 0; i < dataSetIndex; i += 2) {
            if (centeringEnabled) {
                axisVals[i] = this.axis.centeredEntries[i / 2];
            } else {
                axisVals[i] = this.axis.entries[i / 2];
            }
        }
        this.transformer.toPixels(axisVals);
        for (int i2 = 0; i2 < dataSetIndex; i2 += 2) {
            float x = axisVals[i2];
            // Labels whose pixel x lies outside the viewport's horizontal bounds are skipped.
            if (this.viewPortHandler.isInBoundsX(x)) {
                ValueFormatter formatter = this.axis.getValueFormatter();
                ChartAxis axisBase = this.axis;
                String label = formatter.format(axisBase.entries[i2 / 2], axisBase);
                // When inverted, the last label shifts left by half its width if it is wider than
                // twice the right offset and would run past the chart width, and the first shifts
                // right by half its width; with a single label the first test fails on labelCount
                // > 1, so the i2 == 0 branch shifts it right.
                if (this.axis.isInverted()) {
                    if (i2 / 2 == labelCount - 1 && labelCount > 1) {
                        float width = ChartUtils.measureTextWidth(this.labelPaint, label);
                        if (width > this.viewPortHandler.offsetRight() * 2.0f
                                && x + width > this.viewPortHandler.chartWidth()) {
                            x -= width / 2.0f;
                        }
                    } else if (i2 == 0) {
                        x += ChartUtils.measureTextWidth(this.labelPaint, label) / 2.0f;
                    }
                }
                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

    public void drawLabel(Canvas c, String formattedLabel, float x, float y, FloatPoint anchor, float angleDegrees) {
        ChartUtils.drawLabelText(c, formattedLabel, x, y, this.labelPaint, anchor, angleDegrees);
    }

    public RectF getClipBounds() {
        // Widening by the grid line width on left and right keeps a line centered on a content
        // edge from being cut in half by the clip.
        this.clipRect.set(this.viewPortHandler.getContentRect());
        this.clipRect.inset(-this.baseAxis.getGridLineWidth(), 0.0f);
        return this.clipRect;
    }

    public void renderGridLines(Canvas c) {
        if (this.axis.isGridLinesEnabled() && this.axis.isEnabled()) {
            // Saving before the clip and restoring to this count at the end keeps the clip from
            // affecting later drawing.
            int clipRestoreCount = c.save();
            c.clipRect(getClipBounds());
            float[] positions = this.gridPositions;
            // Because reallocation is keyed on the entry count, the same array is reused across
            // frames while the count stays unchanged.
            if (positions.length != baseAxis.entryCount * 2) {
                this.gridPositions = new float[this.axis.entryCount * 2];
            }
            float[] positions2 = this.gridPositions;
            for (int i = 0; i < positions2.length; i += 2) {
                // Both slots of each pair get the same entry value; drawGridLine only uses the
                // transformed x.
                positions2[i] = this.axis.entries[i / 2];
                positions2[i + 1] = this.axis.entries[i / 2];
            }
            this.transformer.toPixels(positions2);
            applyGridPaint();
            Path gridLinePath = this.gridPath;
            // The shared path is reset here and again after each line in drawGridLine, so every
            // drawPath call draws exactly one line.
            gridLinePath.reset();
            for (int i2 = 0; i2 < positions2.length; i2 += 2) {
                drawGridLine(c, positions2[i2], positions2[i2 + 1], gridLinePath);
            }
            c.restoreToCount(clipRestoreCount);
        }
    }

    public void drawGridLine(Canvas c, float x, float y, Path gridLinePath) {
        // Draws a full-height vertical line at x; the y argument is not used.
        gridLinePath.moveTo(x, this.viewPortHandler.contentBottom());
        gridLinePath.lineTo(x, this.viewPortHandler.contentTop());
        c.drawPath(gridLinePath, this.gridPaint);
        gridLinePath.reset();
    }

    public void applyGridPaint() {
        this.gridPaint.setColor(this.axis.getGridColor());
        this.gridPaint.setStrokeWidth(this.axis.getGridLineWidth());
        this.gridPaint.setPathEffect(this.axis.getGridDashEffect());
    }

    public void renderAxisLine(Canvas c) {
        if (this.axis.isAxisLineEnabled() && this.axis.isEnabled()) {
            this.axisLinePaint.setColor(this.axis.getAxisLineColor());
            this.axisLinePaint.setStrokeWidth(this.axis.getAxisLineWidth());
            this.axisLinePaint.setPathEffect(this.axis.getAxisLineDashEffect());
            // TOP, TOP_INSIDE and BOTH_SIDED draw along contentTop and BOTTOM, BOTTOM_INSIDE and
            // BOTH_SIDED along contentBottom, so BOTH_SIDED gets both lines.
            if (this.axis.getPosition() == AxisConfig.LabelPosition.TOP || this.axis.getPosition() == AxisConfig.LabelPosition.TOP_INSIDE || this.axis.getPosition() == AxisConfig.LabelPosition.BOTH_SIDED) {
                c.drawLine(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentTop(), this.viewPortHandler.contentRight(), this.viewPortHandler.contentTop(), this.axisLinePaint);
            }
            if (this.axis.getPosition() == AxisConfig.LabelPosition.BOTTOM || this.axis.getPosition() == AxisConfig.LabelPosition.BOTTOM_INSIDE || this.axis.getPosition() == AxisConfig.LabelPosition.BOTH_SIDED) {
                c.drawLine(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentBottom(), this.viewPortHandler.contentRight(), this.viewPortHandler.contentBottom(), this.axisLinePaint);
            }
        }
    }

    public void renderLimitLines(Canvas c) {
        List limitLines = this.axis.getLimitLines();
        // A null or empty limit-line list draws nothing.
        if (limitLines != null && limitLines.size() > 0) {
            float[] pts = this.limitPoints;
            pts[0] = 0.0f;
            pts[1] = 0.0f;
            if (limitLines.size() > 0) {
                LimitLineSupport.requireLimitLine(limitLines.get(0));
                throw new NullPointerException();
            }
        }
    }
}
