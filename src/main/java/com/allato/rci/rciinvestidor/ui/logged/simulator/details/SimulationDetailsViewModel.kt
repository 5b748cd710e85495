/*
 * Keeps data for a simulation details screen: product lists, a step counter and a result value in
 * LiveData, plus a Gson from GsonManager; its state holds only an optional error.
 */
package com.allato.rci.rciinvestidor.ui.logged.simulator.details

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.GsonManager
import app.core.InvestmentProduct
import com.google.gson.Gson

class SimulationDetailsViewModel(gsonManager: GsonManager) : BaseViewModel<SimulationDetailsViewModel.State, Any>(){

    val gson: Gson = gsonManager.getGson()

    val products = arrayListOf<InvestmentProduct>()
    val step = MutableLiveData<Int>()


    var selectedItems = arrayListOf<InvestmentProduct>()

    val details = arrayListOf<InvestmentProduct>()

    val resultData = MutableLiveData<Any>()

    init{
        // setValue must run on the main thread, so this view model has to be built there.
        step.setValue(0)
    }

    override fun getInitialState() : State{
        return State()
    }

    data class State(
        val error: Throwable? = null
    )

}
