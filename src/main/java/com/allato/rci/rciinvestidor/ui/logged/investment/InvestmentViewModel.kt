/*
 * Parses the products JSON passed to InvestmentActivity into InvestmentProduct objects with the
 * injected Gson, then re-serializes the first one so the detail screen gets a single product.
 * State holds only loading and error values.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment

import com.google.gson.reflect.TypeToken
import app.core.BaseViewModel
import app.core.GsonManager
import app.core.InvestmentProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InvestmentViewModel @Inject constructor(
    private val gsonManager: GsonManager
) : BaseViewModel<InvestmentViewModel.State, Any>() {

    private val gson = gsonManager.gson

    override fun getInitialState(): State = State()
    
    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    fun getFirstProductJson(jsonProducts: String): String {
        val products = getProductListFromJson(jsonProducts)
        // A JSON array with no elements yields an empty list, and indexing it throws
        // IndexOutOfBoundsException.
        return gson.toJson(products[0])
    }

    private fun getProductListFromJson(products: String): ArrayList<InvestmentProduct> {
        // The anonymous TypeToken keeps the element type, so Gson builds InvestmentProduct items
        // rather than generic maps.
        return gson.fromJson(products, object : TypeToken<ArrayList<InvestmentProduct>>() {}.type)
    }
}
