/*
 * Declares one method, getValue, returning an untyped Object.
 */
package app.core;

public abstract interface ValueSupplier {
    public abstract Object getValue();
}
