// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.data;

/** Stand-in for the library's pie slice: holds its value (as y) and label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
