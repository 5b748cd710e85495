package app.core

class GetLocalCadastralDataEmployerUseCase(private val repository: CadastralUpdateRepository) {

    /**
     * The employer is whatever getOccupationName returns, and may be null.
     */
    fun getEmployer(): String? {
        return repository.getOccupationName()
    }

}
