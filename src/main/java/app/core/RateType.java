/*
 * Enumerates three rate kinds, DEFAULT, SIGNED and FIXED, with ordinals 0, 1 and 2.
 */
package app.core;

public enum RateType {
  DEFAULT,
  SIGNED,
  FIXED;

  private RateType() {}
}
