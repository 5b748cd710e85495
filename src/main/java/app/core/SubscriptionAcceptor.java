/*
 * Registers a status callback on the client's remote service, linking the stored task source with
 * the completion handed to accept.
 */
package app.core;

public final class SubscriptionAcceptor implements ClientCall {
    public final TaskSource taskSource;

    public SubscriptionAcceptor(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void accept(Object client, Object completion) {
        ((RemoteService) ((RemoteClient) client).getService()).register(new StatusCallbackAdapter(this.taskSource, (CompletionSource) completion));
    }
}
