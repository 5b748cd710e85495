/*
 * Captures a dispatcher and a request so that Dispatcher.dispatch(owner, request) can run later on
 * whatever thread executes this Runnable.
 */
package app.core;

public final class DispatchRunnable implements Runnable {
    public final Dispatcher owner;
    public final Request request;

    public DispatchRunnable(Dispatcher owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        Dispatcher.dispatch(owner, request);
    }
}
