/*
 * Fetches a term as soon as the view model is built and lets the screen accept it. Both requests
 * read the auth token, run on the I/O scheduler, deliver results on the UI scheduler, and hand
 * their subscription to addDisposable. The fetched term goes to the `state` LiveData. Loading and
 * error flags live in a separate State that is changed through setState and getCurrentState. A
 * successful accept emits CloseCommand on the event subject.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.term

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetDealershipUseCase
import app.core.AcceptAutoInvestmentTermUseCase
import app.core.Term
import io.reactivex.Scheduler

class AcceptPromotionalCodeTermViewModel (
    private val getAcceptPromotionalCodeTerm: GetDealershipUseCase,
    private val acceptAutoInvestmentTerm: AcceptAutoInvestmentTermUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<AcceptPromotionalCodeTermViewModel.State, AcceptPromotionalCodeTermViewModel.Command>() {

    /**
     * Holds only the fetched term; the loading and error flags are kept apart in State.
     */
    private var stateSubject = MutableLiveData<Term>()

    sealed class Command {
        object CloseCommand : Command()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    val state: MutableLiveData<Term> get() = stateSubject

    override fun getInitialState() = State()

    /**
     * If both schedulers run synchronously, publishTerm runs inside this init block, so
     * stateSubject has to stay declared above it.
     */
    init {
        loadTerm()
    }

    /**
     * A success clears loading and emits CloseCommand; a failure stores the error in State.
     */
    fun acceptTerm() {
        val authToken = getAuthToken.getAuthToken().orEmpty()

        val acceptTermDisposable = acceptAutoInvestmentTerm.execute(authToken)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ emitCloseCommand() }, { showAutoInvestmentError(it) })

        addDisposable(acceptTermDisposable)
    }

    fun loadTerm() {
        showLoading()
        val authToken = getAuthToken.getAuthToken().orEmpty()
        // A null term is skipped, so `state` keeps its previous value.
        val disposable = getAcceptPromotionalCodeTerm.execute(authToken)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ it?.also { term -> publishTerm(term) } }, { showError(it) })

        addDisposable(disposable)
    }


    private fun showError(error: Throwable) {
        hideLoading()
        // The error stays in State until something replaces it. A later showLoading copy keeps the
        // error and only changes loading.
        setState(getCurrentState().copy(error = error))
    }

    private fun showAutoInvestmentError(error: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = error))
    }

    private fun emitCloseCommand() {
        hideLoading()
        getEventSubject().setValue(Command.CloseCommand)
    }

    private fun publishTerm(term: Term) {
        // setValue has to run on the main thread, which is why results are moved to uiScheduler
        // before they reach this line.
        stateSubject.setValue(term)
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }
}
