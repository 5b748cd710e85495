/*
 * Backs the profession screen of the cadastral update. On construction it reads the user's stored
 * occupation into userOccupation, then requests the occupation list with the auth token on
 * ioScheduler and delivers the result on uiScheduler. The arriving list replaces the contents of
 * one shared ArrayList in place and flips loading to true, while an error goes into State.error
 * instead. The screen sets a choice with setUserOccupation and calls saveOccupation, which writes
 * the name and code locally and then emits Saved.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.profession

import androidx.lifecycle.MutableLiveData
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetLocalOccupationNameAndCode
import app.core.OccupationItem
import app.core.GetLocalCadastralDataOccupationUseCase
import app.core.SaveOccupationUseCase
import app.core.SingleQueryUseCase
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import io.reactivex.Scheduler

class CadastralUpdateProfessionViewModel(
    private val getOccupations: SingleQueryUseCase,
    private val getLocalCadastralDataOccupationNameAndCode: GetLocalOccupationNameAndCode,
    private val getLocalCadastralDataOccupation: GetLocalCadastralDataOccupationUseCase,
    private val setLocalCadastralDataOccupationNameAndCode: SaveOccupationUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<
    CadastralUpdateProfessionViewModel.State,
    CadastralUpdateProfessionViewModel.Event>() {

    /**
     * This list is only cleared and refilled, never reassigned, so the reference handed out by
     * occupationList stays current after each load.
     */
    private val occupations = ArrayList<StringListItem>()
    val userOccupation = MutableLiveData<OccupationItem>()

    // false while occupations are being fetched, true once they have arrived
    val loading = MutableLiveData<Boolean>()

    val occupationList: ArrayList<StringListItem> get() = occupations

    val loadingLiveData: MutableLiveData<Boolean> get() = loading

    val userOccupationLiveData: MutableLiveData<OccupationItem> get() = userOccupation

    init {
        // Runs during construction, so the stored occupation is read and the fetch starts before
        // any observer can attach.
        loadInitialData()
    }

    fun onOccupationsLoaded(list: List<StringListItem>?) {
        // A null list is ignored and leaves loading false.
        list?.let { replaceOccupations(it) }
    }

    fun onOccupationsError(e: Throwable?) {
        e?.let { handleError(it) }
    }

    fun replaceOccupations(occupations: List<StringListItem>) {
        this.occupations.clear()
        this.occupations.addAll(occupations)
        showLoading()
    }

    fun saveOccupation() {
        // Both values are read with !!, so userOccupation must hold an item before this is called;
        // Saved is emitted only after the write call returns.
        setLocalCadastralDataOccupationNameAndCode.saveOccupation(
            userOccupation.value!!.name,
            userOccupation.value!!.code
        )
        getEventSubject().value = Event.Saved
    }

    fun setUserOccupation(userOccupation: OccupationItem) {
        this.userOccupation.value = userOccupation
    }

    override fun getInitialState() = State()

    fun loadInitialData() {
        loadLocalOccupation()
        fetchOccupations()
    }

    fun fetchOccupations() {
        hideLoading()
        // A null auth token is sent as an empty string.
        getOccupations.execute(getAuthTokenOrEmpty())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(::onOccupationsLoaded, ::onOccupationsError)
            .let(::addDisposable)
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }

    fun loadLocalOccupation() {
        userOccupation.value = getLocalCadastralDataOccupationNameAndCode.execute()
    }

    fun getAuthTokenOrEmpty(): String = getAuthToken.getAuthToken() ?: ""

    fun handleError(throwable: Throwable) {
        // Only State.error changes here, and the loading LiveData stays false, as fetchOccupations
        // set it.
        setState(getCurrentState().copy(error = throwable))
    }

    sealed class Event {
        object Saved : Event()
    }

    data class State(
        val error: Throwable? = null,
        val loading: Boolean = false
    )
}
