/*
 * Returns the activity's ViewModelStore on each call, so the store can be passed where a Function0
 * is expected.
 */
package com.allato.rci.rciinvestidor.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
