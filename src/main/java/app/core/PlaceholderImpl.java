/*
 * Implements Placeholder without adding any members, so it inherits whatever the interface
 * defines.
 */
package app.core;

public final class PlaceholderImpl implements Placeholder {}
