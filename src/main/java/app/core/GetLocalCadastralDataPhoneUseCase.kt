package app.core

/**
 * The cell phone is whatever getCep returns; null passes through unchanged.
 */
class GetLocalCadastralDataPhoneUseCase(private val repository: CadastralUpdateRepository) {

    /**
     * Recupera o valor armazenado no repositório.
     *
     * @return valor armazenado.
     */
    fun getCellPhone(): String? = repository.getCep()

}
