/*
 * Fetches the term list with the token from AuthTokenProvider and republishes it, filtered by a
 * list mode, both as LiveData and as a one-off TermsLoaded event. loadTerms starts the query, and
 * publishTerms or publishError then clear the loading flag in State. setCampaignsList switches the
 * mode and reloads. In the main mode, campaign terms collapse into one placeholder row; in
 * campaign mode, only campaign terms remain. onTermClicked turns a tapped row into an event based
 * on its type and the current mode.
 */
package com.allato.rci.rciinvestidor.ui.terms

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetAllTermsUseCase
import app.core.TermItem
import app.core.TermType
import io.reactivex.Scheduler
import java.util.ArrayList

internal class TermsViewModel(
        private val getAllTerms: GetAllTermsUseCase,
        private val getAuthToken: AuthTokenProvider,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler) : BaseViewModel<TermsViewModel.State, TermsViewModel.TermsViewEvent>() {

    // region State

    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null
    )

    // endregion

    // region Events

    sealed class TermsViewEvent {
        class TermsLoaded(val terms: ArrayList<TermItem>) : TermsViewEvent()
        class TermSelected(val termItem: TermItem) : TermsViewEvent()
        class TermTypeSelected(val termType: TermType) : TermsViewEvent()
        object OpenCampaigns : TermsViewEvent()
    }
    // endregion

    var termsData: MutableLiveData<ArrayList<TermItem>> = MutableLiveData()
    /**
     * Decides how publishTerms filters the list and how onTermClicked treats campaign rows.
     */
    var showingCampaigns: Boolean = false

    override fun getInitialState(): State {
        return State()
    }

    // region Networking

    fun loadTerms(isRefreshing: Boolean) {
        // A refresh leaves the loading flag as it is; either way, publishTerms or publishError
        // clears it afterwards.
        if (!isRefreshing) {
            showLoading()
        }
        // The query runs on ioScheduler and its results arrive on uiScheduler, so publishTerms and
        // publishError run there; the subscription is handed to addDisposable rather than kept
        // here.
        addDisposable(getAllTerms
                .search(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { if (it != null) this.publishTerms(it) },
                        { if (it != null) this.publishError(it) }
                ))
    }

    fun publishTerms(terms: ArrayList<TermItem>) {
        hideLoading()
        val campaignItemList = arrayListOf<TermItem>()
        // Campaign mode collects every item whose type differs from CAMPANHA and removes them, so
        // [LGPD, CAMPANHA a, CAMPANHA b] becomes [a, b].
        if (showingCampaigns) {
            for (item in terms) {
                if (item.type.compareTo(TermType.CAMPANHA.type) != 0) {
                    campaignItemList.add(item)
                }
            }
            terms.removeAll(campaignItemList)
        } else {
            // Main mode removes campaign items and, if at least one existed, appends a single
            // CAMPANHA-typed placeholder at the end, so [LGPD, CAMPANHA a, CAMPANHA b] becomes
            // [LGPD, placeholder].
            for (item in terms) {
                if (item.type.compareTo(TermType.CAMPANHA.type) == 0) {
                    campaignItemList.add(item)
                }
            }
            terms.removeAll(campaignItemList)
            if (campaignItemList.isNotEmpty()) {
                terms.add(TermItem(TermType.CAMPANHA.type, "", "", true))
            }
        }
        // The incoming list is filtered in place, so the LiveData value and the event carry that
        // same instance.
        termsData.setValue(terms)
        getEventSubject().setValue(TermsViewEvent.TermsLoaded(terms))
    }

    fun publishError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    // endregion
    fun setCampaignsList(isCampaignsList: Boolean) {
        // The flag is set before the reload so that publishTerms filters by the new mode.
        showingCampaigns = isCampaignsList
        loadTerms(false)
    }

    fun onTermClicked(termItem: TermItem) {
        when (termItem.type) {
            // In the main mode a campaign row can only be the placeholder, so it opens the
            // campaign list; in campaign mode it is a real term and is selected.
            TermType.CAMPANHA.type -> {
                if (!showingCampaigns) {
                    getEventSubject().setValue(TermsViewEvent.OpenCampaigns)
                } else {
                    getEventSubject().setValue(TermsViewEvent.TermSelected(termItem))
                }
            }
            // LGPD and AUTO_INVESTMENT rows report only their type, not the tapped item.
            TermType.LGPD.type -> {
                getEventSubject().setValue(TermsViewEvent.TermTypeSelected(TermType.LGPD))
            }
            TermType.AUTO_INVESTMENT.type -> {
                getEventSubject().setValue(TermsViewEvent.TermTypeSelected(TermType.AUTO_INVESTMENT))
            }
            else -> {
                getEventSubject().setValue(TermsViewEvent.TermSelected(termItem))
            }
        }
    }


    // region UI Actions

    /**
     * Tells the ViewModel to hide the loading state.
     */
    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * Tells the ViewModel to show the loading state.
     */
    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    // endregion
}
