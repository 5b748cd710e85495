/*
 * Loads the redemption reasons and submits the chosen one, and exposes the results through
 * LiveData. Both calls take a token from AuthTokenProvider, run on ioScheduler and deliver on
 * uiScheduler. Failures go into State, while Finish and EnableSubmit are sent as one-off actions.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.reason

import androidx.lifecycle.MutableLiveData
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.SetRedemptionReasonUseCase
import app.core.GetListOfRedemptionReasonsUseCase
import app.core.RedemptionReason
import app.core.RedemptionReasonRequest
import io.reactivex.Scheduler

class RedemptionReasonViewModel(
    private val getListOfRedemptionReasons: GetListOfRedemptionReasonsUseCase,
    private val setRedemptionReason: SetRedemptionReasonUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<RedemptionReasonViewModel.State, RedemptionReasonViewModel.Action>() {

    /**
     * Set by the screen on each start; onReasonSelected fills its reason and submitReason fills
     * its token before sending it.
     */
    private var request: RedemptionReasonRequest? = null

    override fun getInitialState(): State {
        return State()
    }

    fun setRequest(reasonRequest: RedemptionReasonRequest) {
        this.request = reasonRequest
    }

    fun onReasonSelected(reason: String) {
        request?.reason = reason
        // Sent even while request is still null, in which case the reason is not stored.
        getEventSubject().value = Action.EnableSubmit
    }

    fun submitReason() {
        showLoading()
        // Both the token and the request are forced non-null, so submitting before setRequest, or
        // without a token, throws here.
        request?.token = getAuthToken.getAuthToken()!!
        val useCaseDisposable = setRedemptionReason
                .execute(request!!)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ onSubmitSuccess() }, { error -> error?.let { onError(it) } }
                                         )

        addDisposable(useCaseDisposable)
    }

    fun loadReasons() {
        showLoading()
        addDisposable(
                getListOfRedemptionReasons
                        .load(getAuthToken.getAuthToken())
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe({ reasons: ArrayList<RedemptionReason> -> onReasonsLoaded(reasons) }, { error -> error?.let { onError(it) } }
                                  )
        )
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val reasons: MutableLiveData<ArrayList<RedemptionReason>> = MutableLiveData()

    /**
     * A failure is stored in State for the screen to show, and the screen stays open.
     */
    private fun onError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    private fun onSubmitSuccess() {
        getEventSubject().value = Action.Finish
    }

    private fun onReasonsLoaded(reasons: ArrayList<RedemptionReason>?) {
        // An empty or null list closes the screen with loading still on, since there is nothing to
        // choose from.
        if (reasons.isNullOrEmpty()) {
            getEventSubject().value = Action.Finish
        } else {
            this.reasons.value = reasons
        }
    }

    fun showLoading() {
        // After a submit this stays true until Finish closes the screen or a failure is stored.
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    data class State(val error: Throwable? = null)
    sealed class Action {

        object Finish : Action()

        object EnableSubmit : Action()
    }

    fun onReasonsRendered() {
        hideLoading()
    }

    fun startLoading() {
        loadReasons()
    }
}
