/*
 * Drives the screen that confirms a new cellphone by SMS code, exposing a State with a loading
 * flag and the last error, plus one-off Action events sent through the event subject.
 * loadCellphone reports whether a cellphone is stored locally, requestSms submits a request
 * carrying that cellphone so a code is sent, and validateNewCellphone submits the typed code. Both
 * requests read the auth token and the stored transaction id at call time, run on ioScheduler and
 * deliver results on uiScheduler.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_cellphone_sms

import app.core.BaseViewModel
import app.core.AuthTokenProvider
import app.core.GetUserNameUseCase
import app.core.ProfileUpdateUseCase
import app.core.GetLocalCadastralDataPhoneUseCase
import app.core.SmsTokenResponse
import app.core.UpdateCadastralSmsTokenRequest
import app.core.ValidateNewCellphoneUseCase
import io.reactivex.Scheduler

class CadastralUpdateNewCellphoneConfirmationViewModel(
  private val getAuthToken: AuthTokenProvider,
  private val validateNewCellphone: ValidateNewCellphoneUseCase,
  private val requestSmsToken: ProfileUpdateUseCase,
  private val getLocalCadastralDataPhone: GetLocalCadastralDataPhoneUseCase,
  private val getLocalNewCellphoneTransactionId: GetUserNameUseCase,
  private val ioScheduler: Scheduler,
  private val uiScheduler: Scheduler
) : BaseViewModel<CadastralUpdateNewCellphoneConfirmationViewModel.State, CadastralUpdateNewCellphoneConfirmationViewModel.Action>() {
  /**
   * Read on every access, so each request uses the provider's current token; a null token becomes
   * an empty string.
   */
  private val token: String
    get() = getAuthToken.getAuthToken() ?: ""

  override fun getInitialState(): State {
    return State(loading = false, error = null)
  }

  fun validateNewCellphone(smsToken: String) {
    // Sets loading before subscribing; both the success and the error path clear it again.
    showLoading()
    val disposable = validateNewCellphone
      // The fourth field is left at its default value
      .execute(UpdateCadastralSmsTokenRequest(token, smsToken, null, transactionId = getLocalNewCellphoneTransactionId.invoke()))
      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe(
        {
          // showSuccess clears loading first and then emits Success, so observers see loading
          // false when the event arrives.
          showSuccess()
        },
        { e: Throwable? ->
          if (e != null) showValidationError(e)
        })
    addDisposable(disposable)

  }

  private fun showLoading() {
    setState(getCurrentState().copy(loading = true))
  }

  private fun hideLoading() {
    setState(getCurrentState().copy(loading = false))
  }

  private fun showSuccess() {
    hideLoading()
    getEventSubject().setValue(Action.Success)
  }

  private fun showValidationError(error: Throwable) {
    hideLoading()
    setState(getCurrentState().copy(error = error))
  }

  sealed class Action {
    object Success : Action()
    class CellphoneFound(val cellphone: String) : Action()
    object CellphoneMissing : Action()
    object SendingSms : Action()
    object Idle : Action()
  }


  fun requestSms(smsToken: String) {
    resetSmsState()
    // resetSmsState emits Idle just before this, so every call produces Idle then SendingSms; the
    // loading flag is never set for this request.
    getEventSubject().setValue(Action.SendingSms)
    val disposable = requestSmsToken
      .submit(
        UpdateCadastralSmsTokenRequest(
          token,
          smsToken,
          getLocalCadastralDataPhone.getCellPhone(),
          transactionId = getLocalNewCellphoneTransactionId.invoke()
        )
      )

      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe({ v: SmsTokenResponse? -> },
        { e: Throwable? ->
          if (e != null) showSmsError(e)
        })
    addDisposable(disposable)
  }

  private fun resetSmsState() {
    getEventSubject().setValue(Action.Idle)
  }

  /**
   * Unlike showValidationError it leaves loading alone, matching requestSms, which never set it.
   */
  private fun showSmsError(error: Throwable) {
    setState(getCurrentState().copy(error = error))
  }

  /**
   * The stored phone is read through getCellPhone. Null means no phone is stored.
   */
  fun loadCellphone() {
    val cellPhone = getLocalCadastralDataPhone.getCellPhone()
    if (cellPhone != null) {
      getEventSubject().setValue(Action.CellphoneFound(cellPhone))
    } else {
      getEventSubject().setValue(Action.CellphoneMissing)
    }
  }

  data class State(val loading: Boolean = false, val error: Throwable? = null)
}
