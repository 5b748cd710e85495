/*
 * Drives an investment detail screen by publishing a liquidity-filtered list of investment
 * positions and a loading flag through LiveData, and by linking or unlinking a goal on the
 * selected investment. Each goal change is a chain of Rx calls, each subscribed on the io
 * scheduler and observed on the ui scheduler. Each success handler starts the next step: remote
 * relationship change, local goal save, local investment save, then a re-filter that clears the
 * loading flag. Any failure in a chain goes to showError, which clears loading and puts the
 * throwable in State. selectInvestment must run before assignGoal, which works on the stored
 * selection.
 */
package com.allato.rci.rciinvestidor.ui.logged.my_investments.detail

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DeleteRemoteRelationshipGoalInvestmentUseCase
import app.core.RemoteCreateRelationshipUseCase
import app.core.UpdateLocalInvestmentGoalUseCase
import app.core.CreateGoalInvestmentRequest
import app.core.DeleteRelationshipGoalInvestmentRequest
import app.core.GetListOfGoalsUseCase
import app.core.Goal
import app.core.GetInvestmentsUseCase
import app.core.InvestmentPosition
import app.core.GetLocalGoalsListUseCase
import app.core.UpdateLocalGoalUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class MyInvestmentDetailViewModel(private val getCustomerDashboard: GetInvestmentsUseCase,
                                  private val getLocalGoalsList: GetLocalGoalsListUseCase,
                                  private val getListOfGoals: GetListOfGoalsUseCase,
                                  private val getAuthToken: AuthTokenProvider,
                                  private val updateLocalGoal: UpdateLocalGoalUseCase,
                                  private val remoteCreateRelationship: RemoteCreateRelationshipUseCase,
                                  private val updateLocalInvestmentGoal: UpdateLocalInvestmentGoalUseCase,
                                  private val deleteRemoteRelationshipGoalInvestment: DeleteRemoteRelationshipGoalInvestmentUseCase,
                                  private val ioScheduler: Scheduler,
                                  private val uiScheduler: Scheduler) :
        BaseViewModel<MyInvestmentDetailViewModel.State, MyInvestmentDetailViewModel.ViewEffect>() {

    private var selectedStockNumber: String? = null
    private var selectedInvestment: InvestmentPosition? = null
    /**
     * Public and never set here; onInvestmentSaved re-filters with its current value so the list
     * keeps the same filter after a goal change.
     */
    var liquidityFilter = false
    private val investmentsData = MutableLiveData<ArrayList<InvestmentPosition>>()
    private var investmentList = ArrayList<InvestmentPosition>()
    private val loadingData = MutableLiveData<Boolean>()
    private var pendingInvestments = ArrayList<InvestmentPosition>()

    /**
     * On success the chain goes reduceGoal, then onGoalReduceSaved, then updateInvestmentGoal. The
     * token, goal id and stock number must be non-null, or !! throws before any request is made.
     */
    private fun deleteRelationship(investment: InvestmentPosition) {
        showLoading()
        addDisposable(deleteRemoteRelationshipGoalInvestment.execute(DeleteRelationshipGoalInvestmentRequest(getAuthToken.getAuthToken()!!,
                investment.goal!!.goalId!!, investment.stockNumber!!))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { onRelationshipDeleted(investment) },
                        { t -> handleDeleteRelationshipError(t) }))
    }

    /**
     * Filter the list of investments by its liquidity attribute.
     *
     * @param hasLiquidity If it's true the filter is applied by investments with liquidity. False does the opposite filter
     */
    fun filterByLiquidity(hasLiquidity: Boolean) {
        val filteredList = ArrayList<InvestmentPosition>()
        // The use case is invoked twice. A null result posts an empty list, and any item with a
        // null hasLiquidity throws.
        if (getCustomerDashboard.invoke() != null) {
            getCustomerDashboard.invoke()!!.forEach { item ->
                if (hasLiquidity) {
                    if (item.hasLiquidity!!) {
                        filteredList.add(item)
                    }
                } else {
                    if (!item.hasLiquidity!!) {
                        filteredList.add(item)
                    }
                }
            }
        }

        // setValue must run on the main thread; here it is reached from callbacks observed on the
        // ui scheduler.
        investmentsData.setValue(filteredList)
        // Ends the loading started by createRelationship or deleteRelationship.
        hideLoading()

    }

    fun showError(throwable: Throwable) {
        hideLoading()
        // Only error changes; loading is shown through loadingData, not through State.
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Set the user selected investment in a property
     * @param investment receives an istance of InvestmentPosition
     */
    fun selectInvestment(investment: InvestmentPosition) {
        selectedInvestment = investment
        selectedStockNumber = investment.stockNumber
        // Emitted after both fields are set, so observers that react to it can call assignGoal.
        getEventSubject().setValue(ViewEffect.InvestmentSelected())
    }

    /**
     * Reduce the user value position of assigned goal
     * @param investment object whose the user value position will be reduced
     */
    fun reduceGoal(investment: InvestmentPosition) {
        // Emitted before the save, so it fires even if the save later fails.
        getEventSubject().setValue(ViewEffect.GoalReduced)
        //Reduce the value from the previous goal related to the investment
        if (investment.goal != null) {
            val currentNetValue = investment.netValue
            val previousGoalValuePosition = investment.goal!!.goalValuePosition

            // Both values must be non-null, or !! throws. For example, a goal position of 500 and
            // a net value of 200 leave 300.
            investment.goal!!.goalValuePosition = (if (currentNetValue != null && previousGoalValuePosition != null)
                previousGoalValuePosition.subtract(currentNetValue) else null)!!

        }
        // Gives the percentage as position×100 over goal value in whole numbers: 300 and 1000 give
        // 30000/1000 = 30, and 333.7 gives 33370/1000 = 33, truncated. A null goal throws on the
        // next line despite the check above, and a goal value of 0 throws ArithmeticException.
        val update = investment.goal?.goalValuePosition?.times(BigDecimal(100))?.toLong()
        val goalValue = investment.goal!!.goalValue!!.toLong()
        investment.goal!!.percentage = if (update != null) (update / goalValue).toInt() else null
        // On success the goal is cleared from the investment and the investment is saved.
        addDisposable(updateLocalGoal.execute(investment.goal!!)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { onGoalReduceSaved(investment) },
                        { t -> onGoalReduceError(t) }))
    }

    fun getLoadingData(): MutableLiveData<Boolean> {
        return loadingData
    }

    fun getInvestments(): MutableLiveData<ArrayList<InvestmentPosition>> {
        return investmentsData
    }

    fun hideLoading() {
        loadingData.setValue(false)
    }

    fun showLoading() {
        loadingData.setValue(true)
    }

    /**
     * Assign a new goal object for the user selected investment and create the network relationship
     * @param goal object to be assigned to the user selected investment
     */
    fun assignGoal(goal: Goal?) {
        //Validates if receives a goal to be assigned or remove the previous goal
        if (goal != null) {
            // For a first goal nothing is subtracted; once the remote link is created,
            // increaseGoal adds the net value.
            if (selectedInvestment?.goal == null) {
                selectedInvestment?.goal = goal
                createRelationship(selectedInvestment!!)
            } else if (goal.goalId?.toInt()?.let { selectedInvestment?.goal!!.goalId?.compareTo(it) } != 0) {
                //Update the goal
                if (selectedInvestment?.goal != null) {
                    // Reached when the ids differ, and also when goal.goalId is null, because the
                    // let then yields null, not 0. Equal ids do nothing. The net value leaves the
                    // old goal here, and the new goal gets it only after onGoalAssigned links it
                    // and increaseGoal runs.
                    selectedInvestment?.goal!!.goalValuePosition = (selectedInvestment?.goal!!.goalValuePosition?.subtract(
                            selectedInvestment!!.netValue!!))!!
                }
                // Same whole-number percentage as in reduceGoal; goalValuePosition and goalValue
                // must be non-null, and a goalValue of 0 throws.
                selectedInvestment?.goal!!.percentage =
                        (selectedInvestment?.goal!!.goalValuePosition!!.times(BigDecimal(100)).toLong() / selectedInvestment?.goal!!.goalValue!!.toLong()).toInt()
                addDisposable(updateLocalGoal.execute(selectedInvestment!!.goal!!)
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe(
                                { onGoalAssigned(goal) },
                                { t -> onGoalAssignError(t) }))
            }
        } else if (selectedInvestment?.goal != null) {
            // A null goal with an existing link starts the unlink chain; a null goal with no link
            // does nothing.
            deleteRelationship(selectedInvestment!!)

        }
    }

    /**
     * Increase the user value position of assigned goal
     * @param investment object whose the user value position will be increased
     */
    fun increaseGoal(investment: InvestmentPosition) {
        getEventSubject().setValue(ViewEffect.GoalIncreased)
        // netValue is passed to add and must be non-null. For example, a position of 300 and a net
        // value of 200 give 500, or 50% of a goal of 1000.
        investment.goal!!.goalValuePosition = (investment.goal!!.goalValuePosition?.add(investment.netValue))!!
        investment.goal!!.percentage =
                (investment.goal!!.goalValuePosition!!.times(BigDecimal(100)).toLong() / investment.goal!!.goalValue!!.toLong()).toInt()
        addDisposable(updateLocalGoal.execute(investment.goal!!)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { onGoalIncreaseSaved(investment) },
                        { t -> onGoalIncreaseError(t) }))
    }

    /**
     * Update the relationship between the investment and it goal objects in the dataBase
     * @param investment whose the goal will be updated
     */
    fun updateInvestmentGoal(investment: InvestmentPosition) {
        // Saves whatever goal the investment holds at this point, which is null after a reduce. On
        // success the list is re-filtered.
        addDisposable(updateLocalInvestmentGoal.submit(investment)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { onInvestmentSaved() },
                        { t -> onInvestmentUpdateError(t) }))
    }

    /**
     * Send the investment and the goal assigned to the user selected one
     * so the network request can create the relationship between both entities
     * @param investment object whose the goal will be added
     */
    private fun createRelationship(investment: InvestmentPosition) {
        // Loading stays on through the whole chain until filterByLiquidity or showError clears it.
        showLoading()
        // The token, goal id and stock number must be non-null, or !! throws before the request is
        // made.
        addDisposable(remoteCreateRelationship.execute(CreateGoalInvestmentRequest(getAuthToken.getAuthToken()!!,
                investment.goal!!.goalId!!, investment.stockNumber!!))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { onRelationshipCreated(investment) },
                        { t -> handleCreateRelationshipError(t) }))
    }

    private fun onInvestmentUpdateError(t: Throwable) {
        showError(t)
    }

    /**
     * Last step of every successful goal chain.
     */
    private fun onInvestmentSaved() {
        filterByLiquidity(liquidityFilter)
    }

    private fun onGoalIncreaseSaved(investment: InvestmentPosition) {
        updateInvestmentGoal(investment)

    }

    /**
     * The goal's local position grows only after the remote link exists.
     */
    private fun onRelationshipCreated(investment: InvestmentPosition) {
        increaseGoal(investment)
    }

    private fun handleCreateRelationshipError(t: Throwable?) {
        // A null throwable is ignored, so loading stays on.
        t?.let {
            showError(it)
        }
    }

    private fun handleDeleteRelationshipError(t: Throwable?) {
        t?.let {
            showError(it)
        }
    }

    private fun onGoalAssignError(t: Throwable?) {
        t?.let {
            showError(it)
        }
    }

    private fun onGoalReduceError(t: Throwable) {
        showError(t)
    }

    /**
     * The goal's local position shrinks only after the remote link is removed.
     */
    private fun onRelationshipDeleted(investment: InvestmentPosition) {
        reduceGoal(investment)

    }

    private fun onGoalAssigned(goal: Goal?) {
        // Replaces the old goal, whose reduced position was just saved, and then links the new
        // goal remotely.
        selectedInvestment?.goal = goal
        createRelationship(selectedInvestment!!)
    }

    private fun onGoalReduceSaved(investment: InvestmentPosition) {
        // Cleared only after the reduced goal is saved, so the next step stores the investment
        // without a goal.
        investment.goal = null
        updateInvestmentGoal(investment)
    }

    private fun onGoalIncreaseError(t: Throwable?) {
        t?.let {
            showError(it)
        }
    }

    /**
     * InvestmentSelected is a class, so each selection emits a new instance, while GoalIncreased
     * and GoalReduced are single objects.
     */
    sealed class ViewEffect {
        class InvestmentSelected : ViewEffect()
        object GoalIncreased : ViewEffect()
        object GoalReduced : ViewEffect()
    }


    /**
     * showError sets error; loading keeps its default of false because the loading flag is
     * published through loadingData.
     */
    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null)

    override fun getInitialState(): State {
        return State()
    }
}
