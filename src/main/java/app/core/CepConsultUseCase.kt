/*
 * Passes the request to consultCep; a null request throws at !!.
 */
package app.core

class CepConsultUseCase(private val repository: OpenAccountRepository) : SingleUseCase() {

    fun fetch(request: CepConsultRequest?) = repository.consultCep(request!!)

}
