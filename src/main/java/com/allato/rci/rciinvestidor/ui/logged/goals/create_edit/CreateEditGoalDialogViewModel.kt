package com.allato.rci.rciinvestidor.ui.logged.goals.create_edit

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.CreateGoalRequest
import app.core.CurrencyFormatter
import app.core.Goal
import app.core.GoalCategory
import app.core.GoalColor
import app.core.LoadByTokenUseCase
import app.core.NotificationActionUseCase
import app.core.RedeemUseCase
import app.core.SaveAction
import app.core.SubmitRequestUseCase2
import io.reactivex.Scheduler
import java.math.BigDecimal

class CreateEditGoalDialogViewModel (
    val getAuthToken: AuthTokenProvider,
    val createEditGoal: RedeemUseCase,
    val saveLocalNewGoal: SubmitRequestUseCase2,
    val updateLocalGoal:NotificationActionUseCase,
    val getRemoteGoalCategories: LoadByTokenUseCase,
    val ioScheduler: Scheduler,
    val uiScheduler: Scheduler): BaseViewModel<CreateEditGoalDialogViewModel.State>() {


    private val loading = MutableLiveData<Boolean>()
    private val valueEmpty = MutableLiveData<Boolean>()
    private val nameEmpty = MutableLiveData<Boolean>()
    private val saveEnabled = MutableLiveData<Boolean>()
    private val goal = MutableLiveData<Goal?>()
    private val title = MutableLiveData<String?>()
    private val goalValue = MutableLiveData<BigDecimal?>()
    private val colorType = MutableLiveData<GoalColor?>()
    private val deadlineField = MutableLiveData<String?>()
    private val category = MutableLiveData<String?>()
    private val goalCategories = MutableLiveData<ArrayList<String>?>()
    private val isCreate = MutableLiveData<Boolean>()
    private var deadline: String? = null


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
        // Only fetches while no categories are held, so repeat calls after a successful load do
        // nothing.
        if (goalCategories.f().isNullOrEmpty()) {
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
        eventSubject.n(ViewState.LoadingState(loading = true))
    }

    private fun hideLoadingState(){
        eventSubject.n(ViewState.LoadingState(loading = false))
    }

    private fun updateCategories(categories: ArrayList<GoalCategory>){
        val stringList = arrayListOf<String?>()
        categories.forEach { it -> stringList.add(it.category)}
        goalCategories.n(stringList as ArrayList<String>)
        // With no categories to choose from, save is enabled directly. The next updateSaveEnabled
        // call recomputes it and then requires a category.
        if(stringList.isEmpty()) {
            saveEnabled.n(true)
        }
    }

    private fun ignoreCreateError(throwable: Throwable){}

    private fun ignoreUpdateError(throwable: Throwable){}

    /**
     * Loading is turned off before the error state is set so the view does not stay busy.
     */
    private fun handleCreateError(throwable: Throwable){
        hideLoading()
        setState(state.withError(throwable))
    }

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

    /**
     * A null goal is replaced by a blank one with zero amounts, so applyGoalFields has an object
     * to write into.
     */
    fun setGoal(goal: Goal?){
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
        this.goal.n(value)
        loadGoalFields()
    }

    /**
     * A null type keeps the previous one. The first call must pass a type, since updateIsCreate
     * reads the lateinit field.
     */
    fun setOperationType(type: SaveAction?){
        if (type != null){
            this.operationType = type
        }
        this.updateIsCreate()
    }

    fun setNameEmpty(empty: Boolean){
        if (nameEmpty.f() == null || nameEmpty.f() != empty){
            nameEmpty.n(empty)
        }
        updateSaveEnabled()
    }

    fun setValueEmpty(empty: Boolean){
        if (valueEmpty.f() == null || valueEmpty.f() != empty){
            valueEmpty.n(empty)
        }
        updateSaveEnabled()
    }

    private fun updateIsCreate(){
        // Type strings are compared ignoring case.
        this.isCreate.n(this.operationType.type.compareTo(SaveAction.CREATE.type, true) == 0)
    }

    fun selectCategory(position: Int){
        val categoryFound = getCategoryAt(position)
        category.n(categoryFound)
        updateSaveEnabled()
    }

    /**
     * Requires categories to be loaded and position to be within range, otherwise this throws.
     */
    private fun getCategoryAt(position: Int): String{
        val categories = goalCategories.f()
        return categories!![position]
    }

    /**
     * Despite the names, the first two characters are the month and the next four digits the year.
     * Example: "03/2025" gives 03, and after the slash is dropped, "032025".substring(2, 6) gives
     * 2025. Input must hold at least six digits besides the slash, or it throws before the try.
     * With no stored deadline every input passes.
     */
    fun isDateValid(inputText: String): Boolean{
        if (deadline == null){
            return true
        }
        // 1. Pegar mes e ano do campo de entrada
        val typedDay: Int = inputText.substring(0, 2).toInt()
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
        // Any earlier year is rejected whatever the month.
        if (typedMonth < minMonth!!){
            return false
        }
        return true

    }

    /**
     * An unset value or category counts as not filled. The color must map back to a known
     * GoalColor.
     */
    private fun updateSaveEnabled(){
        this.saveEnabled.n(valueEmpty.f()?.not() == true &&
                category.f()?.isEmpty()?.not() == true &&
                colorFromType(colorType.f()?.type) != null)
    }

    fun selectColor(color: GoalColor){
        this.colorType.f()?.let { currentColor ->
            if (color.type.compareTo(currentColor.type) != 0){
                this.colorType.n(color)
            }
        } ?: run {
            this.colorType.n(color)
        }
        updateSaveEnabled()
    }

    private fun loadGoalFields(){
        goal.f()?.let {
            this.title.n(it.title)
            this.goalValue.n(it.goalValue)
            this.colorType.n(colorFromType(it.color))
            it.category?.let { c ->
                this.category.n(c)
            }
            it.deadline?.let {d ->
                if(d.replace("/","").replace("-","").length > 6){
                    this.deadlineField.n(d.removeRange(0, 3).toString())
                    this.deadline = d.removeRange(0, 3)
                }else {
                    this.deadlineField.n(d)
                    this.deadline = d
                }
            }
        }
        if (goal.f() == null){
            this.colorType.n(GoalColor.PINK)
        }
        updateSaveEnabled()
    }

    /**
     * Unknown or null type strings give null, which keeps save disabled.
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
     * A goal, a color and a category must already be set, because each is read with !! and throws
     * otherwise. A null or empty month/year leaves the existing deadline unchanged.
     */
    fun applyGoalFields(goalName: String, goalValue: String, goalMonthYear: String?){
        goal.f()!!.title = goalName
        goal.f()!!.goalValue = CurrencyFormatter.parseCurrency(goalValue)
        goal.f()!!.color = this.colorType.f()!!.type
        goal.f()!!.category = this.category.f()!!
        goalMonthYear?.let {d ->
            if(d.isNotEmpty()){
                // Stored deadlines are day-first with the day fixed to 01, so "03/2025" becomes
                // "01/03/2025". loadGoalFields strips it back.
                this.goal.f()!!.deadline = "01/${d}"
            }

        }

        persistGoal(goal.f()!!)
    }

    private fun persistGoal(goal: Goal){
        showLoading()
        this.addDisposable(
            createEditGoal.execute(
                CreateGoalRequest(
                getAuthToken.getAuthToken(),
                    goal
                )
            )
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(
                    {
                        // The locally edited goal is passed on, not the service response, so the
                        // local store receives what was sent.
                        this.onGoalCreated(goal)
                    }, ::onGoalCreateError)
        )
    }

    /**
     * Loading is hidden as soon as the remote save succeeds. The local write runs afterwards and
     * its errors are ignored.
     */
    private fun submitGoal(goal: Goal){
        hideLoading()
        if (this.operationType == SaveAction.CREATE){
            eventSubject.n(ViewState.CreatingState)
            this.addDisposable(
                saveLocalNewGoal.execute(goal)
                    .subscribeOn(this.ioScheduler)
                    .observeOn(this.uiScheduler)
                    .subscribe(
                        {
                            this.showLoadingState()
                        }, ::ignoreCreateError
                    )
            )
        }else{
            eventSubject.n(ViewState.UpdatingState)
            this.addDisposable(
                updateLocalGoal.execute(goal)
                    .subscribeOn(this.ioScheduler)
                    .observeOn(this.uiScheduler)
                    .subscribe(
                        {
                            this.hideLoadingState()
                        }, ::ignoreUpdateError)
            )
        }

    }

    private fun handleError(throwable: Throwable){
        setState(state.withError(throwable))
    }

    data class State (
        val error: Throwable? = null
    ) {
        /**
         * Replaces the whole state, since State holds only the error.
         */
        fun withError(error: Throwable?): State {
            return State(error)
        }
    }

    sealed class ViewState{
        class LoadingState(val loading: Boolean): ViewState()
        object CreatingState : ViewState()
        object UpdatingState : ViewState()
    }

    private fun hideLoading(){
        this.loading.n(false)
    }

    private fun showLoading(){
        this.loading.n(true)
    }
}
