/*
 * Keeps the product being invested in and the account balance, and turns an amount typed by the
 * user into a confirmation event. setupProduct parses the product JSON into selectedProduct.
 * invest then builds an InvestRequest from the parsed amount and that product's days and modality.
 * It emits the request and the product, both as JSON, through the event subject. productJson,
 * minimumInvest and hasLiquidity dereference selectedProduct with !!, so setupProduct must have
 * received non-null JSON first.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment.investment_detail

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.BalanceProvider
import app.core.BaseViewModel
import app.core.CurrencyFormatter
import app.core.GsonManager
import app.core.InvestRequest
import app.core.InvestmentProduct
import java.math.BigDecimal

class InvestmentDetailViewModel(
    getBalanceInAccount: BalanceProvider,
    gsonManager: GsonManager
) : BaseViewModel<InvestmentDetailViewModel.State, InvestmentDetailViewModel.InvestmentDetailCommand>() {
    private fun toInvestRequestJson(investRequest: InvestRequest): String = gson.toJson(investRequest)

    sealed class InvestmentDetailCommand {
        class OpenConfirmationCommand(
            val investmentRequestJson: String,
            val selectedProductJson: String
        ) : InvestmentDetailCommand()
    }

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    private val balanceProvider = getBalanceInAccount
    private val gson: Gson = gsonManager.gson
    val selectedProduct = MutableLiveData<InvestmentProduct>()
    val balance = MutableLiveData<BigDecimal>()

    fun setupProduct(productJson: String?) {
        // A null productJson leaves selectedProduct unchanged, keeping any product set earlier.
        productJson?.let {
            // setValue updates synchronously and, as LiveData requires, must be called on the main
            // thread.
            selectedProduct.setValue(
                gson.fromJson(
                    productJson,
                    object : TypeToken<InvestmentProduct>() {}.type
                )
            )
        }
    }

    /**
     * Returns the provider's balance directly without publishing it; refreshBalance is the path
     * that updates the balance LiveData.
     */
    fun currentBalance() = balanceProvider.getBalance()

    fun invest(investmentValue: String) {
        // Days and modality have fallbacks for a missing product, but productJson() below still
        // needs one, so invest requires a selected product.
        val request = InvestRequest(
            CurrencyFormatter.parseCurrency(investmentValue),
            selectedProduct.getValue()?.days ?: Long.MIN_VALUE,
            selectedProduct.getValue()?.modality ?: "", null
        )
        getEventSubject().setValue(InvestmentDetailCommand.OpenConfirmationCommand(toInvestRequestJson(request), productJson()))
    }

    /**
     * Throws NullPointerException when no product has been set.
     */
    fun productJson(): String = gson.toJson(selectedProduct.getValue()!!)

    fun minimumInvest() = selectedProduct.getValue()!!.minimumInvest

    fun refreshBalance() {
        postBalance()
    }

    private fun postBalance() {
        balance.setValue(balanceProvider.getBalance())
    }

    fun hasLiquidity() = selectedProduct.getValue()!!.hasLiquidity

    override fun getInitialState(): State = State()
}
