/*
 * A single check reporting whether the implementer is ready.
 */
package app.core;

public interface Readiness {
	boolean isReady();
}
