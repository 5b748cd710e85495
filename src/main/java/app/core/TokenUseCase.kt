package app.core

class TokenUseCase(private val repository: ContactEmailRepository) {

    /**
     * The token returned is the repository's email value, passed through unchanged.
     */
    fun getToken(): String = repository.getEmail()
}
