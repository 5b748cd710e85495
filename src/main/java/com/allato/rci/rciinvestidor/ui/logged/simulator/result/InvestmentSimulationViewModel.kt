package com.allato.rci.rciinvestidor.ui.logged.simulator.result

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.BirthDateValidator
import app.core.GetProductsUseCase
import app.core.GetRemoteSimulatorFeesUseCase
import app.core.GetResultUseCase
import app.core.InvestmentCriterion
import app.core.GetStaggeredRatesUseCase
import app.core.SimulationProduct
import app.core.SimulationResult
import app.core.StaggeredRatesRequest
import app.core.ServiceFee
import app.core.StaggeredRatesResponse
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.util.Calendar

/**
 * The use cases subscribe on ioScheduler and deliver on uiScheduler, so every store step and state
 * change runs on the ui scheduler.
 */
class InvestmentSimulationViewModel(
    private val getProductsSimulation: GetResultUseCase,
    private val getProducts: GetProductsUseCase,
    private val getRemoteSimulatorFees: GetRemoteSimulatorFeesUseCase,
    private val getStaggeredFees: GetStaggeredRatesUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<InvestmentSimulationViewModel.State, InvestmentSimulationViewModel.SimulationState>() {

    val amount = MutableLiveData<BigDecimal>()

    /**
     * Simulation result products
     */
    val simulationProducts = MutableLiveData<ArrayList<SimulationProduct>>()

    /**
     * Liquid and illiquid products, filled by splitByLiquidity
     * which is called inside storeSimulation
     */
    val liquidProducts = arrayListOf<SimulationProduct>()
    val illiquidProducts = arrayListOf<SimulationProduct>()

    /**
     * Products grouped by deadline and the distinct deadlines of the simulation products
     */
    val productsByDeadline = MutableLiveData<HashMap<String, ArrayList<SimulationProduct>>>()
    private val deadlines = arrayListOf<String>()

    val deadlinesLiveData = MutableLiveData<ArrayList<String>>()

    /**
     * Current sort mode
     *
     * It's value will be changed when:
     *
     * - the simulation is reloaded, it is set to term;
     * - sortByLiquidity or sortByProfitability is called;
     */
    private val sortMode = MutableLiveData<InvestmentCriterion>()


    /**
     * Products to be displayed are stored in this live data container
     */
    private val displayedProducts = MutableLiveData<ArrayList<SimulationProduct>>()


    val simulationResult = MutableLiveData<ArrayList<SimulationProduct>>()
    val feesResult = MutableLiveData<ArrayList<ServiceFee>>()
    val staggeredRatesResult = MutableLiveData<ArrayList<StaggeredRatesResponse>>()

    init {
        // Sort mode defaults to TERM only when no value has been set yet.
        initSortMode()
    }

    /**
     * Returns the products whose deadline text matches the given deadline
     */
    private fun filterByDeadline(deadline: String,productsList: ArrayList<SimulationProduct>) : ArrayList<SimulationProduct>{
        // Matching is by equality of deadlineText, so products keep their order from productsList.
        val aux = arrayListOf<SimulationProduct>()
        for(product in productsList){
            if(product.deadlineText == deadline)
                aux.add(product)
        }
        return aux
    }

    /**
     * This method is called inside storeSimulation
     *
     * It splits the products that are neither treasure nor savings into two lists,
     * liquid products and illiquid products, each sorted by term in months
     */
    fun splitByLiquidity(simulation : ArrayList<SimulationProduct>){
        liquidProducts.clear()
        illiquidProducts.clear()
        for(product in simulation){
            // Treasure or savings products go into neither list.
            if(product.isTreasureOrSavings)
                continue
            if(product.hasLiquidity)
                liquidProducts.add(product)
            else
                illiquidProducts.add(product)
        }

        // Lists with 0 or 1 elements are already ordered, so sorting is skipped.
        if(liquidProducts.size > 1)
            liquidProducts.sortWith(TermInMonthsComparator())

        if(illiquidProducts.size > 1)
            illiquidProducts.sortWith(SecondTermComparator())
    }

    /**
     * This method groups products by deadline
     *
     * HashMap is used to store products mapping each deadline, to secure that each deadline occurs only
     * once, a list named deadlines is used to store them
     */
    fun groupByDeadline(simulation : ArrayList<SimulationProduct>){
        deadlines.clear()

        simulation.forEach { product ->

            if (product.deadlineText != null) {
                // Keeps deadlines in first-seen order without duplicates. For example, "12m",
                // "24m", "12m" gives ["12m", "24m"]. Products with a null deadline fall in no
                // group.
                if(!deadlines.contains(product.deadlineText)){
                    deadlines.add(product.deadlineText!!)
                }
            }

        }

        val productsByDeadlineAUX = HashMap<String,ArrayList<SimulationProduct>>()

        deadlines.forEach { deadline ->
            productsByDeadlineAUX[deadline] = filterByDeadline(deadline,simulation)
        }

        // clone gives shallow copies, so later changes to the working map and list do not alter
        // what was published. The product objects themselves are shared.
        productsByDeadline.setValue(productsByDeadlineAUX.clone() as HashMap<String, ArrayList<SimulationProduct>>)
        deadlinesLiveData.setValue(deadlines.clone() as ArrayList<String>)
    }

    /**
     * Stores the simulation results, splits them by liquidity and groups them by deadline
     */
    fun storeSimulation(simulation : ArrayList<SimulationProduct>){
        simulationProducts.setValue(simulation.clone() as ArrayList<SimulationProduct>)
        deadlinesLiveData.setValue(deadlines.clone() as ArrayList<String>)
        splitByLiquidity(simulation)
        groupByDeadline(simulation)
        resetSelection()
        hideLoading()
    }

    /**
     * Sort mode is set by term, the deadlines are published and the first deadline is selected
     */
    fun resetSelection(){
        // A new simulation always starts in TERM mode, whatever sort was chosen before.
        sortMode.setValue(InvestmentCriterion.TERM)
        deadlinesLiveData.setValue(deadlines.clone() as ArrayList<String>)
        selectDeadline(0)
    }

    /**
     * Clear the displayed products and adds the liquid Products
     */
    fun showLiquidProducts(){
        // The current list is emptied in place before the liquid copy is posted.
        displayedProducts.getValue()?.clear()
        displayedProducts.postValue(liquidProducts.clone() as ArrayList<SimulationProduct>)
    }

    /**
     * Clear the displayed products and adds the nonLiquid Products
     */
    fun showNonLiquidProducts(){
        displayedProducts.getValue()?.clear()
        displayedProducts.postValue(illiquidProducts.clone() as ArrayList<SimulationProduct>)
    }

    /***
     * Displays the products of the selected deadline by getting data from the deadline hashMap
     * through the list of deadlines;
     *
     * However no colection iteration will be needed
     */
    fun selectDeadline(position:Int){
        // Nothing is displayed when there are no deadlines or no groups. Otherwise position must
        // be a valid index into deadlines.
        if(!deadlines.isNullOrEmpty() && !productsByDeadline.getValue().isNullOrEmpty()){
            val aux = productsByDeadline.getValue()?.get(deadlines[position])
            displayedProducts.setValue(aux?.clone() as ArrayList<SimulationProduct>)
        }
    }

    /**
     * Stores the amount provided by the user and reloads the products
     */
    fun setAmount(result: Double){
        // Double.toBigDecimal goes through the decimal string form, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        amount.setValue(result.toBigDecimal())
        loadProducts()
    }


    /**
     * Load products, this is the first endpoint of the chain.
     */
    fun loadProducts(){
        showLoading()
        addDisposable(
                getProducts.fetchData(getAuthToken.getAuthToken())
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({

                        if (it != null) {
                            storeProducts(it)
                        }

                    }, {
                        if (it != null) {
                            handleError(it)
                        }
                    })
        )
    }


    private fun storeProducts(products: ArrayList<SimulationProduct>) {
        simulationResult.setValue(products.clone() as ArrayList<SimulationProduct>)
        fetchRemoteFees()
    }

    /**
     * The second endpoint is called given that the first one ended with success
     */
    fun fetchRemoteFees(){

        addDisposable(
        getRemoteSimulatorFees.buildUseCase(getAuthToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({

                if (it != null) {
                    storeFees(it)
                }

            }, {
                if (it != null) {
                    handleError(it)
                }
            })
        )
    }

    private fun storeFees(fees: ArrayList<ServiceFee>) {
        feesResult.setValue(fees.clone() as ArrayList<ServiceFee>)
        fetchStaggeredFees()
    }

    /**
     * The third endpoint is called given that the first two ended with success
     */
    fun fetchStaggeredFees(){
        addDisposable(
            getStaggeredFees.run(StaggeredRatesRequest(
                    token = getAuthToken.getAuthToken()!!,
                    date = BirthDateValidator.formatDate(Calendar.getInstance().time)))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({

                    if (it != null) {
                        storeStaggeredRates(it)
                    }

                }, {

                    if (it != null) {
                        handleError(it)
                    }
                })
        )
    }

    private fun storeStaggeredRates(staggeredRates: ArrayList<StaggeredRatesResponse>) {
        staggeredRatesResult.setValue(staggeredRates.clone() as ArrayList<StaggeredRatesResponse>)

        fetchSimulation()
    }

    /**
     * Fourth endpoint is called given that the last three ended with success
     */
    fun fetchSimulation(){
        // All four values must already be set: amount by setAmount, the rest by the three earlier
        // steps of the chain. Calling this out of order throws on the first missing value.
        val simulationProduct = simulationResult.getValue()!!
        val disposable = getProductsSimulation.fetchResult(
            SimulationResult(
                products = simulationProduct,
                simulationValue = amount.getValue()!!,
                simulatorFees = feesResult.getValue()!!,
                staggeredRates =staggeredRatesResult.getValue()!!
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                if (it != null) {
                    storeSimulation(it)
                }
            }, {
                if (it != null) {
                    handleError(it)
                }
            })

        addDisposable(disposable)
    }

    fun getDisplayedProducts() : MutableLiveData<ArrayList<SimulationProduct>>{
        return displayedProducts
    }

    fun getDeadlines() : MutableLiveData<ArrayList<String>>{
        return deadlinesLiveData
    }

    fun getSortMode() : MutableLiveData<InvestmentCriterion>{
        return sortMode
    }

    fun sortByLiquidity(){
        sortMode.setValue(InvestmentCriterion.LIQUIDITY)
    }

    fun sortByProfitability(){
        sortMode.setValue(InvestmentCriterion.PROFITABILITY)
    }

    fun initSortMode(){

        // If sort mode is not setted it will be setted to sort by term
        if(sortMode.getValue() == null)
            sortMode.postValue(InvestmentCriterion.TERM)

    }

    fun showLoading(){
        setState(getCurrentState().copy(isLoading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(isLoading = false))
    }

    private fun handleError(throwable: Throwable){
        // The error is stored before hideLoading, so the final state holds both the error and
        // isLoading = false.
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    override fun getInitialState() : State {
        return State()
    }

    data class State(
        val error: Throwable? = null,
        val isLoading: Boolean = false
        )

    sealed class SimulationState


    /**
     * Orders by termInMonths ascending through compareValues, which places a null term first.
     */
    class TermInMonthsComparator : Comparator<SimulationProduct>{
        override fun compare(o1: SimulationProduct, o2: SimulationProduct): Int {
            return compareValues(o1.termInMonths, o2.termInMonths)
        }
    }

    /**
     * Compares termInMonths exactly like TermInMonthsComparator.
     */
    class SecondTermComparator : Comparator<SimulationProduct>{
        override fun compare(o1: SimulationProduct, o2: SimulationProduct): Int {
            return compareValues(o1.termInMonths, o2.termInMonths)
        }
    }

}
