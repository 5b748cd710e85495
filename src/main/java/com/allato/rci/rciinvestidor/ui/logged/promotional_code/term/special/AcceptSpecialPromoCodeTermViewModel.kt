/*
 * Loads a promotional code term for the current auth token as soon as the view model is created,
 * and lets the screen accept the auto-investment term. Both requests subscribe on ioScheduler and
 * deliver on uiScheduler, and each subscription is handed to addDisposable. The loaded Term goes
 * to termLiveData. The loading flag and errors go through the BaseViewModel State. A successful
 * acceptance emits Event.Completed through the event subject.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.CompletableUseCase2
import app.core.GetAcceptPromotionalCodeTermUseCase
import app.core.AuthTokenProvider
import app.core.Term
import io.reactivex.Scheduler

class AcceptSpecialPromoCodeTermViewModel(
    private val getAcceptPromotionalCodeTerm: GetAcceptPromotionalCodeTermUseCase,
    private val acceptAutoInvestmentTerm: CompletableUseCase2,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<AcceptSpecialPromoCodeTermViewModel.State, AcceptSpecialPromoCodeTermViewModel.Event>() {

    /**
     * One-shot outcomes for the screen; Completed is emitted only from the success callback of the
     * accept request.
     */
    sealed class Event {
        object Completed : Event()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    val termLiveData = MutableLiveData<Term>()

    init {
        /**
         * The first fetch starts at construction, so the screen does not have to request it.
         */
        loadPromotionalCodeTerm()
    }

    override fun getInitialState() = AcceptSpecialPromoCodeTermViewModel.State()

    fun loadPromotionalCodeTerm() {
        showLoading()
        // A null token is sent as an empty string instead of skipping the request.
        getAcceptPromotionalCodeTerm.fetchByKey(getAuthToken.getAuthToken() ?: "")
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onTermLoaded(it) }, { onTermLoadError(it) })
            .let { addDisposable(it) }
    }

    private fun onTermLoaded(it: Term?) {
        // A null result is ignored, leaving termLiveData and the loading flag unchanged.
        it?.let { term ->
            updateTerm(term)
        }
    }

    private fun onTermLoadError(it: Throwable) {
        showTermLoadError(it)
    }

    fun acceptAutoInvestmentTerm() {
        acceptAutoInvestmentTerm.execute(getAuthToken.getAuthToken() ?: "")
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onAutoInvestmentAccepted() }, { onAutoInvestmentError(it) })
            .let { addDisposable(it) }
    }

    private fun onAutoInvestmentAccepted() {
        navigateToNext()
    }

    fun onAutoInvestmentError(it: Throwable) {
        showAcceptError(it)
    }

    private fun updateTerm(term: Term) {
        // LiveData.setValue must run on the main thread, which is why results are observed on
        // uiScheduler.
        termLiveData.setValue(term)
    }

    private fun showTermLoadError(throwable: Throwable) {
        hideLoading()

        // copy keeps the loading flag just cleared and replaces only the error, so an earlier
        // error stays in State until another one overwrites it.
        setState(
            getCurrentState().copy(
                error = throwable
            )
        )
    }

    private fun navigateToNext() {
        hideLoading()
        getEventSubject().setValue(
            AcceptSpecialPromoCodeTermViewModel.Event.Completed
        )
    }

    private fun showLoading() {
        setState(
            getCurrentState().copy(
                loading = true
            )
        )
    }

    private fun hideLoading() {
        setState(
            getCurrentState().copy(
                loading = false
            )
        )
    }

    private fun showAcceptError(throwable: Throwable) {
        hideLoading()

        setState(
            getCurrentState().copy(
                error = throwable
            )
        )
    }
}
