package app.core;

/**
 * Supplier of a value.
 */
public interface ObjectSupplier {
    /**
     * Returns the supplied value.
     */
    Object get();
}
