/*
 * Declares one accessor returning the ViewModelFactory an implementer supplies.
 */
package app.core;

public interface FactoryProvider {
    ViewModelFactory getFactory();
}
