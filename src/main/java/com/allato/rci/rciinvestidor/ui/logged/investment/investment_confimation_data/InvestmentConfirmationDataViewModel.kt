/*
 * Holds the data for confirming an investment and submits it through doInvestment. The request and
 * product arrive as JSON strings, while the goal arrives as an object. Before sending,
 * submitInvestment fills two purchase-event objects with the product and amount. If the call
 * fails, these objects are reset; if it succeeds, they are posted as events and then the dashboard
 * is fetched and saved. Loading stays true in State across both network calls and is cleared by
 * saveDashboard or handleError. Callers must set the request first, since submitInvestment asserts
 * that it is present, and a product with no name makes submitting do nothing.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment.investment_confimation_data

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.FacebookPurchaseEvent
import app.core.FirebasePurchaseEvent
import app.core.GetDashboardUseCase
import app.core.Goal
import app.core.GsonManager
import app.core.InvestRequest
import app.core.InvestmentProduct
import app.core.InvestmentRequest
import app.core.GetLocalGoalsListUseCase
import app.core.DoInvestmentUseCase
import app.core.ProductCategory
import app.core.ProductVariant
import io.reactivex.Scheduler
import java.math.BigDecimal

class InvestmentConfirmationDataViewModel(
    private val doInvestment: DoInvestmentUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val getLocalGoalsList: GetLocalGoalsListUseCase,
    gsonManager: GsonManager,
    private val getDashboard: GetDashboardUseCase,
    private val saveCustomerDashboard: DashboardSaver,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<InvestmentConfirmationDataViewModel.State, InvestmentConfirmationDataViewModel.InvestmentConfirmationEvent>() {

    private val gson = gsonManager.gson

    /**
     * The same instance is reused across submissions: it is filled before each request, reset on
     * failure, and carried by the posted events.
     */
    private val firebaseEvent: FirebasePurchaseEvent = FirebasePurchaseEvent()

    private val facebookEvent: FacebookPurchaseEvent = FacebookPurchaseEvent()

    private val eventLive = MutableLiveData<InvestmentConfirmationEvent>()

    var goals: ArrayList<Goal> = ArrayList()

    val investmentRequestLive = MutableLiveData<InvestRequest>()

    val productLive = MutableLiveData<InvestmentProduct>()
    val goalLive = MutableLiveData<Goal>()

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun setInvestmentRequest(json: String?) {
        investmentRequestLive.value = gson.fromJson(json, InvestRequest::class.java)
    }

    fun setGoal(goal: Goal?) {
        if (goal != null) {
            goalLive.value = goal
            // The goal id is written into the current request in place. If no request has been set
            // yet, the id is dropped, while goalLive still updates.
            investmentRequestLive.value?.goalId = goal.goalId
        } else {
            investmentRequestLive.value?.goalId = null
            goalLive.value = null
        }
    }

    fun setProduct(productJson: String?) {
        productLive.value = gson.fromJson(productJson, InvestmentProduct::class.java)
    }

    /**
     * This handles failures of both the investment call and the dashboard fetch, so a dashboard
     * error after a completed investment also surfaces as State.error.
     */
    private fun handleError(error: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = error))

    }

    /**
     * investimento bem sucedido
     */
    private fun onPurchaseComplete() {
        // The purchase events are posted before the dashboard is fetched, so they go out even if
        // that fetch later fails.
        postFirebaseEvent()
        postFacebookEvent()
        loadDashboard()
    }

    fun postFacebookEvent() {
        getEventSubject().value = InvestmentConfirmationEvent.FacebookPurchase(facebookEvent)
    }

    fun postFirebaseEvent() {
        getEventSubject().value = InvestmentConfirmationEvent.FirebasePurchase(firebaseEvent)
    }

    private fun resetFacebookEvent() {
        facebookEvent.run {
            contentId = ""
            price = BigDecimal.ZERO
        }
    }

    private fun resetFirebaseEvent() {
        firebaseEvent.run {
            productName = ""
            productVariant = ""
            investedValue = 0.0
            productTaxIr = ""
        }
    }

    private fun fillFacebookEvent(productId: String, value: BigDecimal) {
        facebookEvent.run {
            contentId = productId
            price = value
        }
    }

    private fun fillFirebaseEvent(productId: String, hasLiquidity: Boolean, value: Double, taxIr: String) {
        firebaseEvent.run {
            productName = productId
            // For example, hasLiquidity true selects WITH_LIQUIDITY for both category and variant,
            // and false selects WITHOUT_LIQUIDITY for both.
            productCategory = if (hasLiquidity) {
                ProductCategory.WITH_LIQUIDITY.type
            } else {
                ProductCategory.WITHOUT_LIQUIDITY.type
            }
            productVariant = if (hasLiquidity) {
                ProductVariant.WITH_LIQUIDITY.type
            } else {
                ProductVariant.WITHOUT_LIQUIDITY.type
            }
            investedValue = value
            productTaxIr = taxIr
        }
    }

    fun submitInvestment() {
        // A missing product, or one with a null or empty name, ends the call with no events
        // filled, no loading shown and no request sent.
        if (productLive.value?.name.isNullOrEmpty()) return

        // Event fields are filled before the request, so they are ready when onPurchaseComplete
        // posts them. The same amount goes to Facebook as a BigDecimal and to Firebase converted
        // to a Double.
        fillFirebaseEvent(
            productId = productLive.value!!.name!!,
            hasLiquidity = productLive.value!!.hasLiquidity,
            value = investmentRequestLive.value!!.value.toDouble(),
            taxIr = productLive.value!!.taxIr ?: ""
        )
        fillFacebookEvent(
            productId = productLive.value!!.name!!,
            value = investmentRequestLive.value!!.value
        )
        // Loading set here is cleared only by saveDashboard on success or by handleError on
        // failure of either network call.
        showLoading()
        addDisposable(
            doInvestment.execute(
                InvestmentRequest(
                    token = getAuthToken.getAuthToken()!!,
                    investment = investmentRequestLive.value!!
                )
            ).subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onPurchaseComplete() },
                    {
                        // A failed investment clears both event objects, so the values from this
                        // attempt are not kept for later posts.
                        resetFirebaseEvent()
                        resetFacebookEvent()
                        it?.let { handleError(it) }
                    }
                )
        )
    }

    private fun loadDashboard() {
        addDisposable(
            getDashboard.fetchDashboard(DashboardRequest(getAuthToken.getAuthToken()))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { dashboard -> dashboard?.let { saveDashboard(it) } },
                    { handleError(it) }
                )
        )
    }

    private fun saveDashboard(dashboard: Dashboard) {
        // When present, the consolidated with-liquidity entry is flagged as having liquidity
        // before saving, whatever value it arrived with.
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true
        saveCustomerDashboard.saveDashboard(dashboard)
        hideLoading()
        // PurchaseSuccessEvent is posted last, after the dashboard is saved and loading is
        // cleared.
        getEventSubject().value = InvestmentConfirmationEvent.PurchaseSuccessEvent
    }

    override fun getInitialState(): State =
        State()

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class InvestmentConfirmationEvent {
        class FacebookPurchase(val facebookPurchaseEvent: FacebookPurchaseEvent) : InvestmentConfirmationEvent()
        class FirebasePurchase(val firebasePurchaseEvent: FirebasePurchaseEvent) : InvestmentConfirmationEvent()
        object PurchaseSuccessEvent : InvestmentConfirmationEvent()
    }

}
