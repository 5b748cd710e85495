/*
 * Base of the dialog fragments. It shows and hides one loading dialog over the host activity, runs
 * an updater only when a named value has changed, and adds itself to a given fragment manager.
 * Each instance owns its own loading dialog and value cache.
 */
package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class BaseDialogFragment: DialogFragment() {

    private var loadingDialog: LoadingDialogFragment = LoadingDialogFragment()

    private val valueCache: HashMap<String, Any?> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Utility method to display loading dialog if it is not already showing.
     */
    protected fun showLoadingDialog(){
        // The isShowing check keeps the same dialog from being shown twice; with no activity
        // attached, nothing is shown.
        if (!loadingDialog.isShowing){
                this.activity?.supportFragmentManager?.let { loadingDialog.show(it, "base_dialog_loading_fragment") }
        }
    }

    /**
     * Utility method to hide loading dialog if it is visible.
     */
    protected fun hideLoadingDialog() {
        if(loadingDialog.isVisible){
                loadingDialog.dismiss()
        }
    }

    fun <T> updateIfChanged(name: String, value: T, updater: (T) -> Unit) {
        // The key is checked apart from the value, so a first value of null still runs the
        // updater, because a missing key also reads as null.
        if (!valueCache.containsKey(name) || this.valueCache[name] != value) {
            updater(value)
            this.valueCache[name] = value
        }
    }

    /**
     * When the manager is null, nothing happens; the fragment is added by tag only, with no
     * container view.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String){
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commit()
    }

    companion object
}
