package com.allato.rci.rciinvestidor.ui.terms.term_detail

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import javax.inject.Inject

/**
 * Has no constructor dependencies. The initial state is not loading and has no error.
 */
class TermDetailViewModel @Inject constructor()
    : BaseViewModel<TermDetailViewModel.State, Any>() {

    // region State/Event outputs

    private val state = MutableLiveData<State>()

    private val events = MutableLiveData<Any>()

    // endregion

    // region Lifecycle

    override fun getInitialState(): State {
        return State()
    }

    // endregion

    // region ViewState, ViewEvent Classes

    /**
     * View State represents how the UI should behave.
     */
    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    // endregion

}
