package app.core

/**
 * The user name is the stored client code; null passes through.
 */
class UserNameProvider(private val repository: UserSession) {

    /**
     * Recupera o código do cliente armazenado.
     *
     * @return código do cliente.
     */
    fun getUserName(): String? = repository.getClientCode()

}
