/*
 * Drives the front-document step. It reads the person's document type once when it is built and
 * exposes it and the image-source list through LiveData. It turns the user's choices into events.
 * The camera and gallery handlers store where the image came from before emitting Done, so
 * whatever reacts to Done already sees that flag.
 */
package com.allato.rci.rciinvestidor.ui.open_account.document.document_front

import androidx.lifecycle.MutableLiveData

import android.os.Environment
import android.os.StatFs
import app.core.BaseViewModel
import app.core.InvestmentListQuery
import app.core.OpenAccountProvider
import app.core.SaveIsFrontDocumentFromGallery

class OpenAccountDocumentFrontViewModel(
        getUserProcess: OpenAccountProvider,
        private val getLocalCadastralProcessListOfImageSources: InvestmentListQuery,
        private val saveIsFrontDocumentFromGallery: SaveIsFrontDocumentFromGallery
) : BaseViewModel<OpenAccountDocumentFrontViewModel.State, OpenAccountDocumentFrontViewModel.Event>() {

    private val documentType = MutableLiveData<String?>()
    private val listOfImageSources = MutableLiveData<Any?>()

    init {
        // If the process has no person or document, the safe-call chain leaves the type null, and
        // it is not refreshed later.
        documentType.value = getUserProcess.getProcess().person?.document?.type
    }

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    sealed class Event {
        object Done : Event()
        object FirstOption : Event()
        object SecondOption : Event()
    }

    // Requires at least 10 MB of free internal storage.
    fun hasEnoughStorage(): Boolean {
        val stat = StatFs(Environment.getDataDirectory().path)
        // For example, 4096-byte blocks times 2,500 free blocks is 10,240,000 bytes, which gives
        // 10 and passes. 9,999,999 bytes floors to 9 and fails.
        return (stat.blockSizeLong * stat.availableBlocksLong) / 1000000 >= 10L
    }

    fun onOptionSelected(position: Int) {
        // Only position 0 maps to FirstOption. Every other value, negatives included, gives
        // SecondOption.
        if (position == 0) {
            getEventSubject().value = Event.FirstOption
        } else {
            getEventSubject().value = Event.SecondOption
        }
    }

    override fun getInitialState(): State {
        return State(loading = false, error = null)
    }

    fun onFrontImageFromCamera() {
        saveIsFrontDocumentFromGallery.setFromGallery(false)
        getEventSubject().value = Event.Done
    }

    fun onFrontImageFromGallery() {
        saveIsFrontDocumentFromGallery.setFromGallery(true)
        getEventSubject().value = Event.Done
    }

    fun getDocumentType(): MutableLiveData<String?> {
        return documentType
    }

    fun getListOfImageSources(): MutableLiveData<Any?> {
        return listOfImageSources
    }

    fun loadImageSources() {
        // The LiveData holds no value until this is called.
        listOfImageSources.value = getLocalCadastralProcessListOfImageSources.getItems()
    }
}
