/*
 * Holds two LiveData values, an active code count and the active Promotion, for a campaign
 * selection screen; both stay empty until loadData fills them, and callers observe them through
 * the two getters, while State carries only an optional error.
 */
package com.allato.rci.rciinvestidor.ui.logged.campaings

import androidx.lifecycle.MutableLiveData

import app.core.GetActivePromotionUseCase
import app.core.BaseViewModel
import app.core.Promotion
import app.core.RepositoryCountReader

class SelectCampaignsViewModel(private val getActivePromotionalCodes: RepositoryCountReader, private val getActivePromotion: GetActivePromotionUseCase) : BaseViewModel<SelectCampaignsViewModel.State, Any>() {

    private val promotionalCodesData = MutableLiveData<Int?>()

    private val promotionData = MutableLiveData<Promotion?>()

    fun loadData() {
        // setValue requires the main thread; both readers are called synchronously in this order,
        // so loadData returns only after both values are posted.
        promotionalCodesData.setValue(getActivePromotionalCodes.count)
        promotionData.setValue(getActivePromotion.getDetails())
    }

    fun getPromotionalCodesData() = promotionalCodesData

    fun getPromotionData() = promotionData

    override fun getInitialState() = State()

    data class State(val error: Throwable? = null)
}
