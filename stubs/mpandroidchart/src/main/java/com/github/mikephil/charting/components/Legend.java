// Stand-in for MPAndroidChart (not the library's code): written from the app's calls only.
package com.github.mikephil.charting.components;

/** Stand-in for the library's chart legend; the app only turns it off. */
public class Legend extends ComponentBase {
}
