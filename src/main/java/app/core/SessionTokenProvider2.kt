package app.core

/**
 * The token is whatever getCep returns; null passes through unchanged.
 */
class SessionTokenProvider2(private val repository: AppRepository) {

    /**
     * Recupera o valor armazenado no repositório.
     *
     * @return valor armazenado.
     */
    fun getSessionToken(): String? = repository.getCep()

}
