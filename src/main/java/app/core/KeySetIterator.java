/*
 * Read-only iterator over the keys of a SettingsStore's internal map, returned as strings; remove
 * always throws.
 */
package app.core;

import java.util.Iterator;

public final class KeySetIterator implements Iterator {
    public final Iterator keyIterator;
    public final SettingsStore owner;

    public KeySetIterator(SettingsStore settingsStore) {
        this.owner = settingsStore;
        this.keyIterator = SettingsStore.getMap(settingsStore).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final String next() {
        // Throws ClassCastException if the map holds a key that is not a String.
        return (String) this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
