package com.allato.rci.rciinvestidor.ui.main

import androidx.activity.ComponentActivity
import app.core.cv4

/**
 * Supplies the activity's ViewModel store on demand.
 */
class ViewModelStoreGetter(
    private val activity: ComponentActivity,
) : Function0<cv4> {
    /**
     * Reads the store on each call, not at construction time.
     */
    override operator fun invoke(): cv4 = activity.viewModelStore
}
