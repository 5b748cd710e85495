package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.setup_conclusion

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.RepositoryViewModel
import app.core.UserNameProvider
import io.reactivex.Scheduler

class EasyCarProgramSetupConclusionViewModel(
	private val getRemoteQRCode: RepositoryViewModel,
	private val getUserCode: UserNameProvider,
	private val ioScheduler: Scheduler,
	private val uiScheduler: Scheduler,
) :
	BaseViewModel<EasyCarProgramSetupConclusionViewModel.State, EasyCarProgramSetupConclusionViewModel.Event>() {

	var qrCodeLiveData = MutableLiveData<String>()

	/**
	 * Runs during construction, so the user name is pushed before any screen can call in.
	 */
	init {
		loadUserCode()
	}

	fun loadUserCode() {
		// The QR code content is the user name from UserNameProvider.
		qrCodeLiveData.setValue(getUserCode.userName)
	}

	override fun initialState(): State {
		return State()
	}

	data class State(val error: Throwable? = null)

	sealed class Event {
	}
}
