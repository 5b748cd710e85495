/*
 * Reads the locally stored defined program, fetches the gift path for its first vehicle model and
 * deadline, and publishes the result through LiveData. Control runs one way: loadDefinedProgram or
 * reload turns loading on, the program arrives on the UI scheduler and starts loadGiftPath, and
 * that fetch ends in showGiftPath or showError. Both outcomes turn loading off. On success,
 * giftPath and success carry the result; a failure goes into State.error.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.gift_path

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DefinedProgram
import app.core.GetGiftPathByModelVersionIdUseCase
import app.core.GetLocalEasyCarDefinedProgram
import app.core.Gift
import app.core.GiftsPathRequestBody
import io.reactivex.Scheduler

class GiftPathViewModel(
    private val getGiftPathByModelVersionId: GetGiftPathByModelVersionIdUseCase,
    private val getLocalEasyCarDefinedProgram: GetLocalEasyCarDefinedProgram,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<GiftPathViewModel.State, GiftPathViewModel.Action>() {

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val success: MutableLiveData<Boolean> = MutableLiveData()
    val giftPath: MutableLiveData<ArrayList<Gift>> = MutableLiveData()

    data class State(
        val error: Throwable? = null
    )

    sealed class Action {

    }

    override fun getInitialState(): State {
        return State()
    }

    private fun onGiftPathLoaded(gifts: ArrayList<Gift>?) {
        gifts?.let { showGiftPath(it) }
    }

    private fun onGiftPathError(throwable: Throwable?) {
        throwable?.let { showError(it) }
    }

    private fun onDefinedProgramLoaded(definedProgram: DefinedProgram?) {
        definedProgram?.let { loadGiftPath(it) }
    }

    fun showError(throwable: Throwable) {
        hideLoading()

        // copy replaces only error, so a new failure overwrites any earlier one.
        val oldState = getCurrentState() as State
        val newState = oldState.copy(
            error = throwable
        )
        setState(newState)
    }

    fun showGiftPath(gifts: ArrayList<Gift>) {
        hideLoading()
        // Set before success, so an observer reacting to success can already read the list.
        giftPath.setValue(gifts)
        success.setValue(true)
    }

    fun loadGiftPath(definedProgram: DefinedProgram) {
        // The token and the first vehicleModels entry are read while the request is built, before
        // subscribing, so a null token or an empty model list throws here rather than reaching
        // onGiftPathError.
        val disposable =
                getGiftPathByModelVersionId.fetch(
                        GiftsPathRequestBody(
                                getAuthToken.getAuthToken()!!,
                                definedProgram.vehicle.vehicleModels[0].vehicleModelId,
                                definedProgram.deadline
                        )
                )
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe(
                                { onGiftPathLoaded(it) },
                                { onGiftPathError(it) }
                        )

        addDisposable(disposable)
    }

    fun loadDefinedProgram() {
        showLoading()
        // A failed program read goes straight to showError, while a null program ends the chain
        // without a fetch.
        val disposable =
                getLocalEasyCarDefinedProgram.execute("").subscribeOn(ioScheduler).observeOn(uiScheduler)
                        .subscribe({ onDefinedProgramLoaded(it) }, { showError(it) })
        addDisposable(disposable)
    }

    private fun ignoreError(it: Throwable) {}

    fun showLoading() {
        loading.setValue(true)
    }

    fun hideLoading() {
        loading.setValue(false)
    }

    /**
     * Repeats both the local read and the remote fetch.
     */
    fun reload() {
        loadDefinedProgram()
    }
}
