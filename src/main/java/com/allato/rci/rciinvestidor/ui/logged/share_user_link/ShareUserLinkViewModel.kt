/*
 * Fetches a share link through a remote use case and exposes it to the screen. requestLink posts
 * loading true and runs the use case with a callback. On success it stores the response body and
 * posts the text after the URL's first '=' as the link. On failure it puts the throwable into the
 * error state. Both paths post loading false, and emitOpenLink later reads the stored response to
 * post an OpenUrl action carrying the full URL.
 */
package com.allato.rci.rciinvestidor.ui.logged.share_user_link

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.GetRemoteUserLinkUseCase
import app.core.UserCodeResponseBody

class ShareUserLinkViewModel(val remoteUserLinkUseCase: GetRemoteUserLinkUseCase
): BaseViewModel<ShareUserLinkViewModel.ErrorState, ShareUserLinkViewModel.Action>() {

  data class ErrorState(val error: Throwable? = null) {
    fun withError(error: Throwable): ErrorState = copy(error = error)
  }

  sealed class Action {
    class OpenUrl(val url: String) : Action()
  }

  private val response = MutableLiveData<UserCodeResponseBody>()
  private val loading = MutableLiveData<Boolean>()
  private val link = MutableLiveData<String?>()

  override fun getInitialState(): ErrorState = ErrorState()

  private fun handleResponse(responseBody: UserCodeResponseBody) {

    // Both values are posted rather than set, so observers and response.value see them only once
    // the main thread applies them. If the url has no '=', indexOf gives -1 and the substring
    // starts at 0, so the whole url becomes the link. A null url posts a null link.
    response.postValue(responseBody)
    // The user code is the part of the URL after the first '='
    link.postValue(responseBody.url?.let { it.substring(it.indexOf("=") + 1) })

    hideLoading()
  }

  private fun showError(error: Throwable) {
    // Keeps the rest of the current state and replaces only the error.
    setState(getCurrentState().withError(error))
    hideLoading()
  }

  private fun showLoading() {
    loading.postValue(true)
  }

  private fun hideLoading() {
    loading.postValue(false)
  }

  fun getLoading(): MutableLiveData<Boolean> {
    return loading
  }

  fun getLink(): MutableLiveData<String?> {
    return link
  }

  fun requestLink() {

    showLoading()

    remoteUserLinkUseCase.execute(object : GetRemoteUserLinkUseCase.Callback {
      override fun onSuccess(responseBody: UserCodeResponseBody) {
        handleResponse(responseBody)
      }

      override fun onError(error: Throwable) {
        showError(error)
      }
    })
  }

  fun emitOpenLink(){
    // Nothing is emitted while value gives null or the response has no url.
    response.value?.url?.let {
      getEventSubject().postValue(ShareUserLinkViewModel.Action.OpenUrl(it))
    }

  }

}
