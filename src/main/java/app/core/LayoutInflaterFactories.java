/*
 * Installs a Factory2 on a LayoutInflater.
 */
package app.core;

import android.view.LayoutInflater;

public abstract class LayoutInflaterFactories {

  public static void install(LayoutInflater layoutInflater, LayoutInflater.Factory2 factory2) {
    // LayoutInflater allows its factory to be set only once and throws IllegalStateException on a
    // second attempt.
    layoutInflater.setFactory2(factory2);
  }
}
