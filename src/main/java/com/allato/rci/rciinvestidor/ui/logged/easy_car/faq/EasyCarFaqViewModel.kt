/*
 * Starts loading the easy-car FAQ as soon as the view model is built and exposes the list through
 * LiveData, with the loading flag and any error kept in State. Each load asks the token provider
 * for a fresh token, runs the request on ioScheduler and handles the result on uiScheduler.
 * Success stores the list and then clears loading; failure records the throwable in State and then
 * clears loading.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.faq

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.FaqItem
import app.core.GetEasyCarFaqUseCase
import io.reactivex.Scheduler

class EasyCarFaqViewModel(
    private val getEasyCarFaq: GetEasyCarFaqUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<EasyCarFaqViewModel.State, EasyCarFaqViewModel.Effect>() {

    data class State(
        val error: Throwable? = null,
        val isLoading: Boolean = false
    )

    sealed class Effect

    override fun getInitialState(): State = State()

    private val faqList: MutableLiveData<ArrayList<FaqItem>> = MutableLiveData()

    /**
     * Runs after faqList's initializer, so the field exists even if the scheduler delivers a
     * result synchronously.
     */
    init {
        loadFaq()
    }

    fun loadFaq() {
        showLoading()

        addDisposable(getEasyCarFaq.fetchStock(getAuthToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ faqList ->
                onFaqLoaded(faqList)
            }, { throwable ->
                onFaqError(throwable)
            }))
    }

    fun showLoading() { setState(getCurrentState().copy(isLoading = true)) }

    fun hideLoading() { setState(getCurrentState().copy(isLoading = false)) }

    fun showFaq(faqList: ArrayList<FaqItem>) {
        this.faqList.setValue(faqList)
        hideLoading()
    }

    private fun onFaqLoaded(faqList: ArrayList<FaqItem>?) = faqList?.let { showFaq(it) }

    private fun onFaqError(throwable: Throwable?) = throwable?.let { handleError(it) }

    fun handleError(throwable: Throwable) {
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    fun getFaqList(): MutableLiveData<ArrayList<FaqItem>> = faqList

}
