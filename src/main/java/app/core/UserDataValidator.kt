package app.core

/**
 * Checks user data through the repository.
 *
 * @property repository The repository that performs the check.
 */
class UserDataValidator(private val repository: CadastralUpdateRepository) {

    /**
     * Checks the user data against the repository.
     *
     * @param userData The user's registration data to check.
     * @return The result of the repository check.
     */
    fun isValid(userData: CustomerRegistration): Boolean =
        repository.checkPerson(userData)
}
