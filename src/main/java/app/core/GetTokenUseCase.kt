package app.core

/**
 * The cached value is the stored authorization; null passes through.
 */
class GetTokenUseCase(private val dataSource: TokenHolder) {

    /**
     * Recupera a autorização armazenada.
     *
     * @return autorização armazenada.
     */
    fun getCachedValue(): String? = dataSource.authorization

}
