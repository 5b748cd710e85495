/*
 * Loads the user's receipts for a chosen number of days and exposes the period filter options for
 * a receipts screen. The auth token and the map from filter label to days are each read once, at
 * construction. The map's keys are posted to filterItemsLiveData. selectFilterItem only changes
 * selectedPeriodDays, so loadReceipts must be called afterwards to fetch with the new period.
 * Results arrive on uiScheduler: receipts go to receiptsLiveData, and the loading flag and errors
 * go to State.
 */
package com.allato.rci.rciinvestidor.ui.logged.receipts

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.GetReceiptsFilterItemsUseCase
import app.core.AuthTokenProvider
import app.core.GetListOfReceiptsUseCase
import app.core.Receipt
import app.core.ReceiptsRequest
import io.reactivex.Scheduler

class ReceiptsViewModel(
    getAuthToken: AuthTokenProvider,
    private val getListOfReceipts: GetListOfReceiptsUseCase,
    getReceiptsFilterItems: GetReceiptsFilterItemsUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<ReceiptsViewModel.State, Any>() {

    /**
     * Read once, so every later request reuses this value.
     */
    private var authToken: String? = getAuthToken.getAuthToken()
    val receiptsLiveData = MutableLiveData<ArrayList<Receipt>>()
    val filterItemsMap: HashMap<String, Int> = getReceiptsFilterItems.getValues()
    val filterItemsLiveData = MutableLiveData<List<String>>()
    /**
     * Period used by the first load in init, before any filter is selected.
     */
    var selectedPeriodDays: Int = 90

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    override fun getInitialState(): State {
        return State()
    }

    init {
        loadReceipts(false)
        postFilterItems()
    }

    fun loadReceipts(isReloading: Boolean) {
        // A reload skips raising the loading flag, but setReceipts and showError still clear it.
        if(!isReloading) {
            showLoading()
        }
        getListOfReceipts.execute(ReceiptsRequest(authToken, selectedPeriodDays))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { onReceiptsLoaded(it) },
                { onReceiptsError(it) }
            ).let { addDisposable(it) }
    }

    private fun onReceiptsLoaded(it: ArrayList<Receipt>?) {
        it?.let { receipts ->
            setReceipts(receipts)
        }
    }

    private fun onReceiptsError(it: Throwable?) {
        it?.let { throwable ->
            showError(throwable)
        }
    }

    fun showError(throwable: Throwable) {
        hideLoading()

        setState(
            getCurrentState().copy(
                error = throwable
            )
        )
    }

    fun setReceipts(receipts: ArrayList<Receipt>) {
        hideLoading()

        receiptsLiveData.setValue(receipts)
    }

    private fun showLoading() {
        setState(
            getCurrentState().copy(
                loading = true
            )
        )
    }

    fun postFilterItems() {
        // Key order follows HashMap iteration, and selectFilterItem indexes positions in this
        // list.
        filterItemsLiveData.setValue(filterItemsMap.keys.toList())
    }

    fun selectFilterItem(position: Int) {
        // Position 1 picks the label at index 1 of the posted list; if the map gives 180 for that
        // label, selectedPeriodDays becomes 180. The list must already be posted and the position
        // must be in range.
        selectedPeriodDays = getDaysForFilter(filterItemsLiveData.value!![position])
    }

    private fun hideLoading() {
        setState(
            getCurrentState().copy(
                loading = false
            )
        )
    }

    fun getDaysForFilter(item: String): Int {
        // !! throws for a label that is not in the map.
        return filterItemsMap[item]!!
    }
}
