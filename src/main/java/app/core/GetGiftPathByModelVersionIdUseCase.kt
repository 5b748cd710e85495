/*
 * Sends the request body to submitRequest; a null body throws NullPointerException.
 */
package app.core

class GetGiftPathByModelVersionIdUseCase(private val repository: VehicleInvestmentRepository) : SingleUseCase() {

    fun fetch(requestBody: GiftsPathRequestBody?) = repository.submitRequest(requestBody!!)
}
