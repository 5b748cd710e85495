/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, wherever a
 * Function0 producing a factory is expected.
 */
package com.allato.rci.rciinvestidor.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
