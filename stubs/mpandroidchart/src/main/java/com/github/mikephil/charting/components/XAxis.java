// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.components;

/** Stand-in for the library's horizontal axis: keeps where its labels go. */
public class XAxis extends AxisBase {
    /** Where the x labels are placed (only the place the app uses). */
    public enum XAxisLabelPosition {
        BOTTOM
    }

    private XAxisLabelPosition position;

    public XAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisLabelPosition position) {
        this.position = position;
    }
}
