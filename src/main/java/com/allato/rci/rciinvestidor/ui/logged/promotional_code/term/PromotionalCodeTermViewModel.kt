/*
 * Loads the promotional code term once, when the view model is constructed. A non-null term is
 * published to `state`, and a non-null error is recorded in State with loading false. Command has
 * no subclasses, so this class emits no events.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.term

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetDealershipUseCase
import app.core.Term
import io.reactivex.Scheduler

class PromotionalCodeTermViewModel(
    private val getAcceptPromotionalCodeTerm: GetDealershipUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<PromotionalCodeTermViewModel.State, PromotionalCodeTermViewModel.Command>() {

    private val stateSubject = MutableLiveData<Term>()

    /**
     * With no subclasses, no command value can be built from this class.
     */
    sealed class Command

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    val state: MutableLiveData<Term> get() = stateSubject

    override fun getInitialState() = State()

    init {
        loadTerm()
    }

    fun loadTerm() {
        val authToken = getAuthToken.getAuthToken().orEmpty()
        // A null term or a null error is skipped, and the result is observed on uiScheduler
        // because LiveData's setValue needs the main thread.
        val disposable = getAcceptPromotionalCodeTerm.execute(authToken)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ it?.also { term -> publishTerm(term) } }, { it?.also { error -> showError(error) } })

        addDisposable(disposable)
    }

    private fun publishTerm(term: Term) {
        stateSubject.setValue(term)
    }

    private fun showError(error: Throwable) {
        // Loading is cleared and the error is set in a single State update. Nothing in this class
        // sets loading to true.
        setState(getCurrentState().copy(loading = false, error = error))
    }
}
