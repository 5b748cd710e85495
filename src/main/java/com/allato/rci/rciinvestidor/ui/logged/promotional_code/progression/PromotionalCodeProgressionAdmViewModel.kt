package com.allato.rci.rciinvestidor.ui.logged.promotional_code.progression

import androidx.lifecycle.MutableLiveData
import app.core.ActiveCoupon
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.BonusPercentageResponse
import app.core.GetActiveCouponUseCase
import app.core.GetPromotionalCodeBonusPercentageUseCase
import io.reactivex.Scheduler

class PromotionalCodeProgressionAdmViewModel(
    private val getActiveCoupon: GetActiveCouponUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val getPromotionalCodeBonusPercentage: GetPromotionalCodeBonusPercentageUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler) : BaseViewModel<PromotionalCodeProgressionAdmViewModel.State, PromotionalCodeProgressionAdmViewModel.Event>() {

    /**
     * the data of the active coupon.
     */
    val activeCouponData = MutableLiveData<ActiveCoupon>()

    /**
     * the data of the bonus percentage adquired from the backend
     */
    val bonusPercentageData = MutableLiveData<BonusPercentageResponse>()

    /**
     * The active coupon is read right away at construction. The bonus request also starts here, so
     * isLoading is already true before any view observes state.
     */
    init {
        this.activeCouponData.value = this.getActiveCoupon.execute()
        fetchBonusPercentage()
    }

    override fun getInitialState(): PromotionalCodeProgressionAdmViewModel.State
        = PromotionalCodeProgressionAdmViewModel.State()

    /**
     * Function that executes the request for the bonus percentage
     */
    private fun fetchBonusPercentage() {
        // Loading is cleared on success in setPercentage and on error in showError.
        showLoading()
        // LiveData.value must be set on the main thread, so results are delivered on uiScheduler
        // while the request runs on ioScheduler.
        addDisposable(getPromotionalCodeBonusPercentage.search(getAuthToken.getAuthToken()).
                subscribeOn(ioScheduler).
                observeOn(uiScheduler).
                subscribe(
                        {
                            response ->
                            if (response != null) {
                                setPercentage(response)
                            }
                        },
                        {
                            e ->
                            if (e != null) {
                                showError(e)
                            }
                        }
                ))
    }

    /**
     * function to show the returned error in case the if the bonus percentage request fails.
     */
    private fun showError(throwable: Throwable) {
        // The error goes into state. bonusPercentageData keeps whatever value it had before.
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    /**
     * sets the bonus percentage received from the request.
     */
    private fun setPercentage(percentageResponse: BonusPercentageResponse) {
        this.bonusPercentageData.value = percentageResponse
        hideLoading()
    }

    /**
     * sets the visibility of the loading view to false to hide the cicle loading bar.
     */
    private fun hideLoading() {
        setState(getCurrentState().copy(isLoading = false))
    }

    /**
     * sets the visibility of the loading view to true to show the cicle loading bar.
     */
    private fun showLoading() {
        setState(getCurrentState().copy(isLoading = true))
    }

    /**
     * loading and error are separate fields, so a failed request ends with isLoading false and
     * error set.
     */
    data class State(
            val error: Throwable? = null,
            val isLoading: Boolean = false
    )

    sealed class Event
}
