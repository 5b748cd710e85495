package app.core

class TokenProvider2(private val repository: AppRepository) {

    /**
     * The token is whatever getOccupationName returns, and may be null.
     */
    fun getToken(): String? {
        return repository.getOccupationName()
    }

}
