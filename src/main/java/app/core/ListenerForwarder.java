/*
 * Passes each e callback's t00 argument unchanged to the wrapped yn2 delegate, adapting it to the
 * vi.b interface.
 */
package app.core;

import app.core.t00;
import app.core.vi;
import app.core.yn2;

public final class ListenerForwarder implements vi.b {
    public final yn2 delegate;

    public ListenerForwarder(yn2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void e(t00 connectionResult) {
        this.delegate.e(connectionResult);
    }
}
