/*
 * Holds a GlobalSettingsPrefs reference in its constructor and declares no methods.
 */
package app.core

class ShouldShowNewProductsDialogUseCase(private val repository: GlobalSettingsPrefs)
