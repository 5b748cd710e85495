/*
 * Backs a create/edit goal dialog: it holds each form field in its own LiveData, decides when
 * saving is allowed, and sends the goal to a remote use case and then to local storage. The caller
 * passes the operation type and the goal (setGoal fills the fields from it), and loadCategories
 * fetches the category names; field callbacks such as setNameEmpty, selectCategory and selectColor
 * each recompute saveEnabled. applyGoalFields writes the typed values into the held Goal and
 * starts persistGoal, whose success runs submitGoal to save or update the goal locally. Progress
 * goes out twice, as the loading LiveData and as LoadingState events, while errors are kept in
 * State.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.create_edit

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.CreateGoalRequest
import app.core.CurrencyFormatter
import app.core.Goal
import app.core.GoalCategory
import app.core.GoalColor
import app.core.GetRemoteGoalCategoriesUseCase
import app.core.UpdateLocalGoalUseCase
import app.core.CreateEditGoalUseCase
import app.core.SaveAction
import app.core.SmsCompletableUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class CreateEditGoalDialogViewModel (
    val getAuthToken: AuthTokenProvider,
    val createEditGoal: CreateEditGoalUseCase,
    val saveLocalNewGoal: SmsCompletableUseCase,
    val updateLocalGoal:UpdateLocalGoalUseCase,
    val getRemoteGoalCategories: GetRemoteGoalCategoriesUseCase,
    val ioScheduler: Scheduler,
    val uiScheduler: Scheduler): BaseViewModel<CreateEditGoalDialogViewModel.State, CreateEditGoalDialogViewModel.ViewState>() {


    /**
     * Tracks the remote save only: set true in persistGoal and false when that call succeeds or
     * fails.
     */
    private val loading = MutableLiveData<Boolean>()
    private val valueEmpty = MutableLiveData<Boolean>()
    private val nameEmpty = MutableLiveData<Boolean>()
    private val saveEnabled = MutableLiveData<Boolean>()
    /**
     * The Goal being edited; applyGoalFields changes this object in place before sending it.
     */
    private val goal = MutableLiveData<Goal?>()
    private val title = MutableLiveData<String?>()
    private val goalValue = MutableLiveData<BigDecimal?>()
    private val colorType = MutableLiveData<GoalColor?>()
    private val deadlineField = MutableLiveData<String?>()
    private val category = MutableLiveData<String?>()
    private val goalCategories = MutableLiveData<ArrayList<String>?>()
    private val isCreate = MutableLiveData<Boolean>()
    /**
     * Deadline as loaded by loadGoalFields, with any leading day part stripped; isDateValid uses
     * it as the lower bound and skips the check while it is null.
     */
    private var deadline: String? = null


    /**
     * Must be set by setOperationType with a non-null value before updateIsCreate or submitGoal
     * run, or reading it throws.
     */
    private lateinit var operationType: SaveAction

    fun getGoalCategories(): MutableLiveData<ArrayList<String>?>{
        return this.goalCategories
    }

    fun getDeadLineLiveData(): MutableLiveData<String?>{
        return this.deadlineField
    }

    fun getCategoryLiveData(): MutableLiveData<String?>{
        return this.category
    }

    fun getTitleLiveData(): MutableLiveData<String?>{
        return this.title
    }

    fun getGoalValueLiveData(): MutableLiveData<BigDecimal?>{
        return this.goalValue
    }

    fun getSaveEnabledLiveData(): MutableLiveData<Boolean>{
        return this.saveEnabled
    }

    fun getIsCreateLiveData(): MutableLiveData<Boolean>{
        return this.isCreate
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean>{
        return this.loading
    }

    fun getColorTypeLiveData(): MutableLiveData<GoalColor?>{
        return this.colorType
    }

    override fun getInitialState() = State()

    fun loadCategories(){
        // Fetches only when nothing is loaded yet, so calls after a non-empty result do nothing,
        // while an empty result is fetched again next time.
        if (goalCategories.getValue().isNullOrEmpty()) {
            this.addDisposable(
                getRemoteGoalCategories.execute(
                    this.getAuthToken.getAuthToken()
                )
                    .subscribeOn(this.ioScheduler)
                    .observeOn(this.uiScheduler)
                    .cache()
                    .subscribe(::onCategoriesLoaded, ::onCategoriesError)
            )
        }

    }

    /**
     * A null result is dropped and leaves the current list as it is.
     */
    private fun onCategoriesLoaded(categories: ArrayList<GoalCategory>?){
        if (categories != null) {
            updateCategories(categories)
        }
    }

    private fun onCategoriesError(throwable: Throwable?){
        if (throwable != null) {
            handleError(throwable)
        }
    }

    private fun showLoadingState(){
        getEventSubject().setValue(ViewState.LoadingState(loading = true))
    }

    private fun hideLoadingState(){
        getEventSubject().setValue(ViewState.LoadingState(loading = false))
    }

    /**
     * Keeps each category's name in server order, so a spinner position passed to selectCategory
     * indexes the same entry.
     */
    private fun updateCategories(categories: ArrayList<GoalCategory>){
        val stringList = arrayListOf<String?>()
        categories.forEach { it -> stringList.add(it.category)}
        goalCategories.setValue(stringList as ArrayList<String>)
        // With no categories to pick, save is enabled directly here; the next updateSaveEnabled
        // call recomputes it from the fields.
        if(stringList.isEmpty()) {
            saveEnabled.setValue(true)
        }
    }

    private fun ignoreCreateError(throwable: Throwable){}

    private fun ignoreUpdateError(throwable: Throwable){}

    private fun handleCreateError(throwable: Throwable){
        hideLoading()
        setState(getCurrentState().withError(throwable))
    }

    /**
     * Clears the loading flag and stores the error in State; a null throwable is ignored.
     */
    private fun onGoalCreateError(throwable: Throwable?){
        if (throwable != null) {
            handleCreateError(throwable)
        }
    }

    private fun onGoalCreated(goal: Goal?){
        if (goal != null) {
            submitGoal(goal)
        }
    }

    fun setGoal(goal: Goal?){
        // A null goal is replaced by a blank one with empty strings and zero amounts, so later
        // code can read the held goal with !!.
        val value = if (goal == null){
            Goal(
                null,
                "",
                BigDecimal.ZERO,
                0,
                BigDecimal.ZERO,
                "",
                null,
                null)
        }else{
            goal
        }
        this.goal.setValue(value)
        loadGoalFields()
    }

    /**
     * A null type keeps the previous operation type, but updateIsCreate still runs, so the first
     * call needs a non-null type.
     */
    fun setOperationType(type: SaveAction?){
        if (type != null){
            this.operationType = type
        }
        this.updateIsCreate()
    }

    fun setNameEmpty(empty: Boolean){
        // The value is written only when it changes, so observers hear no repeats; saveEnabled is
        // recomputed every time.
        if (nameEmpty.getValue() == null || nameEmpty.getValue() != empty){
            nameEmpty.setValue(empty)
        }
        updateSaveEnabled()
    }

    fun setValueEmpty(empty: Boolean){
        if (valueEmpty.getValue() == null || valueEmpty.getValue() != empty){
            valueEmpty.setValue(empty)
        }
        updateSaveEnabled()
    }

    private fun updateIsCreate(){
        // Compares the type strings ignoring case, so isCreate is true only for the create action.
        this.isCreate.setValue(this.operationType.type.compareTo(SaveAction.CREATE.type, true) == 0)
    }

    fun selectCategory(position: Int){
        val categoryFound = getCategoryAt(position)
        category.setValue(categoryFound)
        updateSaveEnabled()
    }

    /**
     * The position must index the loaded list; with no list loaded or an out-of-range position
     * this throws.
     */
    private fun getCategoryAt(position: Int): String{
        val categories = goalCategories.getValue()
        return categories!![position]
    }

    /**
     * Returns true while no deadline is loaded. inputText needs two leading digits and at least
     * six characters once slashes are removed, or the parse throws out of this method; a deadline
     * that cannot be read returns false instead.
     */
    fun isDateValid(inputText: String): Boolean{
        if (deadline == null){
            return true
        }
        // 1. Pegar mes e ano do campo de entrada
        val typedDay: Int = inputText.substring(0, 2).toInt()
        // Example: "04/2026" gives typedDay 4 and typedMonth 2026, since characters 2 to 6 of
        // "042026" are the four digits after the first two.
        val typedMonth: Int = inputText.replace("/","").substring(2, 6).toInt()
        var minMonth: Int? = null
        var minDay: Int? = null
        try {
            // 2. Pegar mes e ano do deadline
            deadline?.let {
                minDay = it.replace("/","").replace("-","").substring(0,2).toInt()
            }
            deadline?.let {
                minMonth = it.replace("/","").replace("-","").substring(2,6).toInt()
            }
        }catch (exc : Exception){
            return false
        }
        // 3. Comparar mes e ano com o minimo do deadline
        if (typedDay < minDay!!){
            if (minMonth != null && typedMonth == minMonth){
                return false
            }
        }
        if (typedMonth < minMonth!!){
            return false
        }
        return true

    }

    /**
     * An empty name, or an unset value or category, counts as not filled. The color must map
     * back to a known GoalColor.
     */
    private fun updateSaveEnabled(){
        // nameEmpty passes while still null (only true blocks), whereas valueEmpty must have been
        // set to false.
        this.saveEnabled.setValue(nameEmpty.getValue() != true &&
                valueEmpty.getValue()?.not() == true &&
                category.getValue()?.isEmpty()?.not() == true &&
                colorFromType(colorType.getValue()?.type) != null)
    }

    fun selectColor(color: GoalColor){
        // The color is written only when none is set or its type differs, so reselecting the same
        // color sends no update; saveEnabled is recomputed either way.
        this.colorType.getValue()?.let { currentColor ->
            if (color.type.compareTo(currentColor.type) != 0){
                this.colorType.setValue(color)
            }
        } ?: run {
            this.colorType.setValue(color)
        }
        updateSaveEnabled()
    }

    /**
     * Copies the held goal into the field LiveData; category and deadline keep their previous
     * values when the goal has none.
     */
    private fun loadGoalFields(){
        goal.getValue()?.let {
            this.title.setValue(it.title)
            this.goalValue.setValue(it.goalValue)
            this.colorType.setValue(colorFromType(it.color))
            it.category?.let { c ->
                this.category.setValue(c)
            }
            it.deadline?.let {d ->
                if(d.replace("/","").replace("-","").length > 6){
                    this.deadlineField.setValue(d.removeRange(0, 3).toString())
                    this.deadline = d.removeRange(0, 3)
                }else {
                    this.deadlineField.setValue(d)
                    this.deadline = d
                }
            }
        }
        if (goal.getValue() == null){
            this.colorType.setValue(GoalColor.PINK)
        }
        updateSaveEnabled()
    }

    /**
     * Maps a stored color string back to the GoalColor with the same type; null or an unknown
     * string gives null, which keeps saving disabled.
     */
    private fun colorFromType(colorType: String?): GoalColor?{
        colorType?.let {
            var goalColor: GoalColor? = null
            when (colorType) {
                GoalColor.ORANGE.type -> {
                    goalColor = GoalColor.ORANGE
                }
                GoalColor.BLUE.type -> {
                    goalColor = GoalColor.BLUE
                }
                GoalColor.GREEN.type -> {
                    goalColor = GoalColor.GREEN
                }
                GoalColor.PINK.type -> {
                    goalColor = GoalColor.PINK
                }
                GoalColor.YELLOW.type -> {
                    goalColor = GoalColor.YELLOW
                }
                GoalColor.PURPLE.type -> {
                    goalColor = GoalColor.PURPLE
                }
            }
            return goalColor
        }
        return null
    }

    /**
     * Needs setGoal, a selected color and a selected category first, since each is read with !!. A
     * goalMonthYear such as "05/2026" is stored as "01/05/2026"; null or empty leaves the goal's
     * deadline as it was.
     */
    fun applyGoalFields(goalName: String, goalValue: String, goalMonthYear: String?){
        goal.getValue()!!.title = goalName
        // The amount is parsed from its currency-formatted text into a BigDecimal.
        goal.getValue()!!.goalValue = CurrencyFormatter.parseCurrency(goalValue)
        goal.getValue()!!.color = this.colorType.getValue()!!.type
        goal.getValue()!!.category = this.category.getValue()!!
        goalMonthYear?.let {d ->
            if(d.isNotEmpty()){
                this.goal.getValue()!!.deadline = "01/${d}"
            }

        }

        persistGoal(goal.getValue()!!)
    }

    private fun persistGoal(goal: Goal){
        showLoading()
        // The auth token is read with !!, so persisting needs one to be available.
        this.addDisposable(
            createEditGoal.execute(
                CreateGoalRequest(
                getAuthToken.getAuthToken()!!,
                    goal
                )
            )
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(
                    {
                        // Ignores any emitted value and passes on the goal that was sent, which
                        // then goes to local storage.
                        this.onGoalCreated(goal)
                    }, ::onGoalCreateError)
        )
    }

    /**
     * Runs after the remote save succeeded: clears the loading flag, tells the view which branch
     * runs, then inserts a new goal locally or updates an existing one.
     */
    private fun submitGoal(goal: Goal){
        hideLoading()
        // Any operation type other than CREATE takes the update branch.
        if (this.operationType == SaveAction.CREATE){
            getEventSubject().setValue(ViewState.CreatingState)
            this.addDisposable(
                saveLocalNewGoal.execute(goal)
                    .subscribeOn(this.ioScheduler)
                    .observeOn(this.uiScheduler)
                    .subscribe(
                        {
                            // Once the local insert completes, a LoadingState(true) event is
                            // emitted; local insert and update errors are both dropped without
                            // touching State.
                            this.showLoadingState()
                        }, ::ignoreCreateError
                    )
            )
        }else{
            getEventSubject().setValue(ViewState.UpdatingState)
            this.addDisposable(
                updateLocalGoal.execute(goal)
                    .subscribeOn(this.ioScheduler)
                    .observeOn(this.uiScheduler)
                    .subscribe(
                        {
                            // After the local update completes, a LoadingState(false) event is
                            // emitted.
                            this.hideLoadingState()
                        }, ::ignoreUpdateError)
            )
        }

    }

    /**
     * Category load errors end up in State too, without touching the loading flag.
     */
    private fun handleError(throwable: Throwable){
        setState(getCurrentState().withError(throwable))
    }

    data class State (
        val error: Throwable? = null
    ) {
        /**
         * Builds a new State holding only the given error, replacing any earlier one.
         */
        fun withError(error: Throwable?): State {
            return State(error)
        }
    }

    /**
     * One-off events sent through the event subject, apart from the LiveData fields: CreatingState
     * or UpdatingState names the local save branch, and LoadingState carries a loading flag.
     */
    sealed class ViewState{
        class LoadingState(val loading: Boolean): ViewState()
        object CreatingState : ViewState()
        object UpdatingState : ViewState()
    }

    private fun hideLoading(){
        this.loading.setValue(false)
    }

    private fun showLoading(){
        this.loading.setValue(true)
    }
}
