/*
 * Loads the investment products available to the user and splits them by liquidity for the screen.
 * It reads from the local store when that holds any products, and otherwise fetches them from the
 * remote loader. Both paths end in handleProducts, which saves the list locally, refills the two
 * liquidity lists and publishes three flags through LiveData. The JSON getters serialize those two
 * lists as they stand, so they reflect the most recent load. Suitability is a separate pair of
 * calls: loadSuitabilityStatus must run before isSuitabilityValid.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment.available_products

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetSuitabilityStatusUseCase
import app.core.GetAllUseCase
import app.core.GsonManager
import app.core.InvestmentProduct
import app.core.ItemLoader
import app.core.SaveLocalAvailableProductsUseCase
import app.core.SuitabilityStatus
import com.google.gson.Gson
import io.reactivex.Scheduler

class AvailableProductsViewModel(
    private val getAuthToken: AuthTokenProvider,
    gsonManager: GsonManager,
    private val getProducts: ItemLoader,
    private val getSuitabilityStatus: GetSuitabilityStatusUseCase,
    private val saveLocalAvailableProducts: SaveLocalAvailableProductsUseCase,
    private val getLocalLocalAvailableProducts: GetAllUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<AvailableProductsViewModel.State, AvailableProductsViewModel.AvailableProductsEvent>() {

    private val gson: Gson = gsonManager.gson

    /**
     * Stays null until loadSuitabilityStatus runs.
     */
    private var suitability: SuitabilityStatus? = null

    /**
     * These lists are cleared and refilled on each load rather than replaced, so calling the JSON
     * getters before any load yields empty arrays.
     */
    private val withLiquidityProducts = ArrayList<InvestmentProduct>()
    private val withoutLiquidityProducts = ArrayList<InvestmentProduct>()

    val hasWithLiquidity = MutableLiveData<Boolean>()
    val hasWithoutLiquidity = MutableLiveData<Boolean>()
    val hasAnyProduct = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    fun loadSuitabilityStatus() {
        suitability = getSuitabilityStatus.getDataState()
    }

    // Throws if the suitability status has not been loaded or lacks its flags
    fun isSuitabilityValid(): Boolean {
        // The result is true only when answered is true and expired is false. For example,
        // answered true with expired true gives false, and answered false gives false at the first
        // term.
        return suitability?.answered!! &&
            !(suitability?.answered!! && suitability?.expired!!) &&
            (suitability?.answered!! && !suitability?.expired!!)
    }

    private fun showLoading() {
        loading.value = true
    }

    private fun hideLoading() {
        loading.value = false
    }

    fun getWithoutLiquidityJson(): String {
        return gson.toJson(withoutLiquidityProducts)
    }

    fun getWithLiquidityJson(): String {
        return gson.toJson(withLiquidityProducts)
    }

    private fun handleProducts(products: ArrayList<InvestmentProduct>) {
        // Loading is cleared first, so both the remote path and the cached path end with loading
        // false.
        hideLoading()
        // Every list is saved again before it is split, including one that came from the local
        // store.
        saveLocalAvailableProducts.saveProducts(products)
        withLiquidityProducts.clear()
        withoutLiquidityProducts.clear()
        var hasWithLiquidityFound = false
        var hasWithoutLiquidityFound = false
        for (product in products) {
            if (product.hasLiquidity) {
                withLiquidityProducts.add(product)
                hasWithLiquidityFound = true
            } else {
                withoutLiquidityProducts.add(product)
                hasWithoutLiquidityFound = true
            }
        }
        // With an empty list, all three flags become false.
        hasWithLiquidity.value = hasWithLiquidityFound
        hasWithoutLiquidity.value = hasWithoutLiquidityFound
        hasAnyProduct.value = hasWithLiquidityFound || hasWithoutLiquidityFound
    }

    fun loadProducts() {
        // A non-empty local list skips both the network call and the loading indicator.
        if (getLocalLocalAvailableProducts.execute().isEmpty()) {
            showLoading()
            // Work runs on ioScheduler and results return on uiScheduler, because handleProducts
            // and handleError set LiveData values directly. The subscription is handed to
            // addDisposable.
            addDisposable(
                getProducts.loadById(getAuthToken.getAuthToken())
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(
                        { products -> products?.let { handleProducts(it as ArrayList<InvestmentProduct>) } },
                        { error -> error?.let { handleError(it) } }
                    )
            )
        } else {
            handleProducts(getLocalLocalAvailableProducts.execute())
        }
    }

    private fun handleError(throwable: Throwable) {
        hideLoading()
        // Errors are reported only through State, so the three LiveData flags keep their previous
        // values.
        setState(getCurrentState().copy(error = throwable))
    }

    override fun getInitialState(): State = State()

    data class State(
        val error: Throwable? = null,
        val hasWithLiquidityProduct: Boolean = false,
        val hasWithoutLiquidityProduct: Boolean = false
    )

    sealed class AvailableProductsEvent
}
