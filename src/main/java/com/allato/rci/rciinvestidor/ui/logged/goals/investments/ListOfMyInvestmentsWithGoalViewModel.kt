/*
 * Lists the investments still free to be linked to a goal, and links or unlinks the selected
 * investment. The flow starts with setFilter, which loads positions from GetInvestmentsUseCase and
 * keeps only those without a goal. selectInvestment remembers one position. linkGoal then creates
 * or deletes the remote relationship for it. After a remote success, the goal's goalValuePosition
 * and percentage are adjusted by the investment's netValue and saved locally. The investment is
 * saved next, and the list reloads. All of these steps mutate the same Goal and InvestmentPosition
 * objects held in selectedInvestment.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.investments

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DeleteRemoteRelationshipGoalInvestmentUseCase
import app.core.RemoteCreateRelationshipUseCase
import app.core.UpdateLocalInvestmentGoalUseCase
import app.core.CreateGoalInvestmentRequest
import app.core.DeleteRelationshipGoalInvestmentRequest
import app.core.Goal
import app.core.GetInvestmentsUseCase
import app.core.GetLocalInvestmentsByGoalIdUseCase
import app.core.InvestmentPosition
import app.core.GetLocalGoalsListUseCase
import app.core.UpdateLocalGoalUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class ListOfMyInvestmentsWithGoalViewModel(
    private val getCustomerDashboard: GetInvestmentsUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val updateLocalInvestmentGoal: UpdateLocalInvestmentGoalUseCase,
    private val getLocalGoalsList: GetLocalGoalsListUseCase,
    private val getLocalInvestmentsByGoalId: GetLocalInvestmentsByGoalIdUseCase,
    private val updateLocalGoal: UpdateLocalGoalUseCase,
    private val remoteCreateRelationship: RemoteCreateRelationshipUseCase,
    private val deleteRemoteRelationshipGoalInvestment: DeleteRemoteRelationshipGoalInvestmentUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
): BaseViewModel<ListOfMyInvestmentsWithGoalViewModel.State, ListOfMyInvestmentsWithGoalViewModel.Event>() {
    /**
     * Only whether this is null matters; its numeric value is never read.
     */
    private var filter: Int? = null
   data class State(var error: Throwable? = null)
   sealed class Event {
       object InvestmentSelected : Event()
       class Unlinked(val hasLiquidity: Boolean) : Event()
       class Linked(val hasLiquidity: Boolean) : Event()


    }

    val loading = MutableLiveData<Boolean>()
    val investments = MutableLiveData<ArrayList<InvestmentPosition>>()
    val isEmpty = MutableLiveData<Boolean>()
    private var selectedInvestment: InvestmentPosition? = null
    private val selectedGoalLiveData = MutableLiveData<Goal>()
    private val selectedItemLiveData = MutableLiveData<InvestmentPosition>()
     override fun getInitialState(): State = State()
    private var investmentList = ArrayList<InvestmentPosition>()

    /**
     * The use case is called synchronously on the caller's thread. A null result skips filtering,
     * so loading stays true.
     */
    private fun loadInvestments() {
        showLoading()
        getCustomerDashboard.invoke()?.let {

            filterInvestments(it)
        }

    }

    private fun handleError(throwable: Throwable) {
        hideLoading()
        setState((getCurrentState() as State).copy(error = throwable))
    }

    /**
     * With a filter set, a position is kept when it has no goal or its goal has no goalId. With no
     * filter, only positions whose goal is null are kept. For example, a position with a goal but
     * a null goalId appears only when a filter is set.
     */
    private fun filterInvestments(myInvestments: List<InvestmentPosition>) {
        val filteredInvestments = ArrayList<InvestmentPosition>()
        if(filter != null) {
            for (position in myInvestments) {
                if (position?.goal?.goalId == null) {
                    filteredInvestments.add(position)
                }
            }
        } else {
            for (position in myInvestments) {
                if (position.goal == null) {
                    filteredInvestments.add(position)
                }
            }
        }

        investments.value = filteredInvestments
        updateEmptyState()
        hideLoading()
    }

     fun selectInvestment(investment: InvestmentPosition) {
        selectedInvestment = investment
        getEventSubject().value = Event.InvestmentSelected

    }

    /**
     * Reverses linkInvestment. The Unlinked event goes out first, then the netValue is taken off
     * the goal's position and its percentage is recomputed. The goal is saved locally, and only
     * then is the investment detached and saved.
     */
    private fun unlinkInvestment(investment: InvestmentPosition) {
        getEventSubject().value = Event.Unlinked(investment.hasLiquidity!!)
        val selectedGoal = investment.goal
        selectedGoal?.let { selected ->
            selected.goalValuePosition = investment.netValue?.let { value ->
                selected.goalValuePosition?.subtract(value)
            }!!
        }
        // Percentage is position times 100, truncated to a whole number, divided by the truncated
        // goalValue. For example, 2500.75 × 100 = 250075, and 250075 / 10000 gives 25.
        val percentage: Long? = selectedGoal?.goalValuePosition?.multiply(BigDecimal(100))?.toLong()
        val goalValue = selectedGoal!!.goalValue!!.toLong()
        selectedGoal.percentage = percentage?.let { (it / goalValue).toInt() }

        addDisposable(updateLocalGoal!!.execute(selectedGoal).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
            investment.goal = null
            updateInvestment(investment)

        }, {
            handleError(it)
        }))
    }

    fun setFilter(filter: Int?) {
        this.filter = filter
        loadInvestments()
    }

    /**
     * A non-null goal links the selected investment. If the investment had no goal, the
     * relationship is created at once. If it had a goal with a different or missing id, that old
     * goal is first debited and saved, and the new goal is assigned after the save succeeds. A
     * null goal unlinks instead.
     */
    fun linkGoal(goal: Goal?) {
        goal?.also { selected ->
            if(selectedInvestment?.goal == null) {
              selectedInvestment?.goal = selected
                createRelationship(selectedInvestment!!)
                return
            } else {
                val goalId: Int? = selected?.goalId   // goal id selected

                // When both ids are present and equal, nothing happens: no event, no remote call.
                if(goalId == null || selectedInvestment?.goal?.goalId == null || selectedInvestment?.goal?.goalId!! != goalId) {
                    selectedInvestment?.goal.also {
                        // take the investment's value off the goal it is leaving
                        it?.let { current ->
                            current.goalValuePosition = current.goalValuePosition?.subtract(selectedInvestment!!.netValue!!)!!
                        }
                        it!!.percentage = (it.goalValuePosition!!.multiply(BigDecimal(100)).toLong() / it.goalValue!!.toLong()).toInt()
                        addDisposable(updateLocalGoal.execute(it).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
                            selectedInvestment?.goal = selected
                            createRelationship(selectedInvestment!!)

                        }, {
                            handleError(it)
                        }))
                    }


                }
            }
        } ?: run {
            // Unlinking runs only when the selected investment currently has a goal.
            selectedInvestment?.goal?.let {
                deleteRelationship(selectedInvestment!!)
            }

        }
        }
    private fun deleteRelationship(investment: InvestmentPosition) {
        // The request reads the investment's current goal id, so it must be built before
        // unlinkInvestment sets goal to null.
        addDisposable(deleteRemoteRelationshipGoalInvestment.execute(DeleteRelationshipGoalInvestmentRequest(getAuthToken.getAuthToken()!!, investment.goal?.goalId!!, investment.stockNumber!!)).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
            //success
            unlinkInvestment(investment)
        }, {
            if (it != null)
                handleError(it)
        }))
    }

    /**
     * Last step of both the link and unlink chains: saves the investment locally, then reloads and
     * refilters the list so the changed position drops out or reappears.
     */
    fun updateInvestment(investment: InvestmentPosition) {
        addDisposable(updateLocalInvestmentGoal.submit(investment).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
            loadInvestments()
        }, {
            handleError(it)
        }))
    }

    /**
     * Shows loading, then creates the remote link from the auth token, the goal id already set on
     * the investment, and its stockNumber. The local goal totals change only after the remote call
     * succeeds.
     */
    private fun createRelationship(investment: InvestmentPosition) {
        showLoading()
        addDisposable(
            remoteCreateRelationship!!.execute(
                CreateGoalInvestmentRequest(
                    getAuthToken.getAuthToken()!!,
                    investment?.goal?.goalId!!,
                    investment?.stockNumber!!
                )
            ).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
                linkInvestment(investment)

            }, { error ->
                if (error != null)
                    handleError(error)

            })
        )
    }

    private fun linkInvestment(investment: InvestmentPosition) {
        // The Linked event is sent before the local goal save, so observers get it even if that
        // save later fails.
        getEventSubject().value = Event.Linked(investment.hasLiquidity!!)
        val selectedGoal = investment?.goal
        selectedGoal?.let{
            it.goalValuePosition =  it.goalValuePosition?.add(investment.netValue)!!
        }
        // Same whole-number percentage as in unlinkInvestment. For example, a position of 1234.56
        // against a goal of 5000 gives 123456 / 5000 = 24.
        val percentage: Int = (selectedGoal!!.goalValuePosition!!.multiply(
            BigDecimal(100)
        ).toLong() / selectedGoal.goalValue!!.toLong()).toInt()
        selectedGoal.percentage = percentage
        addDisposable(
            updateLocalGoal!!.execute(selectedGoal).subscribeOn(ioScheduler).observeOn(
                uiScheduler
            ).subscribe({
                updateInvestment(investment!!)


            }, {
                handleError(it)
            })
        )
    }

    /**
     * isEmpty becomes null, not false, when investments has never been set.
     */
    private fun updateEmptyState() {
        isEmpty.value = investments.value?.isEmpty()
    }

    private fun hideLoading() {
        loading.value = false

    }

    private fun showLoading() {
        loading.value = true

    }
}
