package app.core

/**
 * A UseCase responsável por acessar o [AccountRepository2].
 */
class RequestUseCase(
    private val repository: AccountRepository2
) : SingleUseCase() {

    /**
     * A null request throws NullPointerException before the repository is called.
     */
    fun execute(request: GetCitiesByUfRequest?) =
        repository.fetchCitiesByUf(request!!)
}
