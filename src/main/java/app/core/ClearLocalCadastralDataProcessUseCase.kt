/*
 * Exposes the cadastral update repository's isDirty flag through hasAccepted, unchanged.
 */
package app.core

class ClearLocalCadastralDataProcessUseCase(
    private val repository: CadastralUpdateRepository
) {

    fun hasAccepted(): Boolean {
        return repository.isDirty()
    }
}
