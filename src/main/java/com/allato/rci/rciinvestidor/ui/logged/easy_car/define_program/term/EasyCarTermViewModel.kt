/*
 * Drives the program terms screen through two independent flows. loadRemoteTerm fetches the term
 * with the auth token and publishes it to termLiveData, showing loading for the call.
 * loadLocalProgram reads the locally saved program and submits it, ending in a SetupSuccess event.
 * Both run on ioScheduler and deliver on uiScheduler. Their error handlers route to showError,
 * which clears loading and stores the error in the state.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.term

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.SubmitProgramSetupUseCase
import app.core.DefinedProgram
import app.core.EasyCarProgramSetupRequestBody
import app.core.EasyCarTermRequestBody
import app.core.GetRemoteTermUseCase
import app.core.GetLocalEasyCarDefinedProgram
import app.core.SaveLocalParcelsUseCase
import app.core.Term
import io.reactivex.Scheduler

class EasyCarTermViewModel(
	private val getRemoteTerm: GetRemoteTermUseCase,
	private val getAuthToken: AuthTokenProvider,
	private val submitProgramSetup: SubmitProgramSetupUseCase,
	private val getLocalEasyCarDefinedProgram: GetLocalEasyCarDefinedProgram,
	private val saveLocalParcels: SaveLocalParcelsUseCase,
	private val ioScheduler: Scheduler,
	private val uiScheduler: Scheduler,
) : BaseViewModel<EasyCarTermViewModel.State, EasyCarTermViewModel.Event>() {

	val loadingLiveData = MutableLiveData<Boolean>()
	val termLiveData = MutableLiveData<Term>()

	private fun onSubmitSuccess() {
		navigateToSuccess()
	}

	/**
	 * A null throwable is ignored, so no error state is set.
	 */
	private fun onSubmitError(e: Throwable?) {
		e?.let { showError(it) }
	}

	/**
	 * A null term publishes nothing and leaves loading shown.
	 */
	private fun onRemoteTermLoaded(ze: Term?) {
		ze?.let { publishTerm(it) }
	}

	private fun onRemoteTermError(e: Throwable?) {
		e?.let { showError(it) }
	}

	private fun onLocalProgramLoaded(yl: DefinedProgram?) {
		yl?.let { submitProgram(it) }
	}

	override fun getInitialState(): State {
		return State()
	}

	fun showLoading() {
		loadingLiveData.setValue(true)
	}

	fun hideLoading() {
		loadingLiveData.setValue(false)
	}

	fun showError(error: Throwable) {
		hideLoading()
		setState(getCurrentState().withError(error))
	}

	fun publishTerm(term: Term) {
		termLiveData.setValue(term)
		hideLoading()
	}

	/**
	 * Needs a non-null auth token and a vehicle with at least one model, because the token is
	 * force-unwrapped and the first model's id is sent. If either is missing, the call throws
	 * before any request is built. Loading is not shown for this call.
	 */
	fun submitProgram(definedProgram: DefinedProgram) {
		val disposable = submitProgramSetup.execute(
			EasyCarProgramSetupRequestBody(
				getAuthToken.getAuthToken()!!,
				definedProgram.sellerCode,
				definedProgram.vehicle.vehicleModels[0].vehicleModelId,
				definedProgram.deadline
			)
		)
			.subscribeOn(ioScheduler)
			.observeOn(uiScheduler)
			.subscribe(
				{ onSubmitSuccess() },
				{ onSubmitError(it) }
			)
		addDisposable(disposable)
	}

	fun loadRemoteTerm() {
		showLoading()
		val disposable = getRemoteTerm.execute(
			EasyCarTermRequestBody(
				getAuthToken.getAuthToken()!!
			)
		)
			.subscribeOn(ioScheduler)
			.observeOn(uiScheduler)
			.subscribe(
				{ onRemoteTermLoaded(it) },
				{ onRemoteTermError(it) }
			)
		addDisposable(disposable)
	}

	/**
	 * Read errors are stored in state and a null program triggers nothing; only a loaded program is
	 * submitted.
	 */
	fun loadLocalProgram() {
		val disposable = getLocalEasyCarDefinedProgram.execute("")
			.subscribeOn(ioScheduler)
			.observeOn(uiScheduler)
			.subscribe(
				{ onLocalProgramLoaded(it) },
				{ showError(it) }
			)
		addDisposable(disposable)
	}

	private fun ignoreError(it: Throwable?) {
		// Errors while reading the local program are ignored
	}

	fun navigateToSuccess() {
		getEventSubject().setValue(Event.SetupSuccess)
	}

	/**
	 * Retries the submit path from the local read; the remote term is not reloaded.
	 */
	fun retry() {
		loadLocalProgram()
	}

	data class State(val error: Throwable? = null) {

		/**
		 * Returns a copy with only error replaced; passing null clears it.
		 */
		fun withError(e: Throwable?): State {
			return this.copy(error = e)
		}
	}

	sealed class Event {
		object SetupSuccess : Event()
	}
}
