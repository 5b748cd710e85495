package app.core

/**
 * Receives the errors of a request: handleApiError gets those that ApiErrorInfo could map, error
 * gets the original exception when mapping it failed. RxErrorHandler calls both.
 */
interface ErrorHandler {

    fun handleApiError(error: ApiErrorInfo)

    fun error(e: Throwable)
}
