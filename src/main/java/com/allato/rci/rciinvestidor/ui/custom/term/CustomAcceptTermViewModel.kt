/*
 * Drives a term-acceptance screen. setTermType stores the term type, picks a display event for it
 * and fetches the term; the accept methods then send the user's decision. Every request carries a
 * fresh auth token and the stored termType, runs on ioScheduler, is observed on uiScheduler and is
 * kept with addDisposable. Results reach the screen through the State (loading flag and error),
 * one-off TermEvents, and two LiveData holders for the term and the accept flag. setTermType must
 * come first, since fetchTerm and every accept method read termType with !! and throw while it is
 * null.
 */
package com.allato.rci.rciinvestidor.ui.custom.term

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.CustomAcceptAnyTermRequest
import app.core.GetAnyTermRequest
import app.core.GetAnyTermUseCase
import app.core.RepositoryExecutor
import app.core.Term
import app.core.TermType
import io.reactivex.Scheduler

class CustomAcceptTermViewModel(
    private val getAnyTerm: GetAnyTermUseCase,
    private val acceptAnyTerm: RepositoryExecutor,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<CustomAcceptTermViewModel.State, CustomAcceptTermViewModel.TermEvent>() {

    /**
     * Compared against TermType values to choose the display event and whether the accept flag is
     * seeded; null until setTermType.
     */
    private var termType: String? = null

    sealed class TermEvent {
        object SuccessEvent : TermEvent()
        object ShowGenericTermEvent : TermEvent()
        object ShowLgpdTermEvent : TermEvent()
        object ShowAutoInvestmentTermEvent : TermEvent()
        object LoadingEvent : TermEvent()
        object FailureEvent : TermEvent()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    private val termLiveData = MutableLiveData<Term>()
    val termState: MutableLiveData<Term>
        get() = termLiveData

    private val acceptLiveData = MutableLiveData<Boolean>()
    val acceptState: MutableLiveData<Boolean>
        get() = acceptLiveData

    /**
     * Sets which term to show, emits the matching event and kicks off the fetch.
     */
    fun setTermType(type: String) {
        this.termType = type

        // Emits the display event before the fetch starts, so the screen's variant is known before
        // the term arrives.
        updateTermState()

        fetchTerm()
    }

    /**
     * Initialize the viewmodel’s initial state.
     */
    override fun getInitialState(): State
        = State()

    private fun updateTermState() {
        when {
            // Example: the auto-investment type gives ShowAutoInvestmentTermEvent, the LGPD type
            // gives ShowLgpdTermEvent, and any other string falls to ShowGenericTermEvent.
            termType == TermType.AUTO_INVESTMENT.type -> {
                getEventSubject().setValue(TermEvent.ShowAutoInvestmentTermEvent)
            }
            termType == TermType.LGPD.type -> {
                getEventSubject().setValue(TermEvent.ShowLgpdTermEvent)
            }
            else -> {
                getEventSubject().setValue(TermEvent.ShowGenericTermEvent)
            }
        }
    }

    /**
     * Fetch the term from the domain layer.
     */
    fun fetchTerm() {
        showLoading()
        val token       = getAuthToken.getAuthToken()
        val type        = termType!!
        val request     = GetAnyTermRequest(token, type)

        // A null term is dropped and loading stays on; errors go to emitTermFailure, which clears
        // loading and records the throwable in State.
        addDisposable(
            getAnyTerm.execute(request)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { term -> term?.let { storeTerm(it) } },
                    ::emitTermFailure
                )
        )
    }

    private fun storeTerm(term: Term) {
        hideLoading()
        termLiveData.setValue(term)
        // If it's LGPD or AUTO_INVESTMENT, initialize accept flag accordingly:
        when (termType!!) {
            TermType.LGPD.type -> {
                acceptLiveData.setValue(term.accept)
            }
            TermType.AUTO_INVESTMENT.type -> {
                acceptLiveData.setValue(term.accept)
            }
        }
    }

    private fun emitTermFailure(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Returns true if the current termType is LGPD.
     */
    fun isLgpdTerm(): Boolean = termType == TermType.LGPD.type

    /**
     * Sends the accept decision for the current term.
     */
    fun acceptTerm(authorize: Boolean) {
        // Show loading…
        getEventSubject().setValue(TermEvent.LoadingEvent)

        // Unlike fetchTerm, this path signals loading with a LoadingEvent rather than through
        // State.loading.
        val token       = getAuthToken.getAuthToken()
        val type        = termType!!
        val request     = CustomAcceptAnyTermRequest(token, type, authorize)

        // On success emitAcceptSuccess runs; on error a FailureEvent is emitted and emitError then
        // stores the throwable and clears loading.
        addDisposable(
            acceptAnyTerm.execute(request)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { emitAcceptSuccess() },
                    { throwable -> throwable?.let { emitAcceptFailure(it) } }
                )
        )
    }

    /**
     * Sends the new "accept" value when it differs from the current one.
     */
    fun toggleAuthorization(checked: Boolean) {
        // A value equal to acceptLiveData.value sends nothing. Only a changed value is stored and
        // sent.
        if (checked != acceptLiveData.value){
            // Stored before the request and kept whatever its outcome. Example: with the value
            // still null, checked false differs from it, so false is stored and sent.
            acceptLiveData.setValue(checked)

            acceptTerm(checked)
        }
    }

    private fun emitAcceptFailure(throwable: Throwable) {
        getEventSubject().setValue(TermEvent.FailureEvent)
        emitError(throwable)
    }

    private fun emitAcceptSuccess() {
        hideLoading()
        getEventSubject().setValue(TermEvent.FailureEvent)
    }

    /**
     * Always sends authorize true and reports through emitSuccess, so completion emits
     * SuccessEvent and a failure lands in State.error.
     */
    fun autoAcceptTerm() {
        val token = getAuthToken.getAuthToken()
        val type = termType!!
        val request = CustomAcceptAnyTermRequest(token, type, true)

        addDisposable(
            acceptAnyTerm.execute(request)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { emitSuccess() },
                    { throwable -> emitError(throwable) }
                )
        )
    }

    /**
     * Sends the given flag directly, without comparing it to or updating acceptLiveData, and
     * reports the same way as autoAcceptTerm.
     */
    fun acceptWithAuthorization(checked: Boolean) {
        val token = getAuthToken.getAuthToken()
        val type = termType!!
        val request = CustomAcceptAnyTermRequest(token, type, checked)

        addDisposable(
            acceptAnyTerm.execute(request)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { emitSuccess() },
                    { throwable -> emitError(throwable) }
                )
        )
    }

    /**
     * Clears loading and records the throwable in State; it does the same as emitTermFailure and
     * also serves the accept failures.
     */
    fun emitError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    private fun emitSuccess() {
        hideLoading()
        getEventSubject().setValue(TermEvent.SuccessEvent)
    }

    /**
     * Each change copies the current State, so loading and error change independently; an earlier
     * error stays when loading is toggled.
     */
    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }
}
