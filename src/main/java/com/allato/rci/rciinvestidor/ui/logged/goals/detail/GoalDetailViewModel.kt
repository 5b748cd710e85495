/*
 * Holds one goal and the investments linked to it, and keeps the goal's progress in step as
 * investments are linked, unlinked or the goal is deleted. setGoal must run first, because most
 * methods read the goal id from goalLiveData with !!; it then loads the investments, whose net
 * values are summed into the goal's position and percentage. Linking runs remote relationship,
 * then local goal update, then local investment update, then a reload; deleting runs remote
 * delete, then local goal delete, then clearing the goal from investments. Every Rx chain
 * subscribes on ioScheduler, delivers on uiScheduler and is registered through addDisposable;
 * failures mostly land in ErrorState through handleError.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.detail

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DeleteRemoteRelationshipGoalInvestmentUseCase
import app.core.DeleteLocalGoalFromInvestmentsUseCase
import app.core.RemoteCreateRelationshipUseCase
import app.core.UpdateLocalInvestmentGoalUseCase
import app.core.CreateGoalInvestmentRequest
import app.core.DeleteGoalRequest
import app.core.DeleteRelationshipGoalInvestmentRequest
import app.core.GetLocalInvestmentsByGoalIdUseCase
import app.core.Goal
import app.core.IdLoadUseCase
import app.core.InvestmentPosition
import app.core.UpdateLocalGoalUseCase
import app.core.SmsCompletableUseCase
import app.core.DeleteGoalUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.util.ArrayList

/**
 * The scheduler pair is injected rather than fixed, so tests can pass synchronous schedulers and
 * run each chain inline.
 */
class GoalDetailViewModel(
    private val deleteGoal: DeleteGoalUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val getLocalGoalById: IdLoadUseCase,
    private val deleteLocalGoal: SmsCompletableUseCase,
    private val updateLocalInvestmentGoal: UpdateLocalInvestmentGoalUseCase,
    private val getLocalInvestmentsByGoalId: GetLocalInvestmentsByGoalIdUseCase,
    private val remoteCreateRelationship: RemoteCreateRelationshipUseCase,
    private val updateLocalGoal: UpdateLocalGoalUseCase,
    private val deleteRemoteRelationshipGoalInvestment: DeleteRemoteRelationshipGoalInvestmentUseCase,
    private val deleteLocalGoalFromInvestments: DeleteLocalGoalFromInvestmentsUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<GoalDetailViewModel.ErrorState, GoalDetailViewModel.ViewEvent>() {

    /**
     * The only state this view model publishes through the base class; it starts with a null error
     * and handleError replaces it.
     */
    data class ErrorState(
        val error: Throwable? = null
    )

    /**
     * One-shot signals pushed through the base event subject for the screen to act on, separate
     * from the LiveData fields below.
     */
    sealed class ViewEvent {
        class GoalShown(val goal: Goal) : ViewEvent()
        class GoalDeleted(val goalId: Int) : ViewEvent()
        class ShowNewInvestment : ViewEvent()
        object NavigateBack : ViewEvent()
        class SetHasLiquidityFlag(val hasLiquidity: Boolean) : ViewEvent()
        class SetHasLiquidity(val hasLiquidity: Boolean) : ViewEvent()
        object ShowEmptyState : ViewEvent()
        object ShowInvestments : ViewEvent()
        object LoadFailed : ViewEvent()
    }

    private val goalLiveData = MutableLiveData<Goal>()
    private val pendingLiveData = MutableLiveData<Boolean>()
    private val investmentsLiveData = MutableLiveData<ArrayList<InvestmentPosition>>()

    /**
     * Set by selectInvestment and read by linkInvestmentToGoal, so a selection must happen before
     * any link call.
     */
    private var selectedInvestment: InvestmentPosition? = null

    override fun getInitialState(): ErrorState = ErrorState()

    fun showGoal() {
        getEventSubject().setValue(ViewEvent.GoalShown(goalLiveData.getValue()!!))
    }

    /**
     * Last step of the delete chain; the emitted id is read again from goalLiveData, which still
     * holds the deleted goal at this point.
     */
    fun deleteGoalFromInvestments(goalId: Int) {
        addDisposable(
            deleteLocalGoalFromInvestments.buildUseCaseCompletable(goalId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    hideProgress()
                    getEventSubject().setValue(
                        ViewEvent.GoalDeleted(
                            goalId = goalLiveData.getValue()!!.goalId!!
                        )
                    )
                }, { error: Throwable -> handleError(error) })
        )
    }

    /**
     * Expects investment.goal to already be the target goal, since its id goes into the request
     * and addInvestmentToGoal later updates that same object.
     */
    fun createInvestmentRelationship(investment: InvestmentPosition) {
        showProgress()
        addDisposable(
            remoteCreateRelationship.execute(
                CreateGoalInvestmentRequest(
                    token = getAuthToken.getAuthToken()!!,
                    goalId = investment.goal!!.goalId!!,
                    stockId = investment.stockNumber!!
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    addInvestmentToGoal(investment)
                }, { error: Throwable? ->
                    error?.let { handleError(it) }
                })
        )
    }

    fun getCurrentGoal(): Goal {
        return goalLiveData.getValue()!!
    }

    /**
     * Rebuilds progress from the loaded list instead of adjusting it. Example: goal value 1000
     * with net values 250.75 and 100 gives 350.75, then 35075 as a long, divided by 1000 to 35
     * (integer division truncates). A missing list counts as zero.
     */
    fun recalculateGoalProgress() {
        var currentTotal: BigDecimal = BigDecimal.ZERO
        investmentsLiveData.getValue()?.let { investments ->
            for (investment in investments) {
                currentTotal = currentTotal.add(investment.netValue)
            }
        }
        val goal = goalLiveData.getValue()
        // Capped at 100 here, whereas addInvestmentToGoal and updateGoalValue compute the
        // percentage with no cap.
        if (currentTotal >= goalLiveData.getValue()!!.goalValue) {
            goal?.percentage = 100
        } else {
            val calculatedPercentage = (currentTotal * BigDecimal(100)).toLong() / goalLiveData.getValue()!!.goalValue!!.toLong()
            goal?.percentage = calculatedPercentage.toInt()
        }
        goal?.goalValuePosition = currentTotal
        // The same Goal object is set again, so observers are notified even though only its fields
        // changed.
        goalLiveData.setValue(goal)
        hideProgress()
    }

    /**
     * Only starts the chain; deleteLocalGoal and deleteGoalFromInvestments follow on success.
     */
    fun deleteGoal() {
        showProgress()
        addDisposable(
            deleteGoal.execute(
                DeleteGoalRequest(
                    token = getAuthToken.getAuthToken()!!,
                    goalId = goalLiveData.getValue()!!.goalId!!
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    deleteLocalGoal()
                }, { error: Throwable? ->
                    error?.let { handleError(it) }
                })
        )
    }

    /**
     * Removes the link on the server first; the local goal and investment change only after that
     * succeeds.
     */
    fun deleteRelationship(investment: InvestmentPosition) {
        showProgress()
        addDisposable(
            deleteRemoteRelationshipGoalInvestment.execute(
                DeleteRelationshipGoalInvestmentRequest(
                    token = getAuthToken.getAuthToken()!!,
                    goalId = investment.goal!!.goalId!!,
                    stockId = investment.stockNumber!!
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    updateGoalValue(investment)
                }, { error: Throwable? ->
                    error?.let { handleError(it) }
                })
        )
    }

    /**
     * A null result is ignored and produces no event; on error the progress is hidden before the
     * error is recorded.
     */
    fun loadInvestments() {
        showProgress()
        addDisposable(
            getLocalInvestmentsByGoalId.execute(
                goalId = goalLiveData.getValue()!!.goalId!!
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ investments ->
                    investments?.let {
                        setInvestments(investments = it)
                    }
                }, { error: Throwable? ->
                    hideProgress()
                    error?.let { handleError(it) }
                })
        )
    }

    /**
     * Reloads by the current goal's id. Failure sends LoadFailed instead of going through
     * handleError.
     */
    fun loadGoal() {
        addDisposable(
            getLocalGoalById.fetch(goalLiveData.getValue()!!.goalId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ goal ->
                    goal?.let {
                        goalLiveData.setValue(goal)
                        recalculateGoalProgress()
                    }
                }, { error: Throwable? ->
                    getEventSubject().setValue(ViewEvent.LoadFailed)
                })
        )
    }

    fun deleteLocalGoal() {
        addDisposable(
            deleteLocalGoal.execute(goalLiveData.getValue()!!)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    deleteGoalFromInvestments(goalId = goalLiveData.getValue()!!.goalId!!)
                }, { error: Throwable -> handleError(error) })
        )
    }

    /**
     * copy keeps any other state fields and replaces only the error.
     */
    fun handleError(throwable: Throwable) {
        hideProgress()
        setState(
            getCurrentState().copy(
                error = throwable
            )
        )
    }

    fun setInvestments(investments: ArrayList<InvestmentPosition>) {
        investmentsLiveData.setValue(investments)
        // size < 1 is the same case as isEmpty, so the branch depends only on whether the list has
        // items.
        if (investments.isEmpty() || investments.size < 1) {
            getEventSubject().setValue(ViewEvent.ShowEmptyState)
        } else {
            getEventSubject().setValue(ViewEvent.ShowInvestments)
        }
        recalculateGoalProgress()
    }

    fun selectInvestment(investment: InvestmentPosition) {
        selectedInvestment = investment
        getEventSubject().setValue(ViewEvent.ShowNewInvestment())
    }

    /**
     * Works on the investment's own goal object, not goalLiveData. Example: position 500, net
     * value 200, goal value 1000 gives 300 and then 30000 / 1000 = 30 percent. A null netValue
     * makes the !! throw.
     */
    fun updateGoalValue(investment: InvestmentPosition) {
        val goal = investment.goal
        getEventSubject().setValue(ViewEvent.SetHasLiquidity(hasLiquidity = investment.hasLiquidity!!))
        goal?.goalValuePosition =
            investment.netValue?.let { goal.goalValuePosition?.subtract(it) }!!
        goal!!.percentage = (goal.goalValuePosition?.times(BigDecimal(100))?.toLong())?.div(
            goal.goalValue!!.toLong()
        )
            ?.toInt()
        addDisposable(
            updateLocalGoal.execute(goal)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // Clears the link on this same investment object before it is stored, so the
                    // stored investment has no goal.
                    updateInvestmentGoal(investment.apply {
                        this.goal = null
                    })
                }, { error: Throwable -> handleError(error) })
        )
    }

    /**
     * Entry point for the screen; it also starts the first investment load.
     */
    fun setGoal(goal: Goal) {
        goalLiveData.setValue(goal)
        loadInvestments()
    }

    // Links the selected investment to the given goal (moving it off its current goal first),
    // or removes its relationship when no goal is given.
    fun linkInvestmentToGoal(goal: Goal?) {
        // With a target goal, the investment is either linked fresh or moved; with none, any
        // existing link is removed, and with neither nothing happens.
        if (goal != null) {
            if (selectedInvestment?.goal == null) {
                selectedInvestment?.goal = goal
                createInvestmentRelationship(selectedInvestment!!)
            } else {
                // Runs only when the target id differs from the current one; a null target id
                // makes the let return null, which also counts as different.
                if (goal.goalId?.let { goalId -> selectedInvestment?.goal!!.goalId?.compareTo(goalId) == 0 } != true) {
                    // Takes the investment's value off its old goal and stores that goal before
                    // pointing the investment at the new one, so the old total is not left
                    // counting it.
                    selectedInvestment?.goal?.goalValuePosition =
                        selectedInvestment?.goal?.goalValuePosition?.subtract(selectedInvestment!!.netValue!!)!!
                    selectedInvestment?.goal?.percentage =
                        ((selectedInvestment?.goal?.goalValuePosition!! * BigDecimal(100))
                            .toLong() / selectedInvestment?.goal?.goalValue!!.toLong())
                            .toInt()
                    addDisposable(
                        updateLocalGoal.execute(selectedInvestment!!.goal!!)
                            .subscribeOn(ioScheduler)
                            .observeOn(uiScheduler)
                            .subscribe({
                                selectedInvestment?.goal = goal
                                createInvestmentRelationship(selectedInvestment!!)
                            }, { error: Throwable -> handleError(error) })
                    )
                }
            }
        } else if (selectedInvestment?.goal != null) {
            // No target goal plus an existing link means unlinking, which leads into
            // updateGoalValue.
            deleteRelationship(selectedInvestment!!)
        }
    }

    /**
     * Mirrors updateGoalValue but adds. Example: position 900 plus 300 against a goal value of
     * 1000 gives 1200 and 120 percent, since no cap applies here.
     */
    fun addInvestmentToGoal(investment: InvestmentPosition) {
        val goal = investment.goal
        getEventSubject().setValue(
            ViewEvent.SetHasLiquidityFlag(hasLiquidity = investment.hasLiquidity!!)
        )
        goal?.goalValuePosition = goal?.goalValuePosition?.add(investment.netValue)!!
        goal!!.percentage =
            (goal.goalValuePosition?.times(BigDecimal(100))?.toLong())?.div(goal.goalValue!!.toLong())
                ?.toInt()
        addDisposable(
            updateLocalGoal.execute(goal)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    updateInvestmentGoal(investment)
                }, { error: Throwable -> handleError(error) })
        )
    }

    /**
     * After the local save the list is reloaded, and setInvestments then recomputes progress from
     * the stored data.
     */
    fun updateInvestmentGoal(investment: InvestmentPosition) {
        addDisposable(
            updateLocalInvestmentGoal.submit(investment)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    loadInvestments()
                }, { error: Throwable -> handleError(error) })
        )
    }

    fun navigateBack() {
        getEventSubject().setValue(ViewEvent.NavigateBack)
    }

    fun refresh() {
        loadInvestments()
    }

    fun showProgress() {

    }

    fun hideProgress() {

    }

    /**
     * The mutable LiveData itself is returned, so the caller can also post values to it.
     */
    fun getGoalLiveData(): MutableLiveData<Goal> {
        return goalLiveData
    }


    fun getInvestmentsLiveData(): MutableLiveData<ArrayList<InvestmentPosition>> {
        return investmentsLiveData
    }

    fun getPendingLiveData(): MutableLiveData<Boolean> {
        return pendingLiveData
    }

}
