/*
 * Implements Reporter without adding any members, so it inherits whatever the interface defines.
 */
package app.core;

public final class NoopReporter implements Reporter {}
