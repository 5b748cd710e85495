// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.data;

/** Stand-in for the library's chart point: holds its x and y values. */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
