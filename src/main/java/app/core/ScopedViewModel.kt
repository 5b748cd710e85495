package app.core

import androidx.lifecycle.ViewModel

/**
 * Lifecycle-scoped ViewModel that BaseViewModel builds on; what a screen holds is cleared in
 * onCleared when its scope ends.
 */
abstract class ScopedViewModel : ViewModel()
