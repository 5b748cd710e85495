// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.components;

/** Stand-in for the library's chart description text; the app only clears it. */
public class Description extends ComponentBase {
}
