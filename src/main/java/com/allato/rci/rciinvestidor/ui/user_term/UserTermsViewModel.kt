/*
 * Fetches the user terms and sends acceptance for the auth token read at construction, running
 * work on ioScheduler and delivering results on uiScheduler. Loading and error travel in State,
 * the term in its own LiveData, and a successful acceptance sends Close on the event stream.
 * Construction starts loadTerms at once, and LiveData hands the latest value to the activity when
 * it observes.
 */
package com.allato.rci.rciinvestidor.ui.user_term

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetUserTermsUseCase
import app.core.AcceptUserTermsUseCase
import app.core.Term
import io.reactivex.Scheduler

class UserTermsViewModel(
    getAuthToken: AuthTokenProvider,
    private val getUserTerms: GetUserTermsUseCase,
    private val acceptUserTerms: AcceptUserTermsUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<UserTermsViewModel.State, UserTermsViewModel.Command>() {
    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null,
    )

    sealed class Command {
        object Close : Command()
    }

    private val termsSubject = MutableLiveData<Term>()
    override fun getInitialState(): State {
        return State()
    }

    /**
     * Declaration order matters: Kotlin runs initializers and init blocks top to bottom, so
     * termsSubject and authToken exist before init calls loadTerms.
     */
    private var authToken = getAuthToken.getAuthToken()

    init {
        loadTerms()
    }

    fun getTermSubject(): MutableLiveData<Term> {
        return termsSubject
    }

    /**
     * The !! throws on a null token before any request is made. On success Close is emitted; on
     * failure the error goes into state.
     */
    fun acceptTerms() {
        addDisposable(
            acceptUserTerms.execute(authToken!!)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { emitClose() },
                    { it?.let { throwable -> showError(throwable) } },
                ),
        )
    }

    /**
     * Sets loading first. On success, loading is cleared and the term is published; on failure,
     * loading is cleared and the error is stored. showLoading keeps any earlier error in state.
     */
    fun loadTerms() {
        showLoading()
        addDisposable(
            getUserTerms.fetchInvestment(authToken)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { it?.let { term -> publishTerms(term) } },
                    { it?.let { throwable -> showError(throwable) } },
                ),
        )
    }

    private fun publishTerms(term: Term) {
        hideLoading()
        termsSubject.setValue(term)
    }

    private fun showLoading() {
        val state = getCurrentState() as State
        setState(state.copy(loading = true))
    }

    private fun hideLoading() {
        val state = getCurrentState() as State
        setState(state.copy(loading = false))
    }

    private fun showError(throwable: Throwable)  {
        hideLoading()
        val state = getCurrentState() as State
        setState(state.copy(error = throwable))
    }

    /**
     * Close goes on the event stream, which the activity answers by finishing with RESULT_OK.
     */
    private fun emitClose() {
        getEventSubject().setValue(Command.Close)
    }
}
