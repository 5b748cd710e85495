package app.core

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that holds a screen's current state. Unlike SingleLiveEvent it keeps the last value
 * for every observer, so a new observer sees the current state at once.
 */
class StateLiveData<T> : MutableLiveData<T>()
