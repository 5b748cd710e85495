/*
 * Loads the products of the customer's current promotion and turns a chosen product into a command
 * for the screen. Construction reads the promotion synchronously from the profile summary and
 * starts the first load. Results arrive on the ui scheduler and are published through LiveData and
 * state updates.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotion

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetPromotionProductsUseCase
import app.core.GsonManager
import app.core.InvestmentProduct
import app.core.ProfileSummaryProvider
import app.core.Promotion
import io.reactivex.Scheduler

class PromotionViewModel(
    private val getCustomerDashboard: ProfileSummaryProvider,
    private val getPromotionProducts: GetPromotionProductsUseCase,
    getAuthToken: AuthTokenProvider,
    gsonManager: GsonManager,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<PromotionViewModel.State, PromotionViewModel.Command>() {

    /**
     * The token is read once at construction, and every later load reuses it, with null replaced
     * by an empty string.
     */
    private var authToken = getAuthToken.getAuthToken()
    private val gson = gsonManager.getGson()

    val promotionLiveData = MutableLiveData<Promotion>()
    val productsLiveData = MutableLiveData<ArrayList<InvestmentProduct>>()

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null,
        val dashboardError: Throwable? = null
    )

    sealed class Command {

        class OpenInvestment(val hasLiquidity: Boolean, val productJson: String) : Command()
    }

    init {
        promotionLiveData.setValue(getCustomerDashboard.getSummary().promotion)
        loadProducts(false)
    }

    /**
     * With isFromRefresh true the loading state is skipped, because the swipe spinner already
     * shows. Work runs on ioScheduler and results are observed on uiScheduler, the thread
     * LiveData.setValue requires. The subscription is kept through addDisposable.
     */
    fun loadProducts(isFromRefresh: Boolean) {
        if (!isFromRefresh)
            showLoading()
        if (authToken == null) authToken = ""
        val disposable = getPromotionProducts.execute(authToken.orEmpty())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    publishProducts(it)
                },
                {
                    showError(it)
                }
            )
        addDisposable(disposable)

    }

    fun publishProducts(products: ArrayList<InvestmentProduct>) {
        hideLoading()
        productsLiveData.setValue(products)
    }

    /**
     * The product is wrapped in a one-element list before serializing, so productJson is a JSON
     * array rather than a single object.
     */
    fun requestInvestment(product: InvestmentProduct) {
        val productsToGson = ArrayList<InvestmentProduct>()
        productsToGson.add(product)
        getEventSubject().setValue(Command.OpenInvestment(
            product.hasLiquidity,
            gson.toJson(productsToGson)
        ))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * Clears loading and stores the throwable, which the screen then logs. Since copy keeps the
     * other fields, dashboardError is carried over unchanged.
     */
    fun showError(throwable: Throwable) {
        setState(getCurrentState().copy(loading = false, error = throwable))
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    override fun getInitialState() = State()
}
