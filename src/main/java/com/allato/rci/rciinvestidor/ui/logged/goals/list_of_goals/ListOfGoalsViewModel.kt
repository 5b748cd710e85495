/*
 * Loads the user's goals for a list screen, preferring a stored local copy and falling back to a
 * remote fetch. refresh reads the local list; an empty result or a read error calls loadGoals,
 * which fetches with the auth token, saves the result locally, and only after a successful save
 * publishes the goals with reformatted deadlines, stops loading and may emit ShowKnowMore. Every
 * Rx chain works on ioScheduler, delivers on uiScheduler and is registered with addDisposable.
 * Fetch and save errors go into State and stop loading, while the unclassified-investments check
 * emits a show or hide warning event and ignores its errors.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.list_of_goals

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.GetIsKnowMoreShowedUseCase
import app.core.BaseViewModel
import app.core.SaveLocalGoalListUseCase
import app.core.GetListOfGoalsUseCase
import app.core.Goal
import app.core.GetLocalTotalInvestedByGoalIdUseCase
import app.core.GetLocalGoalsListUseCase
import app.core.HasUnclassifiedInvestmentsUseCase
import io.reactivex.Scheduler

class ListOfGoalsViewModel(
    private val getListOfGoals: GetListOfGoalsUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val hasUnclassifiedInvestments: HasUnclassifiedInvestmentsUseCase,
    private val getLocalGoalsList: GetLocalGoalsListUseCase,
    private val saveLocalGoalList: SaveLocalGoalListUseCase,
    private val getIsKnowMoreShowed: GetIsKnowMoreShowedUseCase,
    private val getLocalTotalInvestedByGoalId: GetLocalTotalInvestedByGoalIdUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    ) : BaseViewModel<ListOfGoalsViewModel.State, ListOfGoalsViewModel.Event>() {

    /**
     * Null until the first publish; showKnowMoreIfNeeded reads it to decide on the know-more
     * event.
     */
    val goalsLiveData = MutableLiveData<ArrayList<Goal>?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Null whenever goalsLiveData is null, because updateEmptyState copies the null through.
     */
    val isEmptyLiveData = MutableLiveData<Boolean?>()
    val totalInvestedLiveData = MutableLiveData<Double?>()

    data class State(
        val error: Throwable? = null
    )

    sealed class Event {
        object ShowUnclassifiedWarning : Event()
        object HideUnclassifiedWarning : Event()
        object ShowKnowMore : Event()
    }

    override fun getInitialState(): State {
        return State()
    }

    private fun loadGoals() {
        showLoading()
        // The callbacks set LiveData.value, which LiveData allows only on the main thread, so
        // uiScheduler must deliver there.
        val disposable = getListOfGoals.fetchItems(getAuthToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(this::onGoalsFetched, this::onFetchError)
        addDisposable(disposable)
    }

    /**
     * A null throwable is dropped, leaving loading shown and the state unchanged.
     */
    private fun onFetchError(throwable: Throwable?) = throwable?.let { handleError(it) }

    /**
     * A null list does nothing, so loading stays true.
     */
    private fun onGoalsFetched(goals: ArrayList<Goal>?) = goals?.let { saveGoals(goals) }

    private fun handleError(throwable: Throwable) {
        // copy's first parameter is error, so this replaces any earlier error.
        setState(getCurrentState().copy(throwable))
        hideLoading()
    }

    private fun hideLoading() {
        loadingLiveData.value = false
    }

    private fun showLoading() {
        loadingLiveData.value = true
    }

    private fun showGoals(goals: ArrayList<Goal>) {
        goalsLiveData.value = goals
        updateEmptyState()
    }

    private fun updateEmptyState() {
        isEmptyLiveData.value = goalsLiveData.value?.isEmpty()
    }

    private fun saveGoals(listOfGoals: ArrayList<Goal>) {
        // Saving comes before publishing, so the list shown after a fetch is one that was stored.
        val disposable = saveLocalGoalList.execute(listOfGoals)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                onGoalsSaved(listOfGoals)
            }, {
                onSaveError(it)
            })
        addDisposable(disposable)
    }

    /**
     * A save failure goes into state and loading stops; the fetched goals are not published.
     */
    private fun onSaveError(it: Throwable) = kotlin.run {
        handleError(it)
    }

    private fun onGoalsSaved(listOfGoals: ArrayList<Goal>) {
        // The empty flag is taken from the list as fetched, before deadlines are reformatted.
        isEmptyLiveData.value = listOfGoals.isEmpty()
        // formatDeadlines changes the Goal objects in place and returns the same list.
        goalsLiveData.value = formatDeadlines(listOfGoals)
        hideLoading()
        // Must follow the goalsLiveData assignment, since showKnowMoreIfNeeded reads that value.
        showKnowMoreIfNeeded()
    }

    fun retry() = loadGoals()

    fun refresh() {
        // Recomputes the flag from the list already held, before the local read completes.
        updateEmptyState()
        loadTotalInvested()
        fetchLocalGoals()
    }

    fun loadTotalInvested() {
        // Runs synchronously on the calling thread with a null argument.
        totalInvestedLiveData.value = getLocalTotalInvestedByGoalId.execute(null)
    }

    // Turns each deadline (year first, "/" or "-" separated) into "MM/yyyy".
    private fun formatDeadlines(listOfGoals: ArrayList<Goal>): ArrayList<Goal> {
        for (i in 0..listOfGoals.lastIndex) {
            listOfGoals[i].deadline?.let { deadline ->
                val year = deadline.replace("/", "").replace("-", "").substring(0, 4)
                val month = deadline.replace("/", "").replace("-", "").substring(4, 6)
                listOfGoals[i].deadline = "$month/${year}"
            }
        }
        return listOfGoals
    }

    private fun fetchLocalGoals() {
        val disposable = getLocalGoalsList.execute(null)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(this::onLocalGoalsLoaded, this::onLocalGoalsError)
        addDisposable(disposable)
    }

    private fun onLocalGoalsLoaded(localGoals: ArrayList<Goal>?) = localGoals?.let {
        when {
            // An empty local list triggers the remote fetch; a null one does nothing.
            localGoals.isEmpty() -> loadGoals()
            else -> showGoals(localGoals)
        }
    }

    private fun onLocalGoalsError(throwable: Throwable?) {
        // A failed local read falls back to the remote fetch, whatever the error.
        loadGoals()
    }

    fun checkUnclassifiedInvestments() {
        val disposable = hasUnclassifiedInvestments
            .fetchProfile("")
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                this::onUnclassifiedChecked,
                this::onUnclassifiedError
            )
        addDisposable(disposable)
    }

    /**
     * Failures emit no event, so the warning keeps its last state.
     */
    private fun onUnclassifiedError(throwable: Throwable?) {}

    private fun onUnclassifiedChecked(hasUnclassifiedInvestments: Boolean?) = hasUnclassifiedInvestments?.let {
        when{
            // Exactly one of the two warning events is sent for each non-null answer.
            hasUnclassifiedInvestments -> getEventSubject().value = Event.ShowUnclassifiedWarning
            else -> getEventSubject().value = Event.HideUnclassifiedWarning
        }
    }

    private fun showKnowMoreIfNeeded() {
        // ShowKnowMore is sent only when isAvailable returns false and the goal list is null or
        // empty.
        val showKnowMore = getIsKnowMoreShowed.isAvailable()
        val listOfGoals = goalsLiveData.value
        listOfGoals?.also {
            if (it.isNotEmpty()) {
                // Any published goal suppresses the know-more event.
                return
            }
        }
        if (!showKnowMore) {
            getEventSubject().value = Event.ShowKnowMore
        }
    }
}
