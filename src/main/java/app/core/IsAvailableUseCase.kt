package app.core

class IsAvailableUseCase (private val repository: CadastralUpdateRepository) {
    fun execute() : Boolean {
        // Returns the repository's isEmployed() result unchanged.
        return repository.isEmployed()
    }
}
