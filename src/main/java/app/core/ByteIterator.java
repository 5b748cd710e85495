package app.core;

import java.util.Iterator;

/**
 * An iterator over a collection of [Byte] values.
 */
public interface ByteIterator extends Iterator {
    /**
     * Returns the next [Byte] in the iteration.
     */
    public abstract byte nextByte();
}
