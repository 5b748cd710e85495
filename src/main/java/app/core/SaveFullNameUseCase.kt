/*
 * Passes the full name string straight to OpenAccountRepository.saveFullName without checking it.
 */
package app.core

class SaveFullNameUseCase(private val openAccountRepository: OpenAccountRepository) {
    fun submitFullName(fullName: String) {
        this.openAccountRepository.saveFullName(fullName)
    }
}
