/*
 * Downloads the income report and hands the response body to the screen through events. download
 * shows loading and fetches with the stored auth token, or an empty one if absent, on the I/O
 * scheduler. The result reaches handleResponse on the UI scheduler. Legacy downloads emit the body
 * alone; otherwise the body is paired with reportUri, which onUriSelected sets before it starts a
 * non-legacy download. A caller must assign reportFile before saveReportFile emits it.
 */
package com.allato.rci.rciinvestidor.ui.logged.income_report

import android.net.Uri
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DownloadIncomeReportUseCase
import io.reactivex.Scheduler
import java.io.File
import okhttp3.ResponseBody

class IncomeReportViewModel(
    private val downloadIncomeReport: DownloadIncomeReportUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<IncomeReportViewModel.State, IncomeReportViewModel.IncomeReportEvent>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class IncomeReportEvent {
        class ResponseReady(val responseBody: ResponseBody): IncomeReportEvent()
        class UriResponseReady(val uri: Uri, val responseBody: ResponseBody): IncomeReportEvent()
        class FileReady(val file: File): IncomeReportEvent()
    }

    private fun onReportDownloaded(isLegacy: Boolean, body: ResponseBody?) = handleResponse(isLegacy, body)
    private fun onDownloadError(e: Throwable) = showError(e)

    fun download(isLegacy: Boolean) {
        showLoading()
        val disposable = downloadIncomeReport.fetchProducts(getAuthToken.getAuthToken() ?: "")
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onReportDownloaded(isLegacy, it) }, { onDownloadError(it) })
        addDisposable(disposable)
    }

    /**
     * Set from outside; saveReportFile requires it to be non-null.
     */
    var reportFile: File? = null
    var reportUri: Uri? = null

    fun handleResponse(legacy: Boolean, responseBody: ResponseBody?) {
        if (responseBody != null) {
            hideLoading()
            if (legacy) {
                getEventSubject().value = IncomeReportEvent.ResponseReady(responseBody)
            } else {
                // If reportUri is null, the event subject is set to null instead of an event.
                getEventSubject().value = reportUri?.let { IncomeReportEvent.UriResponseReady(it, responseBody) }
            }
        } else {
            // A null body only ends loading; no event or error is emitted.
            onNoReport()
        }
    }

    override fun getInitialState(): State = State()

    fun showError(throwable: Throwable?) {
        // Two state updates: loading is turned off first, then the error is added to that state.
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun onUriSelected(uri: Uri) {
        reportUri = uri
        download(false)
    }

    fun saveReportFile() {
        emitFileReady(reportFile!!)
    }

    fun onNoReport() {
        hideLoading()
    }

    fun emitFileReady(file: File) {
        getEventSubject().value = IncomeReportEvent.FileReady(file)
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

}
