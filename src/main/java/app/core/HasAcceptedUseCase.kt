package app.core

class HasAcceptedUseCase(
    private val repository: CadastralUpdateRepository
) {

    /**
     * Acceptance is taken from the repository's isDirty flag only.
     */
    fun hasAccepted(): Boolean {
        return repository.isDirty()
    }
}
