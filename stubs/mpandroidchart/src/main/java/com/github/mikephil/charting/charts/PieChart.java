// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Stand-in for the library's pie (donut) chart: keeps its settings and data, and draws one solid circle as a
 * placeholder once data is set (no slices, no hole, no text). Animations are not played.
 */
public class PieChart extends Chart<PieData> {
    private String noDataText;
    private Typeface noDataTextTypeface;
    private float rotationAngle;
    private float holeRadius;
    private boolean drawCenterText = true;
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        this.noDataTextTypeface = typeface;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /** Plays no animation: only redraws. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Redraws with the data as it now is. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        placeholderPaint.setColor(0xFFCCCCCC);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                placeholderPaint);
    }
}
