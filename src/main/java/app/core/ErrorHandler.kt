package app.core

/**
 * Receives the errors of a request: those [RxErrorHandler] maps to an [ApiErrorInfo], and the
 * original throwable when the mapping fails.
 */
interface ErrorHandler {

    fun handleApiError(error: ApiErrorInfo)

    fun error(e: Throwable)
}
