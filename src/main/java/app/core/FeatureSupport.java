/*
 * Declares one yes-or-no query telling whether the implementer is supported.
 */
package app.core;

public interface FeatureSupport {
    boolean isSupported();
}
