/*
 * Builds the list of goal labels for a goal-picker dialog and reports which goal the user picked.
 * loadData reads the locally stored goals first. If that list is empty, it fetches the goals
 * remotely, saves them locally, and only then publishes them. Whichever source succeeds, the goals
 * go into goalsLiveData and the labels are rebuilt in categories, which sends a Categories event
 * and turns loading off. selectGoal maps a label position back to a goal, with the extra first
 * label standing for no goal.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.goal_selector

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.SaveLocalGoalListUseCase
import app.core.GetListOfGoalsUseCase
import app.core.Goal
import app.core.GetLocalGoalsListUseCase
import io.reactivex.Scheduler

class GoalSelectorDialogViewModel(
    private val getListOfGoals: GetListOfGoalsUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val getLocalGoalsList: GetLocalGoalsListUseCase,
    private val saveLocalGoalList: SaveLocalGoalListUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<GoalSelectorDialogViewModel.State, GoalSelectorDialogViewModel.Event>() {
    data class State(val error: Throwable? = null)
    sealed class Event {
        class SelectGoal(val goal: Goal?) : Event()
        class Categories(val list: ArrayList<String>): Event()

    }

    val goalsLiveData = MutableLiveData<ArrayList<Goal>>()
    val loading = MutableLiveData<Boolean>()
    override fun getInitialState(): State =
        State()

    /**
     * Fetches goals remotely with the current auth token on ioScheduler and delivers the result on
     * uiScheduler; the goals are published only after saveGoals has stored them locally.
     */
    fun loadGoals() {
        addDisposable(getListOfGoals.fetchItems(getAuthToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                if(it != null) {
                    saveGoals(it)
                }
            }, {
                if(it != null)
                    handleError(it)
            }))

    }

    private fun handleError(throwable: Throwable) {
        setState((getCurrentState() as State).copy(error = throwable))
        hideLoading()

    }

    fun setGoals(goals: ArrayList<Goal>) {
        goalsLiveData.value = goals
        updateCategories()


    }

    /**
     * The same list instance is reused on every rebuild, so its size is always one more than the
     * number of goals.
     */
    val categories = ArrayList<String>()

    /**
     * Entry 0 is always the fixed "Sem classificação" item. Each goal adds its title, or its
     * category when the title is null or empty. A goal with neither adds an empty entry.
     */
    private fun updateCategories() {
        categories.clear()
        categories.add("Sem classificação")
        if(goalsLiveData.value?.isNotEmpty() == true) {
            goalsLiveData.value?.also {
                for(goal in it) {
                    if (goal.title.isNullOrEmpty()) {
                        if (goal.category.isNullOrEmpty()) {
                            categories.add("")
                            continue
                        }
                        categories.add(goal.category!!)
                    } else {
                        if (goal.title.isNullOrEmpty()) {
                            categories.add(goal.category!!)
                        } else {
                            categories.add(goal.title!!)
                        }
                    }
                }
            }
        }
        // The event carries this shared list itself, so the next rebuild clears and refills what
        // an earlier receiver still holds.
        getEventSubject().value = Event.Categories(categories)
        hideLoading()
    }

    private fun saveGoals(listOfGoals: ArrayList<Goal>) {
        addDisposable(saveLocalGoalList!!.execute(listOfGoals).subscribeOn(ioScheduler!!).observeOn(uiScheduler!!).subscribe({
            //Success saving
            goalsLiveData.value = listOfGoals
            updateCategories()
        }, {
            //Fail
            hideLoading()
        }))
    }

    /**
     * A non-empty local list is shown as is, and an empty one falls back to the remote fetch. A
     * null result changes nothing, so loading stays shown.
     */
    private fun loadLocalGoals() {
        showLoading()
        addDisposable(getLocalGoalsList.execute(null).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe ({
            it?.let { goalsList ->
                if(goalsList.isEmpty()) {
                    loadGoals()
                } else {
                   setGoals(goalsList)
                }

            }

        }, { handleError(it) }))
    }

    /**
     * Positions follow categories, which is shifted by the extra first label. For example,
     * position 0 gives SelectGoal(null) and position 3 gives the goal at index 2. If goalsLiveData
     * is null, the event also carries null.
     */
    fun selectGoal(position: Int) {

        if(position == 0) {
            getEventSubject().value = Event.SelectGoal(null)

        } else {
            getEventSubject().value = Event.SelectGoal(goalsLiveData.value?.get(position - 1))

        }
    }

  fun  hideLoading() {
        loading.value = false

    }
    private fun showLoading() {
        loading.value = true


    }

    /**
     * Public entry point; it starts with the local store rather than the network.
     */
    fun loadData() {
        loadLocalGoals()
    }
}
