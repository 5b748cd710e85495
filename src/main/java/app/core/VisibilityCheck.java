/*
 * Reports two flags: whether something is enabled and whether it is ready.
 */
package app.core;

public interface VisibilityCheck {

  boolean isEnabled();

  boolean isReady();
}
