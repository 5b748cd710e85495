/*
 * Base for view models that keep a state of type S in a live-data subject and one-off events of
 * type E, and that collect Rx subscriptions so they are disposed when cleared.
 */
package app.core

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * BaseViewModel
 */
abstract class BaseViewModel<S : Any, E : Any> : ScopedViewModel() {
    private val eventSubject = SingleLiveEvent<E>()
    private val stateSubject = StateLiveData<S>()
    private var disposables = CompositeDisposable()

    init {
        setState(getInitialState())
    }

    abstract fun getInitialState(): S

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun getEventSubject() = eventSubject

    fun getStateSubject() = stateSubject

    /**
     * Relies on init having stored a state; throws if the subject holds null.
     */
    fun getCurrentState() = stateSubject.getValue()!!

    fun setState(state: S) {
        stateSubject.setValue(state)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
