package app.core

class GetLocalCadastralDataEmployerUseCase(private val repository: AppRepository) {

    /**
     * The employer is whatever getOccupationName returns, and may be null.
     */
    fun getEmployer(): String? {
        return repository.getOccupationName()
    }

}
