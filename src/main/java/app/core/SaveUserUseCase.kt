/*
 * Passes the customer registration to the repository's saveUser, returning nothing.
 */
package app.core

class SaveUserUseCase(private val openAccountRepository: OpenAccountRepository) {

    operator fun invoke(user: CustomerRegistration) {
        openAccountRepository.saveUser(user)
    }
}
