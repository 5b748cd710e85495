package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_cellphone_sms

import app.core.BaseViewModel
import app.core.GetAuthTokenUseCase
import app.core.GetUserNameUseCase
import app.core.ProfileUpdateUseCase
import app.core.SessionTokenProvider2
import app.core.SmsTokenResponse
import app.core.SmsTokenValidation
import app.core.SubmitParamsUseCase
import io.reactivex.Scheduler

class CadastralUpdateNewCellphoneConfirmationViewModel(
  private val getAuthToken: GetAuthTokenUseCase,
  private val validateNewCellphone: SubmitParamsUseCase<SmsTokenValidation?, Unit?>,
  private val requestSmsToken: ProfileUpdateUseCase<SmsTokenValidation?, SmsTokenResponse?>,
  private val getLocalCadastralDataPhone: SessionTokenProvider2,
  private val getLocalNewCellphoneTransactionId: GetUserNameUseCase,
  private val ioScheduler: Scheduler,
  private val uiScheduler: Scheduler
) : BaseViewModel<CadastralUpdateNewCellphoneConfirmationViewModel.Action, CadastralUpdateNewCellphoneConfirmationViewModel.State>() {
  /**
   * A missing auth token is sent as an empty string rather than stopping the request.
   */
  private val token: String
    get() = getAuthToken.getAuthToken() ?: ""

  override fun getInitialState(): State {
    return State(loading = false, error = null)
  }

  /**
   * Shows loading first. Both outcomes clear it, and only the error outcome records an error.
   */
  fun validateNewCellphone(smsToken: String) {
    showLoading()
    val disposable = validateNewCellphone
      // The fourth field is left at its default value
      .execute(SmsTokenValidation(token, smsToken, null, transactionId = getLocalNewCellphoneTransactionId.invoke()))
      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe(
        {
          showSuccess()
        },
        { e: Throwable? ->
          if (e != null) showValidationError(e)
        })
    addDisposable(disposable)

  }

  private fun showLoading() {
    setState(state.copy(loading = true))
  }

  private fun hideLoading() {
    setState(state.copy(loading = false))
  }

  private fun showSuccess() {
    hideLoading()
    action.n(Action.Success)
  }

  private fun showValidationError(error: Throwable) {
    hideLoading()
    setState(state.copy(error = error))
  }

  sealed class Action {
    object Success : Action()
    class CellphoneFound(val cellphone: String) : Action()
    object CellphoneMissing : Action()
    object SendingSms : Action()
    object Idle : Action()
  }


  /**
   * Emits Idle before SendingSms, so observers always see a fresh SendingSms. Unlike validation,
   * this request carries the stored phone. The response is ignored, and loading is never touched.
   */
  fun requestSms(smsToken: String) {
    resetSmsState()
    action.n(Action.SendingSms)
    val disposable = requestSmsToken
      .submit(
        SmsTokenValidation(
          token,
          smsToken,
          getLocalCadastralDataPhone.getSessionToken(),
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
    action.n(Action.Idle)
  }

  /**
   * Leaves loading as is, because requestSms never sets it.
   */
  private fun showSmsError(error: Throwable) {
    setState(state.copy(error = error))
  }

  /**
   * The stored phone is read through getSessionToken. Null means no phone is stored.
   */
  fun loadCellphone() {
    val cellPhone = getLocalCadastralDataPhone.getSessionToken()
    if (cellPhone != null) {
      action.n(Action.CellphoneFound(cellPhone))
    } else {
      action.n(Action.CellphoneMissing)
    }
  }

  /**
   * Nothing here resets error, so a past error stays in state through later loading and success.
   */
  data class State(val loading: Boolean = false, val error: Throwable? = null)
}
