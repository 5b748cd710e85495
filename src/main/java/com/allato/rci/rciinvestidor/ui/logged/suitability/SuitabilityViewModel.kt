/*
 * Runs a suitability questionnaire: loadQuestions fetches the questions off the UI thread,
 * publishes them through questionsSubject and gives the same list to a QuestionnaireAnswers holder
 * that the view fills through selectOption. Sending is a two-step chain in which sendAnswers posts
 * the chosen options and gets an InvestorProfile, and that profile starts a dashboard fetch. Only
 * when the dashboard arrives is it saved, the suitability status stored, sendingAnswers cleared
 * and a ProfileLoaded effect emitted. State carries the loading, sendingAnswers and error values,
 * and every subscription is registered through addDisposable.
 */
package com.allato.rci.rciinvestidor.ui.logged.suitability

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.GetDashboardUseCase
import app.core.InvestorProfile
import app.core.QuestionnaireAnswers
import app.core.SuitabilityQuestion
import app.core.GetSuitabilityQuestionsUseCase
import app.core.SendSuitabilityAnswersUseCase
import app.core.SuitabilityAnswersRequest
import app.core.SuitabilityStatus
import app.core.SuitabilityStatusUseCase
import io.reactivex.Scheduler
import java.util.ArrayList

class SuitabilityViewModel constructor(
    private var getSuitabilityQuestionsUseCase: GetSuitabilityQuestionsUseCase,
    private var getAuthTokenUseCase: AuthTokenProvider,
    private val sendSuitabilityAnswersUseCase: SendSuitabilityAnswersUseCase,
    private val saveCustomerDashboardUseCase: DashboardSaver,
    private val saveSuitabilityStatusUseCase: SuitabilityStatusUseCase,
    private val getDashboardUseCase: GetDashboardUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<SuitabilityViewModel.State, SuitabilityViewModel.SuitabilityEffect>() {

    /**
     * One-shot events for the view; ProfileLoaded carries the profile name and description taken
     * from the InvestorProfile returned by the answers request.
     */
    sealed class SuitabilityEffect {

        class ProfileLoaded(val investorProfile: String, val profileDescription: String) :
            SuitabilityEffect()

    }

    private val questionsSubject = MutableLiveData<ArrayList<SuitabilityQuestion>>()
    /**
     * Holds the selected option per question id; getAnswerList reads its values to build the send
     * request.
     */
    private var answers = QuestionnaireAnswers()


    /**
     * Result callbacks get the view model as an argument; observeOn(uiScheduler) in each chain
     * makes them run on the UI scheduler.
     */
    companion object {
        // A null list is dropped without any state change; only a non-null list reaches
        // showQuestions, which is where loading is turned off.
        private fun onQuestionsLoaded(viewModel: SuitabilityViewModel, list: ArrayList<SuitabilityQuestion>?) {
            list?.let {
                viewModel.showQuestions(it)
            }
        }

        private fun onQuestionsError(viewModel: SuitabilityViewModel, e: Throwable) {
            viewModel.hideLoading()
            viewModel.showError(e)
        }

        // A null profile ends the send by clearing sendingAnswers, while a non-null one leaves the
        // flag set until the dashboard fetch finishes.
        private fun onAnswersSent(viewModel: SuitabilityViewModel, profile: InvestorProfile?) {
            viewModel.apply {
                if (profile == null) clearProgress()
                profile?.let {
                    reloadDashboard(it)
                }
            }
        }

        private fun onAnswersError(viewModel: SuitabilityViewModel, e: Throwable) {
            viewModel.apply {
                clearProgress()
                showError(e)
            }
        }

        // A null dashboard clears sendingAnswers here; otherwise applyDashboard saves it and
        // clears the flag itself.
        private fun onProfileLoaded(
            viewModel: SuitabilityViewModel,
            investorProfile: InvestorProfile,
            dashboard: Dashboard?
        ) {
            if (dashboard == null) viewModel.clearProgress()
            dashboard?.let {
                viewModel.applyDashboard(it, investorProfile)
            }
        }
    }

    fun getAnswerList(): ArrayList<Long> {
        return answers.getAnswerValues()
    }

    fun getQuestionsSubject(): MutableLiveData<ArrayList<SuitabilityQuestion>> {
        return questionsSubject
    }

    /**
     * copy keeps loading and sendingAnswers as they are, so callers clear those flags separately.
     */
    fun showError(throwable: Throwable) {
        setState(getCurrentState().copy(error = throwable))
    }

    fun reloadDashboard(it: InvestorProfile) {
        loadDashboard(it)
    }

    /**
     * The dashboard is changed before saveDashboard so that the stored copy already has
     * hasLiquidity set.
     */
    fun applyDashboard(dashboard: Dashboard, investorProfile: InvestorProfile) {
        if (dashboard.consolidatedInvestmentsWithLiquidity != null) {
            dashboard.consolidatedInvestmentsWithLiquidity!!.hasLiquidity = true
        }

        saveCustomerDashboardUseCase.saveDashboard(dashboard)

        // The !! operators throw when either suitability flag on the dashboard is null.
        saveSuitabilityStatusUseCase(
            SuitabilityStatus(
                expired = dashboard.suitabilityExpired!!,
                answered = dashboard.suitabilityFilled!!
            )
        )

        // On success, the sending flag is cleared here, after both the answer request and the
        // dashboard fetch have succeeded.
        clearProgress()

        // The effect is emitted last, after the dashboard and status are stored and sendingAnswers
        // is false.
        getEventSubject().setValue(
            SuitabilityEffect.ProfileLoaded(
                investorProfile.profile,
                investorProfile.profileDescription

            )
        )
    }

    override fun getInitialState() = State()

    /**
     * loading spans the question fetch, and sendingAnswers spans from sendAnswers until the
     * dashboard is handled or a step fails; no method here resets error.
     */
    data class State(
        val loading: Boolean = false,
        val sendingAnswers: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * The same list object goes to the LiveData and to answers, so both see the questions from one
     * fetch.
     */
    fun showQuestions(questions: ArrayList<SuitabilityQuestion>) {
        hideLoading()

        questionsSubject.setValue(questions)
        storeQuestions(
            questions
        )
    }

    fun storeQuestions(questions: ArrayList<SuitabilityQuestion>) {
        answers.apply {
            setQuestions(
                questions
            )
        }
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun showSending() {
        setState(getCurrentState().copy(sendingAnswers = true))
    }

    fun selectOption(questionId: Long, optionId: Long) {
        answers.putAnswer(questionId, optionId)
    }

    fun isComplete(): Boolean {
        return answers.isComplete()
    }

    fun clearAnswers() {
        answers.clearAnswers()
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun clearProgress() {
        setState(getCurrentState().copy(sendingAnswers = false))
    }

    /**
     * The token and answer list are read on the calling thread when load is called, before
     * subscribeOn applies; isComplete is not checked here.
     */
    fun sendAnswers() {
        showSending()

        val disposable = sendSuitabilityAnswersUseCase.load(
            SuitabilityAnswersRequest(
                token = getAuthTokenUseCase.getAuthToken(),
                options = getAnswerList()
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { CustomerInvestorProfile -> onAnswersSent(this, CustomerInvestorProfile) },
                { e -> onAnswersError(this, e) })

        addDisposable(disposable)
    }

    /**
     * Called only after the answers were accepted, so its error path also has to clear
     * sendingAnswers besides recording the error.
     */
    fun loadDashboard(investorProfile: InvestorProfile) {

        val disposable = getDashboardUseCase.fetchDashboard(
            DashboardRequest(
                token = getAuthTokenUseCase.getAuthToken()
            )
        ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { dashboard -> onProfileLoaded(this, investorProfile, dashboard) },
                { e ->
                    clearProgress()
                    showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Sets loading first; it is cleared by showQuestions on success or by onQuestionsError on
     * failure.
     */
    fun loadQuestions() {
        showLoading()

        val disposable = getSuitabilityQuestionsUseCase.load(getAuthTokenUseCase.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { list -> onQuestionsLoaded(this, list) },
                { e -> onQuestionsError(this, e) })

        addDisposable(disposable)
    }
}
