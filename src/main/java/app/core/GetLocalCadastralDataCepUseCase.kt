/*
 * getConfigValue returns whatever getPhone gives, which may be null.
 */
package app.core

class GetLocalCadastralDataCepUseCase(private val repository: CadastralUpdateRepository) {
    fun getConfigValue(): String? {
        return repository.getPhone()
    }
}
