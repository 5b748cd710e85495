/*
 * Supplies a time value in milliseconds through a single method.
 */
package app.core;

public interface TimestampProvider {
    long getTimeMillis();
}
