/*
 * Turns a JSON array of investment products into screen events. Null, empty or empty-array input
 * emits Empty, and otherwise ProductsLoaded carries the parsed list. selectProduct serializes the
 * chosen product back to JSON and emits ProductSelected, so the next step receives it as a string.
 * Every result goes out through the event subject.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment.product_types

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.BaseViewModel
import app.core.GsonManager
import app.core.InvestmentProduct

class ProductTypesViewModel(
    gsonManager: GsonManager
) : BaseViewModel<ProductTypesViewModel.State, ProductTypesViewModel.ProductTypesCommand>() {

    private val gson: Gson = gsonManager.gson
    val productTypesResult = MutableLiveData<ArrayList<InvestmentProduct>?>()

    fun loadProductTypes(productTypes: String?) {
        // isNullOrEmpty rejects both null and "" before Gson sees the text.
        if (productTypes.isNullOrEmpty()) {
            getEventSubject().setValue(ProductTypesCommand.Empty)
        } else {
            val investmentProducts = getProductsListFromJson(productTypes)
            // Input such as "[]" parses to an empty list and also produces Empty.
            if (investmentProducts.isEmpty()) {
                getEventSubject().setValue(ProductTypesCommand.Empty)
            } else {
                getEventSubject().setValue(ProductTypesCommand.ProductsLoaded(investmentProducts))
            }
        }
    }

    fun selectProduct(product: InvestmentProduct) {
        getEventSubject().setValue(ProductTypesCommand.ProductSelected(productToJson(product)))
    }

    private fun productToJson(product: InvestmentProduct): String = gson.toJson(product)

    /**
     * The anonymous TypeToken keeps the generic element type, so Gson builds InvestmentProduct
     * objects rather than generic maps.
     */
    fun getProductsListFromJson(productsListJson: String?): ArrayList<InvestmentProduct> = gson.fromJson(
        productsListJson,
        object : TypeToken<ArrayList<InvestmentProduct>>() {}.type
    )

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    /**
     * Empty carries no data, so it is a single object, while the other commands carry a list or a
     * JSON string.
     */
    sealed class ProductTypesCommand {
        object Empty : ProductTypesCommand()
        class ProductsLoaded(val products: ArrayList<InvestmentProduct>) : ProductTypesCommand()
        class ProductSelected(val productAsJson: String) : ProductTypesCommand()
    }

    override fun getInitialState(): State = State()
}
