/*
 * checkEnabled returns getAcceptedTerms from the user session, passing null through.
 */
package app.core

class GetUserHasAcceptedTermsUseCase(private val repository: UserSession) {
    fun checkEnabled(): Boolean? {
        return repository.getAcceptedTerms()
    }
}
