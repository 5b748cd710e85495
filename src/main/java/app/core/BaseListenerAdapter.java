package app.core;

/**
 * Declares no members. Whatever the three interfaces require is left to subclasses.
 */
public abstract class BaseListenerAdapter implements ListenerInterface, EventBus.Listener, ObserverInterface {
}
