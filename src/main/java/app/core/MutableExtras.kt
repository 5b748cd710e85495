/*
 * Copies the given CreationExtras into the base class's internal map, which the file-level
 * suppressions make reachable, and lets get and put read and write that map directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.lifecycle.viewmodel.CreationExtras

class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T
    }

    fun <T> put(key: Key<T>, t: T?) {
        map[key] = t
    }
}
