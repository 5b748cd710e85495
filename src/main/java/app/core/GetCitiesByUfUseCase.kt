package app.core

/**
 * A UseCase responsável por acessar o [OpenAccountRepository].
 */
class GetCitiesByUfUseCase(
    private val repository: OpenAccountRepository
) : SingleUseCase() {

    /**
     * A null request throws NullPointerException before the repository is called.
     */
    fun execute(request: CitiesByUfRequest?) =
        repository.fetchCitiesByUf(request!!)
}
