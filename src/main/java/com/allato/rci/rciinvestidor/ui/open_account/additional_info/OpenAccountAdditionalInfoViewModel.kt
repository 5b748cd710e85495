/*
 * Backs the additional-info step of account opening. Construction fills the marital-status
 * options, the gender options and the stored person. saveAdditionalInfo hands the form to a save
 * use case and then submits the stored account-opening process on the io scheduler, with the
 * outcome observed on the ui scheduler. Success stores the returned registration, clears loading
 * and emits Done; failure clears loading and records the error in State. genderMap is filled by
 * loadGenders and read by both gender lookups.
 */
package com.allato.rci.rciinvestidor.ui.open_account.additional_info

import androidx.lifecycle.MutableLiveData

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.GetGenderListUseCase
import app.core.CpfMasker
import app.core.CustomerRegistration
import app.core.OpenAccountAdditionalInfo
import app.core.OpenAccountProvider
import app.core.QuestionListFetcher
import app.core.SaveOpenAccountAdditionalInfoUseCase
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.SaveUserUseCase
import io.reactivex.Scheduler

class OpenAccountAdditionalInfoViewModel(private val getGenderList: GetGenderListUseCase,
                                         private val getMaritalStatusList: QuestionListFetcher,
                                         private val saveAdditionalInfo: SaveOpenAccountAdditionalInfoUseCase,
                                         private val getUserProcess: OpenAccountProvider,
                                         private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
                                         private val saveUserOnProcess: SaveUserUseCase,
                                         private val ioScheduler: Scheduler,
                                         private val uiScheduler: Scheduler) :
  BaseViewModel<OpenAccountAdditionalInfoViewModel.State, OpenAccountAdditionalInfoViewModel.Event>() {

  override fun getInitialState(): State = State()

  val genderOptions = MutableLiveData<List<String>>()

  val maritalStatusOptions = MutableLiveData<List<String>>()

  val userInfo = MutableLiveData<CustomerRegistration>()

  /**
   * Holds the cached gender map; its keys are what the view shows as options, and the values are
   * what gets saved.
   */
  private var genderMap = HashMap<String, String>()

  init {
    loadMaritalStatuses()
    loadGenders()
    loadUser()
  }

  /**
   * Reverse lookup from a map value to its key: with {"A" to "1"}, passing "1" returns "A". Null,
   * empty or unmatched input returns null. If several keys share a value, the first one met in
   * HashMap iteration order wins.
   */
  fun getGenderKey(genderValue: String?): String? {
    if (genderValue != null && genderValue.isNotEmpty()) {
      for (key in genderMap.keys) {
        if (genderMap[key] == genderValue) {
          return key
        }
      }
    }

    return null
  }

  private fun loadGenders() {
    genderMap = getGenderList.cachedMap
    // Keys are sorted so the option order does not depend on HashMap ordering.
    genderOptions.setValue(genderMap.keys.sorted())
  }

  fun saveAdditionalInfo(gender: String,
                         birthday: String,
                         motherName: String,
                         fatherName: String?,
                         maritalStatus: String,
                         spouseName: String?,
                         spouseCpf: String?) {
    showLoading()
    // A null or empty spouse CPF stays null instead of being passed to stripFormatting.
    var spouseCpfParsed: String? = null
    if(!spouseCpf.isNullOrEmpty()) {
      spouseCpfParsed = CpfMasker.stripFormatting(spouseCpf)
    }

    // gender is looked up as one of the option keys, and the mapped value is what is sent as the
    // saved gender.
    val genderKey = genderMap[gender]
    saveAdditionalInfo.invoke(
      OpenAccountAdditionalInfo(
        gender = genderKey!!,
        birthday = birthday,
        motherName = motherName,
        fatherName = fatherName,
        maritalStatus = maritalStatus,
        spouseName = spouseName,
        spouseCpf = spouseCpfParsed
      )
    )
    saveUserOpenAccount()
  }

  private fun saveUserOpenAccount() {
    val userProcess = getUserProcess.getProcess()
    // A missing token is sent as an empty string
    if (userProcess.token == null) {
      userProcess.token = ""
    }
    val saveUserSingle =
      saveUserOpenAccountProcess.execute(userProcess)
    addDisposable(saveUserSingle.subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe(this::handleUserSaved, this::handleSaveError))
  }

  private fun handleUserSaved(customerRegistration: CustomerRegistration) {
    // The registration is stored before Done is emitted, so whatever reacts to Done can read the
    // saved user.
    saveUserOnProcess(customerRegistration)
    hideLoading()
    getEventSubject().setValue(Event.Done)
  }

  private fun handleSaveError(throwable: Throwable) {
    hideLoading()
    setState(getCurrentState().copy(error = throwable))
  }

  private fun showLoading() {
    setState(getCurrentState().copy(loading = true))
  }

  private fun hideLoading() {
    setState(getCurrentState().copy(loading = false))
  }

  private fun loadMaritalStatuses() {
    maritalStatusOptions.setValue(getMaritalStatusList.getQuestions())
  }

  fun loadUser() {
    // get() waits for the background task's result before continuing; a null provider, process or
    // person falls back to an empty CustomerRegistration.
    val user = UserLoadTask().execute(getUserProcess).get()
    userInfo.setValue(user ?: CustomerRegistration())

  }

  sealed class Event {
    object Done : Event()
  }

  data class State(
    val loading: Boolean = false,
    val error: Throwable? = null
  )

  @SuppressLint("StaticFieldLeak")
  private class UserLoadTask(): AsyncTask<OpenAccountProvider, Unit, CustomerRegistration?>() {
    /**
     * Only the first provider passed to execute is read.
     */
    override fun doInBackground(vararg params: OpenAccountProvider?): CustomerRegistration? {
      return params[0]?.getProcess()?.person
    }

  }

}
