/*
 * Loads the account-opening contract for the current account id and exposes its body text, a
 * loading/error state and a Done event to the view. loadContract reads the id, sets loading, runs
 * the use case on the io scheduler and delivers the outcome on the ui scheduler. A contract's body
 * goes to contractResult, and an error goes into State. onContinue only emits Done and does not
 * depend on the contract having loaded.
 */
package com.allato.rci.rciinvestidor.ui.open_account.accept_contract

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.Contract
import app.core.OpenAccountInfo
import app.core.GetOpeningAccountContractUseCase
import io.reactivex.Scheduler

class OpenAccountAcceptContractViewModel(private val getOpeningAccountContract: GetOpeningAccountContractUseCase,
                                         private val getUserProcessAuthToken: OpenAccountInfo,
                                         private val ioScheduler: Scheduler,
                                         private val uiScheduler: Scheduler) :
  BaseViewModel<OpenAccountAcceptContractViewModel.State, OpenAccountAcceptContractViewModel.Event>() {

  val contractResult = MutableLiveData<String>()

  override fun getInitialState(): State = State()

  var authToken: String? = getUserProcessAuthToken.getAccountId()

  fun loadContract() {
    // The id is read again on each load, so a changed id is picked up; a null id is sent as an
    // empty string.
    authToken = getUserProcessAuthToken.getAccountId() ?: ""
    showLoading()
    addDisposable(
      getOpeningAccountContract.invoke(authToken)
        .subscribeOn(ioScheduler)
        .observeOn(uiScheduler)
        .subscribe(this::handleContract, this::showError)
    )
  }

  private fun handleContract(contract: Contract?) {
    hideLoading()
    contractResult.setValue(contract!!.body)
  }

  fun onContinue() {
    getEventSubject().setValue(Event.Done)
  }

  private fun showLoading() {
    setState(getCurrentState().copy(loading = true))
  }

  private fun hideLoading() {
    setState(getCurrentState().copy(loading = false))
  }

  /**
   * Loading is cleared first and error is then copied onto that cleared state, so the view ends
   * with loading false and the throwable set.
   */
  private fun showError(throwable: Throwable) {
    hideLoading()
    setState(getCurrentState().copy(error = throwable))
  }

  sealed class Event {
    object Done : Event()
  }

  data class State(
    val loading: Boolean = false,
    val error: Throwable? = null
  )
}
