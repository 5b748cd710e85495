package com.allato.rci.rciinvestidor.ui.main

import androidx.activity.ComponentActivity
import app.core.u60

/**
 * Supplies creation extras, preferring the given function when there is one.
 */
class CreationExtrasGetter(
    private val function: Function0<u60>?,
    private val activity: ComponentActivity,
) : Function0<u60> {
    /**
     * With a null function, the activity's default creation extras are used.
     */
    override operator fun invoke(): u60 {
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
