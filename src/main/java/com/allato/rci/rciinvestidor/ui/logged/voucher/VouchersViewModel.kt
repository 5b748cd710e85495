/*
 * Loads vouchers and exposes them to the UI, along with the filter names and the loading and error
 * state. On construction it reads the auth token and a map from filter name to page size,
 * publishes the names, then starts a first load. Each load sends the token, current page size and
 * search query, runs on the io scheduler and delivers results on the ui scheduler. Choosing a
 * filter only changes the page size, which the next loadVouchers call uses.
 */
package com.allato.rci.rciinvestidor.ui.logged.voucher

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetVouchersFilterListUseCase
import app.core.GetVouchersUseCase
import app.core.Voucher
import app.core.VoucherRequest
import io.reactivex.Scheduler

class VouchersViewModel(
    private val getVouchers: GetVouchersUseCase,
    getAuthToken: AuthTokenProvider,
    getVouchersFilterList: GetVouchersFilterListUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<VouchersViewModel.State, VouchersViewModel.ViewModelEvent>() {
    sealed class ViewModelEvent {
        object ShowErrorEvent : ViewModelEvent()
    }
    data class State(val loading : Boolean = false, val error : Throwable? = null)

    private var authToken: String? = getAuthToken.getAuthToken()
    /**
     * Page size used until selectFilter picks one from filterMap.
     */
    private var pageSize = 90
    private var filterMap : LinkedHashMap<String, Int> = getVouchersFilterList.getFilterMap()
    val vouchers = MutableLiveData<ArrayList<Voucher>>()
    var filterKeys = MutableLiveData<List<String>>()
    var searchQuery: String? = null

    override fun getInitialState() =
        State()

    init {
        // Must run before selectFilter, which indexes into filterKeys.value.
        publishFilterKeys()
        loadVouchers(false)
    }

    private fun onVouchersLoaded(loadedVouchers: ArrayList<Voucher>?) {
        loadedVouchers?.let {
            showVouchers(loadedVouchers)
        }
    }

    private fun onVouchersError(error: Throwable?) {
        error?.let {
            showError(error)
        }
    }

    /**
     * When isRefreshing is true the loading flag is not raised, but a result or error still clears
     * it.
     */
    fun loadVouchers(isRefreshing: Boolean) {

        // Replaces a null token so the non-null assertion below cannot throw.
        if (authToken == null) { authToken = "" }

        if(!isRefreshing) showLoading()

        val disposableGetVouchersData = getVouchers.sendSuitability(
            VoucherRequest(
                authToken!!,
                pageSize,
               searchQuery
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                this::onVouchersLoaded,
                this::onVouchersError
            )

        addDisposable(disposableGetVouchersData)
    }

    private fun showError(error: Throwable) {
        hideLoading()
        // The error is kept in state and also sent as a one-off event.
        setState(getCurrentState().copy(error = error))
        getEventSubject().setValue(ViewModelEvent.ShowErrorEvent)
    }

    private fun showVouchers(loadedVouchers: ArrayList<Voucher>?) {
        hideLoading()
        vouchers.setValue(loadedVouchers)
    }

    fun selectFilter(position: Int) {
        // Keys keep the map's insertion order, so position 1 selects the second key's page size;
        // an out-of-range position throws.
        pageSize = getPageSizeForFilter(filterKeys.value!![position])
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun publishFilterKeys() {
        filterKeys.setValue(filterMap.keys.toList())
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun getPageSizeForFilter(item: String): Int {
        // Throws if item is not a key of filterMap.
        return this.filterMap[item]!!
    }
}
