/*
 * Keeps the saved state of every SavedStateHandle in a view model and hands it back after
 * recreation. performRestore reads the bundle from the registry under a fixed key once per save
 * cycle. consumeRestoredStateForKey gives out each key's bundle once and then removes it.
 * saveState merges the bundles not yet claimed with each handle's current state.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/** Holder for the [SavedStateHandle]s associated with [restoredBundle]. */
class SavedStateHandlesHolder(
    private val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    private var restoredBundle: Bundle? = null
    private var restored = false

    private val handlesViewModel: SavedStateHandlesViewModel by lazy {
        androidx.lifecycle.n.e(viewModelStoreOwner)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        // Keeps bundles no handle has claimed yet, so they are not lost when state is saved again.
        restoredBundle?.let { bundle.putAll(it) }
        handlesViewModel.handles.forEach { (k, v) ->
            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
            val handleState = (v as SavedStateHandle).savedStateProvider().saveState()
            // This is a reference check, so only the shared empty instance is skipped.
            if (handleState != Bundle.EMPTY) {
                bundle.putBundle(k, handleState)
            }
        }
        // Lets the next performRestore read the registry again.
        restored = false
        return bundle
    }

    fun performRestore() {
        if (!restored) {
            val newState = savedStateRegistry.consumeRestoredStateForKey(
                "androidx.lifecycle.internal.SavedStateHandlesProvider"
            )
            // New entries are merged into a bundle already held, and an incoming null leaves that
            // bundle as it is.
            restoredBundle = restoredBundle?.apply { newState?.let { putAll(it) } } ?: newState
            restored = true
            // Touching the view model creates it before any handle is requested
            handlesViewModel
        }
    }

    fun consumeRestoredStateForKey(key: String): Bundle? {
        performRestore()
        // The bundle is read before its key is removed, so the caller gets it and a second call
        // for the same key returns null.
        return restoredBundle?.getBundle(key).also {
            restoredBundle?.remove(key)
            if (restoredBundle?.isEmpty == true) {
                restoredBundle = null
            }
        }
    }
}
