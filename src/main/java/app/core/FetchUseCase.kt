package app.core

class FetchUseCase(private val repository: InvestmentRepository3) : SingleUseCase() {

    /**
     * A null requestBody throws NullPointerException before the repository is called.
     */
    fun fetch(requestBody: GiftsPathRequestBody?) = repository.submitRequest(requestBody!!)
}
