/*
 * Abstract class with no members; subclasses gain only its type.
 */
package app.core;

public abstract class BaseMarker {
}
