/*
 * Uploads the front and back document images in one multipart request and reports progress through
 * LiveData. State and events go through BaseViewModel: uploadDocuments sets loading, a failure
 * sets the error, and a success waits 800 ms in finishAfterDelay before emitting Done. Both
 * callbacks run on uiScheduler. Only the front body's progress subject is subscribed.
 */
package com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation

import androidx.lifecycle.MutableLiveData

import android.os.Handler
import app.core.BaseViewModel
import app.core.SendDocumentImagesUseCase
import app.core.OpenAccountInfo
import app.core.ProgressRequestBody
import app.core.SendDocumentRequest
import io.reactivex.Scheduler
import okhttp3.MultipartBody
import java.io.File

class OpenAccountConfirmDocumentBackViewModel(
        private val sendDocumentImages: SendDocumentImagesUseCase,
        private val getUserProcessAuthToken: OpenAccountInfo,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountConfirmDocumentBackViewModel.State, OpenAccountConfirmDocumentBackViewModel.Event>() {

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    sealed class Event {
        object Done : Event()
    }

    override fun getInitialState(): State {
        return State(loading = false, error = null)
    }

    private val progress = MutableLiveData<Int>()

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    /**
     * Copies the current state, so any error already set is kept.
     */
    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * hideLoading runs first, and this copy reads its result, so the final state has loading false
     * and the error set.
     */
    private fun showError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    // Only the front image reports progress, so it is shown as half of the total.
    private fun updateProgress(progress: Float) {
        // The value is cut to an Int before halving, so 75.6 becomes 75 and then 37.
        this.progress.value = progress.toInt() / 2
    }

    fun getProgressLiveData(): MutableLiveData<Int> {
        return progress
    }

    /**
     * Handler() uses the calling thread's Looper, so after a successful upload the callback runs
     * on the uiScheduler thread. Progress is reset to 0 after Done, which leaves the bar at its
     * last value during the 800 ms wait.
     */
    fun finishAfterDelay() {
        val handler = Handler()

        handler.postDelayed({
            hideLoading()
            getEventSubject().value = Event.Done
            progress.value = 0
        }, 800)
    }

    fun uploadDocuments(frontImage: File, backImage: File) {
        showLoading()
        val progressFront = ProgressRequestBody(frontImage)
        val progressBack = ProgressRequestBody(backImage)

        // Null progress values are skipped by let, and the error handler ignores failures.
        addDisposable(progressFront.progressSubject
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ progress -> progress?.let { updateProgress(it) } }, {}))

        // "front" and "back" are the form field names each image is sent under, with the file's
        // own name as the filename.
        val filePartFront = MultipartBody.Part.createFormData("front", frontImage.name, progressFront)
        val filePartBack = MultipartBody.Part.createFormData("back", backImage.name, progressBack)

        // The account id is passed as the first argument of SendDocumentRequest.
        val authToken = getUserProcessAuthToken.getAccountId()
        addDisposable(sendDocumentImages
                .execute(SendDocumentRequest(authToken, filePartFront, filePartBack))
                .subscribeOn(ioScheduler).observeOn(uiScheduler)
                .subscribe({ finishAfterDelay() }, { showError(it) }))
    }
}
