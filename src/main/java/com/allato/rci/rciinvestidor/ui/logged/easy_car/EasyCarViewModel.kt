/*
 * Runs the easy car entry flow as a chain of RxJava calls, each subscribed on ioScheduler,
 * delivered on uiScheduler and registered through addDisposable. The user status is fetched and
 * saved locally, and only after that save does its status either open the program or start
 * fetching the option list. That list is then saved as manufacturers and leads to a manufacturer
 * screen event followed by OpenForm. Every failed step ends in handleError, which hides loading,
 * stores the error in State and emits ShowError, while a null fetch result stops the chain with no
 * event.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.EasyCarProgramStatus
import app.core.EasyDownPaymentOption
import app.core.GetUserStatusUseCase
import app.core.SaveManufacturersUseCase
import app.core.SaveProcessUseCase
import app.core.GetEasyCarListOfOptionsUseCase
import app.core.EasyCarUserStatusResponseBody
import io.reactivex.Scheduler

class EasyCarViewModel(
    private val getAuthToken: AuthTokenProvider,
    private val getUserStatus: GetUserStatusUseCase,
    private val saveLocalEasyCarProgramUserStatus: SaveProcessUseCase,
    private val getEasyCarListOfOptions: GetEasyCarListOfOptionsUseCase,
    private val saveLocalManufacturers: SaveManufacturersUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<EasyCarViewModel.State, EasyCarViewModel.ViewEvent>() {

    data class State(
        val error: Throwable? = null
    )

    sealed class ViewEvent {
        object ShowError : ViewEvent()
        object OpenForm : ViewEvent()
        object OpenProgram : ViewEvent()
        object OpenSingleManufacturer : ViewEvent()
        object OpenManufacturerSelection : ViewEvent()
    }

    override fun getInitialState(): State {
        return State()
    }

    /**
     * Loading lives in this LiveData rather than in State, and showLoading and hideLoading are its
     * only writers here.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = _loading

    /**
     * This does not show loading itself; retry sets it before calling, so a direct call leaves the
     * loading value as it was.
     */
    fun fetchUserStatus() {
        addDisposable(
            getUserStatus.fetch(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onUserStatusReceived(it) },
                    { handleStatusError(it) }
                )
        )
    }

    /**
     * A null body ends the flow here with no event and no change to loading.
     */
    private fun onUserStatusReceived(result: EasyCarUserStatusResponseBody?) {
        result?.let {
            saveProgramStatus(it)
        }
    }

    private fun setErrorState(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * setErrorState already hides loading; the stored error is never cleared here, so it stays in
     * State after a later success.
     */
    private fun handleError(throwable: Throwable) {
        hideLoading()
        setErrorState(throwable)
        getEventSubject().setValue(ViewEvent.ShowError)
    }

    private fun handleStatusError(t: Throwable?) {
        t?.let { handleError(it) }
    }

    /**
     * The same list is passed on to the success callback, so the screen choice uses the in-memory
     * list, not anything read back from storage.
     */
    fun saveManufacturers(manufacturers: ArrayList<EasyDownPaymentOption>) {
        addDisposable(
            saveLocalManufacturers.execute(manufacturers)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onManufacturersSaved(manufacturers) },
                    { ignoreManufacturerSaveError(it) }
                )
        )
    }

    private fun onManufacturersSaved(manufacturers: ArrayList<EasyDownPaymentOption>) {
        decideManufacturerScreen(manufacturers)
    }

    /**
     * A failed save ends the chain: the error is reported and loading is hidden.
     */
    private fun ignoreManufacturerSaveError(it: Throwable) {
        handleError(it)
    }

    fun saveProgramStatus(statusResponseBody: EasyCarUserStatusResponseBody) {
        addDisposable(
            saveLocalEasyCarProgramUserStatus.execute(statusResponseBody)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onProgramStatusSaved(statusResponseBody) },
                    { ignoreStatusSaveError(it) }
                )
        )
    }

    private fun onProgramStatusSaved(statusResponseBody: EasyCarUserStatusResponseBody) {
        routeByStatus(statusResponseBody)
    }

    /**
     * A failed status save stops routing; the error is reported and loading is hidden.
     */
    private fun ignoreStatusSaveError(it: Throwable) {
        handleError(it)
    }

    fun retry() {
        showLoading()
        fetchUserStatus()
    }

    fun openProgram() {
        hideLoading()
        getEventSubject().setValue(ViewEvent.OpenProgram)
    }

    fun showLoading()  {
        _loading.setValue(true)
    }

    fun hideLoading(){
        _loading.setValue(false)
    }

    fun openForm() {
        getEventSubject().setValue(ViewEvent.OpenForm)
        hideLoading()
    }

    /**
     * Two events go out in order: for example 3 options give OpenManufacturerSelection then
     * OpenForm, while 1 or 0 options give OpenSingleManufacturer then OpenForm.
     */
    fun decideManufacturerScreen(manufacturers: ArrayList<EasyDownPaymentOption>) {
        if (manufacturers.size > 1) {
            getEventSubject().setValue(ViewEvent.OpenManufacturerSelection)
            hideLoading()
        } else {
            getEventSubject().setValue(ViewEvent.OpenSingleManufacturer)
            hideLoading()
        }
        openForm()
    }

    /**
     * IN_PROGRESS and DONE both open the program; NONE and any status matching none of the listed
     * types both go on to fetch the option list.
     */
    fun routeByStatus(statusResponseBody: EasyCarUserStatusResponseBody) {
        val status = statusResponseBody.status

        if (status == EasyCarProgramStatus.IN_PROGRESS.type) {
            openProgram()
        } else if (status == EasyCarProgramStatus.DONE.type) {
            openProgram()
        } else if (status == EasyCarProgramStatus.NONE.type) {
            fetchEasyCarList()
        } else {
            fetchEasyCarList()
        }
    }

    fun fetchEasyCarList() {
        addDisposable(
            getEasyCarListOfOptions.execute(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onListLoaded(it) },
                    { handleListError(it) }
                )
        )
    }

    /**
     * As with the status fetch, a null list stops the chain silently.
     */
    private fun onListLoaded(list: ArrayList<EasyDownPaymentOption>?) {
        list?.let {
            saveManufacturers(it)
        }
    }

    private fun handleListError(t: Throwable?) {
        t?.let { handleError(it) }
    }
}
