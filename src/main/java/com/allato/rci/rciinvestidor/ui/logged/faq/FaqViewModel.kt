/*
 * Loads FAQ themes once at construction and flattens them into one list of items for the view,
 * with the loading flag and any error kept in State. The auth token is read a single time when the
 * view model is built and reused for every load, with null replaced by an empty string. A refresh
 * load skips setting the loading flag, while both success and failure clear it. Results are
 * handled on uiScheduler.
 */
package com.allato.rci.rciinvestidor.ui.logged.faq

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.FaqItem
import app.core.FaqTheme
import app.core.GetFaqUseCase
import io.reactivex.Scheduler

class FaqViewModel(
    getAuthToken: AuthTokenProvider,
    private val getFaq: GetFaqUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<FaqViewModel.State, FaqViewModel.Effect>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Effect

    override fun getInitialState(): State = State()

    private val faqList: MutableLiveData<ArrayList<FaqItem>> = MutableLiveData()
    private var authToken: String? = getAuthToken.getAuthToken()

    /**
     * Placed after authToken's initializer; Kotlin runs initializers in order, so the first load
     * sees the provider's token.
     */
    init {
        loadFaq(false)
    }

    fun loadFaq(isRefreshing: Boolean) {
        if (authToken == null) {
            authToken = ""
        }

        if (!isRefreshing) {
            showLoading()
        }

        addDisposable(getFaq.loadItem(authToken)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler).subscribe({ faqList ->
                onFaqLoaded(ArrayList(faqList))
            }, { throwable ->
                handleError(throwable)
            }))
    }

    fun showLoading() = setState(getCurrentState().copy(loading = true))
    fun hideLoading() = setState(getCurrentState().copy(loading = false))

    private fun onFaqLoaded(faqList: ArrayList<FaqTheme>?) = faqList?.let { showFaqList(it) }

    fun showFaqList(faqList: List<FaqTheme>) {
        hideLoading()

        // Flattens the themes into one list; the first question of each theme is marked
        val faq = ArrayList<FaqItem>()
        // For themes A with questions q1 and q2 and B with q3, the list becomes A-q1, A-q2, B-q3,
        // with the first and third marked.
        faqList.forEach { faqTheme ->
            faqTheme.questions.forEachIndexed { index, faqThemeQuestion ->
                val faqItem = FaqItem(faqTheme.title, faqThemeQuestion.question, faqThemeQuestion.answer, false, false)

                if (index == 0) {
                    faqItem.firstItemOfTheme = true
                }

                faq.add(faqItem)
            }
        }

        this.faqList.setValue(faq)
    }

    fun handleError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun getFaqList(): MutableLiveData<ArrayList<FaqItem>> = faqList

}
