/*
 * Drives the back-of-document step of account opening. The person's document type is read once at
 * construction, the list of image sources is loaded on demand, and the position the user picks
 * selects front or back capture. saveDocuments records the gallery flag and uploads both images in
 * one multipart request, reporting progress from the front image's body into uploadProgress.
 * Loading lives in its own LiveData while errors go to ViewState. On success, Finish is emitted
 * after a short delay and progress is reset.
 */
package com.allato.rci.rciinvestidor.ui.open_account.document.document_back

import androidx.lifecycle.MutableLiveData

import android.os.Handler
import app.core.BaseViewModel
import app.core.SendDocumentImagesUseCase
import app.core.InvestmentListQuery
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.ProgressRequestBody
import app.core.SendDocumentRequest
import app.core.SaveLocalBackDocumentFromGalleryUseCase
import io.reactivex.Scheduler
import okhttp3.MultipartBody
import java.io.File

class OpenAccountDocumentBackViewModel(
    getUserProcess: OpenAccountProvider,
    private val getLocalCadastralProcessListOfImageSources: InvestmentListQuery,
    private val sendDocumentImages: SendDocumentImagesUseCase,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val saveLocalBackDocumentFromGallery: SaveLocalBackDocumentFromGalleryUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountDocumentBackViewModel.ViewState, OpenAccountDocumentBackViewModel.Command>() {

    sealed class Command {
        object Finish : Command()
        object ShowFront : Command()
        object ShowBack : Command()
    }

    data class ViewState(
        val loading: Boolean = false,
        val error : Throwable? = null
    )

    val documentType = MutableLiveData<String>()
    val imageSources = MutableLiveData<Any>()
    val uploadProgress = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()

    init {
        /**
         * Null when the process has no person or no document.
         */
        documentType.value = getUserProcess.getProcess().person?.document?.type
    }

    fun discardBackDocument(){
        // Passes false to the gallery save use case (saveDocuments passes true), then finishes
        // without any upload.
        saveLocalBackDocumentFromGallery.execute(false)
        getEventSubject().value = Command.Finish
    }

    fun saveDocuments(frontImage : File, backImage: File){
        saveLocalBackDocumentFromGallery.execute(true)
        uploadDocuments(frontImage, backImage)
    }

    private fun uploadDocuments(frontImage: File, backImage: File) {
        showLoading()

        // Each ProgressRequestBody wraps one file. Only the front body's progressSubject is
        // observed, so uploadProgress follows the front part alone.
        val fileBody = ProgressRequestBody(frontImage)
        val backfileBody = ProgressRequestBody(backImage)

        // Null percentages are skipped, and errors on the progress stream are ignored.
        val disposableLiveData = fileBody.progressSubject
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ percentage ->  percentage?.let { updateProgress(it) } }, { })

        addDisposable(disposableLiveData)

        // "front" and "back" are the multipart field names; each part carries its file's own name.
        val documentFrontImage = MultipartBody.Part.createFormData("front", frontImage.name, fileBody)

        val documentBackImage = MultipartBody.Part.createFormData("back", backImage.name, backfileBody)

        // Both parts travel in one request. Success schedules the finish, and failure stops
        // loading and sets the error.
        val disposable = sendDocumentImages.execute(
            SendDocumentRequest(getUserProcessAuthToken.getAccountId(), documentFrontImage, documentBackImage)
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ scheduleFinish() }, { e -> this.handleError(e) })
        addDisposable(disposable)
    }

    override fun getInitialState(): ViewState = ViewState()

    fun loadImageSources(){
        imageSources.value = getLocalCadastralProcessListOfImageSources.getItems()
    }

    fun openImageSource(position: Int){
        // Position 0 opens the front source; any other value, including a negative one, opens the
        // back.
        if (position == 0)
            getEventSubject().value = Command.ShowFront
        else
            getEventSubject().value = Command.ShowBack
    }

    fun scheduleFinish(){
        // Handler() binds to the calling thread's Looper, so the finish steps run there 600 ms
        // later: loading goes off, Finish is emitted and progress is reset to 0.
        Handler().postDelayed({ hideLoading(); getEventSubject().value = Command.Finish; uploadProgress.value = 0 }, 600)
    }

    fun handleError(throwable: Throwable){
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Loading is tracked in its own MutableLiveData, not in ViewState.loading; the state here carries
     * only the error.
     */
    private fun showLoading(){
        loading.value = true
    }

    fun updateProgress(progress : Float){
        // The Float is truncated and then halved: 79.9 becomes 79 and then 39, so a complete 100
        // shows as 50.
        uploadProgress.value = progress.toInt() / 2
    }

    private fun hideLoading(){
        loading.value = false
    }
}
