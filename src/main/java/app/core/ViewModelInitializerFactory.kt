/*
 * Creates view models by matching the requested class against the initializers passed to the
 * constructor and running the matched initializer with the creation extras. If no initializer
 * yields an instance, an IllegalArgumentException is thrown.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

class ViewModelInitializerFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every initializer registered for the class is run; the last one decides the result.
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                // A safe cast turns a result that is not a T into null. If that happens on the
                // last match, create throws as if nothing were registered.
                viewModel = initializer.initializer(extras) as? T
            }
        }

        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
