/*
 * Wraps one object, passed through Preconditions3.requireNonNull, in a final field and implements
 * hu3 around it. get returns the object, d returns its runtime class, c always returns 1, and b
 * does nothing.
 */
package app.core;

import app.core.hu3;

public abstract class ObjectResource implements hu3 {
    public final Object value;

    public ObjectResource(Object resource) {
        this.value = Preconditions3.requireNonNull(resource);
    }

    @Override
    public void b() {
    }

    @Override
    public final int c() {
        return 1;
    }

    /**
     * Gives the stored object's runtime class rather than a declared type, so a String value
     * yields String.class.
     */
    @Override
    public Class d() {
        return this.value.getClass();
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
