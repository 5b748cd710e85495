/*
 * Splits the locally stored investment products into those with and without liquidity and keeps
 * both lists. Two Boolean LiveData flags signal whether each list has items. loadProducts reads
 * the products synchronously from the local use case and partitions them. serializeProducts then
 * turns one of the two lists into JSON with the manager's Gson, so its output reflects the latest
 * partition. Each partition also publishes the state with loading set to false.
 */
package com.allato.rci.rciinvestidor.ui.logged.simulator

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.GetAllUseCase
import app.core.AuthTokenProvider
import app.core.GsonManager
import app.core.InvestmentProduct
import app.core.ItemLoader
import com.google.gson.Gson
import io.reactivex.Scheduler

class SelectProductSimulatorViewMode(private val authTokenUseCase: AuthTokenProvider,
                                     gsonManager: GsonManager,
                                     private val productsUseCase: ItemLoader,
                                     private val localProductsUseCase: GetAllUseCase,
                                     private val ioScheduler: Scheduler,
                                     private val uiScheduler: Scheduler
) : BaseViewModel<SelectProductSimulatorViewMode.ProductsState, Any>() {

  /**
   * Filled by partitionProducts and cleared at the start of each call; callers read it directly,
   * and serializeProducts encodes it.
   */
  val liquidityProducts: ArrayList<InvestmentProduct> = ArrayList()
  val noLiquidityProducts: ArrayList<InvestmentProduct> = ArrayList()

  data class ProductsState(
      val loading: Boolean = false,
      val error: Throwable? = null
  )


    private val hasLiquidity = MutableLiveData<Boolean>()
    private val noLiquidity = MutableLiveData<Boolean>()
  private val gson: Gson = gsonManager.gson

  override fun getInitialState(): ProductsState = ProductsState()


    /**
     * Uses setValue, so it must run on the main thread. A null list clears both lists and sets
     * both flags to false. For example, product A (liquid) and product B (not liquid) leave one
     * item in each list and set both flags to true.
     */
    fun partitionProducts(products: ArrayList<InvestmentProduct>?) {
        liquidityProducts.clear()
        noLiquidityProducts.clear()
        products?.apply {
            for (product in this) {
                // The flags are set to true here; after the loop each one is set again from
                // whether its list ended up non-empty.
                if (product.hasLiquidity) {
                    hasLiquidity.setValue(true)
                    liquidityProducts.add(product)
                } else {
                    noLiquidity.setValue(true)
                    noLiquidityProducts.add(product)
                }
            }
        }
        hasLiquidity.setValue(liquidityProducts.isNotEmpty())
        noLiquidity.setValue(noLiquidityProducts.isNotEmpty())
        publishState()
    }

  private fun publishState() {
    setState(getCurrentState().copy(
          loading = false
      ))
  }


    fun getHasLiquidity(): MutableLiveData<Boolean> {
        return hasLiquidity
    }
    fun getNoLiquidity(): MutableLiveData<Boolean> {
        return noLiquidity
    }

  fun loadProducts() {
    val myProd = localProductsUseCase.execute()
    partitionProducts( myProd)
  }


  fun serializeProducts(liquidity: Boolean): String {
    return if (liquidity) {
      gson.toJson(liquidityProducts)
    } else {
      gson.toJson(noLiquidityProducts)
    }
  }
}
