/*
 * Fetches the investor profile for the current auth token as soon as the view model is created,
 * publishing loading and error through State and the outcome through Event. The use case runs on
 * ioScheduler and its result arrives on uiScheduler, where handleProfile or handleError turns
 * loading off. A profile other than SEM_PERFIL is stored in investorProfileData before
 * ProfileLoaded is emitted, so observers reacting to the event can already read it through
 * getProfile.
 */
package com.allato.rci.rciinvestidor.ui.logged.suitability

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetInvestorProfileUseCase
import app.core.InvestorProfile
import app.core.ProfileType
import io.reactivex.Scheduler

class SuitabilityInvestorProfileViewModel(
        private val getInvestorProfile: app.core.GetInvestorProfileUseCase,
        private val getAuthToken: app.core.AuthTokenProvider,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : app.core.BaseViewModel<SuitabilityInvestorProfileViewModel.State, SuitabilityInvestorProfileViewModel.Event>() {

    private val investorProfileData: MutableLiveData<app.core.InvestorProfile> =
            MutableLiveData()

    sealed class Event {
        object ProfileLoaded : Event()

        object NoProfile : Event()
    }

    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null
    )

    init {
        loadProfile()
    }

    /**
     * Returns the mutable holder itself, so callers can both observe it and write to it.
     */
    fun getProfile(): MutableLiveData<app.core.InvestorProfile> {
        return investorProfileData
    }

    override fun getInitialState(): State {
        return State()
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun loadProfile() {
        // Loading is switched on before subscribing, and both result branches switch it off.
        showLoading()
        val disposable = getInvestorProfile
                .build(getAuthToken.getAuthToken())

                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)

                .subscribe(
                        { investorProfile ->
                            investorProfile?.run {
                                handleProfile(this)
                            }
                        },
                        { error ->
                            error?.run {
                                handleError(this)
                            }
                        }
                )
        addDisposable(disposable)
    }

    private fun handleProfile(profile: app.core.InvestorProfile) {
        hideLoading()
        // ProfileType.valueOf throws IllegalArgumentException when the profile string matches no
        // ProfileType constant.
        when (ProfileType.valueOf(profile.profile)) {
            // SEM_PERFIL emits NoProfile and leaves investorProfileData unchanged.
            ProfileType.SEM_PERFIL -> getEventSubject().setValue(Event.NoProfile)
            else -> {
                investorProfileData.setValue(profile)
                getEventSubject().setValue(Event.ProfileLoaded)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }
}
