package app.core

import io.reactivex.exceptions.CompositeException
import java.io.IOException

/**
 * Manipulador de exceções para o Single quando o mesmo retorna um erro na sua execução. Devido a existência da classe
 * CompositeException do Rx, é necessário realizar o tratamento dos seus erros internos para mapeá-los com a classe de
 * erros da API, quando acontecer.
 */
object RxErrorHandler {

    /**
     * Caso a exceção recebida seja uma composição, a mesma é tratada nesse método.
     *
     * @param exception Exceção recebida ao executar um Observable/Single.
     * @param errorHandler Classe responsável por tratar exceções sobre o tipo de erro da API.
     */
    fun handleCompositeException(exception: CompositeException, errorHandler: ErrorHandler) {
        // Each inner exception is mapped on its own, so one composite can cause several
        // handleApiError calls.
        val exceptions = exception.exceptions
        val size = exception.exceptions.size

        for (i in 0 until size) {
            val e = exceptions[i]

            handleSingleError(e, errorHandler)
        }
    }

    /**
     * Mapeia uma exceção individual para o tipo de erro da API e, quando possível, a repassa ao manipulador.
     *
     * @param exception Exceção recebida ao executar um Observable/Single.
     * @param errorHandler Classe responsável por tratar exceções sobre o tipo de erro da API.
     */
    fun handleSingleError(exception: Throwable, errorHandler: ErrorHandler) {
        // Exceptions the factory cannot map yield null and are passed to the handler's error
        // method.
        val apiError = ApiErrorInfo.Factory.fromThrowable(exception)

        if (apiError != null)
            errorHandler.handleApiError(apiError)
        else
            errorHandler.error(exception)
    }

    /**
     * Recebe as exceções geradas na execução do Observable/Single e realiza o
     * mapeamento delas para o tipo de erro da API.
     *
     * @param errorHandler Classe responsável por tratar exceções sobre o tipo de erro da API.
     * @param e Exceção recebida ao executar um Observable/Single.
     */
    fun handleError(errorHandler: ErrorHandler, e: Throwable) {
        // An IOException thrown while mapping reaches errorHandler.error, which receives the
        // original exception, not the IOException; other exceptions propagate.
        try {
            if (e is CompositeException) handleCompositeException(e, errorHandler)
            else handleSingleError(e, errorHandler)
        } catch (ex: IOException) {
            errorHandler.error(e)
        }
    }
}
