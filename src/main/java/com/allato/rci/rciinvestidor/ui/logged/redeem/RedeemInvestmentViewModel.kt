/*
 * Defines a view model whose state is a loading flag and an optional error, both unset at start,
 * and takes a Gson instance from the injected manager.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem

import com.google.gson.Gson
import app.core.BaseViewModel
import app.core.GsonManager

class RedeemInvestmentViewModel(gsonManager: GsonManager) : BaseViewModel<RedeemInvestmentViewModel.State, Any>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    override fun getInitialState() = State()
    private val gson: Gson = gsonManager.getGson()
}
