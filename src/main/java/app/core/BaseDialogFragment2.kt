/*
 * Gives dialog subclasses a per-name cache of the last applied value, so they can skip UI updates
 * that would change nothing, and lets a dialog attach itself to a FragmentManager by tag.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment2 : DialogFragment() {
    private var progressDialog = LoadingDialogFragment()

    /**
     * Maps a caller-chosen name to the value last passed to its updater; entries are never
     * removed.
     */
    private val valueCache = HashMap<String, Any?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Invokes the updater only when the value stored under this name has changed.
     **/
    fun updateIfChanged(name: String, newValue: Any?, updater: (Any?) -> Unit) {
        // A name seen for the first time always runs the updater, even for null; later calls
        // compare with equals, so an equal value is skipped.
        if (!valueCache.containsKey(name) || valueCache[name] != newValue) {
            updater(newValue)
            valueCache[name] = newValue
        }
    }
    /**
     * Adds this dialog itself under the tag; with a null manager nothing happens.
     */
    fun showLoadingDialog(fragmentManager: FragmentManager?, tag: String) {
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commit()
    }

    companion object {
    }
}
