package app.core

import androidx.fragment.app.Fragment

/**
 * Fragment base under the Hilt fragment bases (HiltFragmentBaseA/B/C): it lets a screen apply a
 * piece of its state only when that piece changed since it was last applied.
 */
abstract class SupportFragmentBase : Fragment() {

    private val stateValues = hashMapOf<String, Any?>()

    /**
     * Runs the updater only when the value stored under the given name is missing or differs,
     * then stores the new value.
     */
    fun <T> observeOn(name: String, value: T, updater: (T) -> Unit) {
        // The contains check is needed because a missing key also reads as null, so without it a
        // first null value would never reach the updater.
        if (stateValues.contains(name).not() || stateValues[name] != value) {
            updater(value)
            stateValues[name] = value
        }
    }
}
