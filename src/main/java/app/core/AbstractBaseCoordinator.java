/*
 * Empty abstract class with no members, so subclasses inherit no state or behaviour from it.
 */
package app.core;

public abstract class AbstractBaseCoordinator {
}
