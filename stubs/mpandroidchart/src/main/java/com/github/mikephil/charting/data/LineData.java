// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.data;

/** Stand-in for the library's line chart data: holds its line data sets. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
