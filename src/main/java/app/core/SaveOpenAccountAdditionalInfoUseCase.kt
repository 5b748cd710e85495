/*
 * Hands the additional open account info to the repository to save, returning nothing.
 */
package app.core

class SaveOpenAccountAdditionalInfoUseCase(private val openAccountRepository: OpenAccountRepository) {

    operator fun invoke(openAccountAdditionalInfo: OpenAccountAdditionalInfo) {
        openAccountRepository.saveAdditionalInfo(openAccountAdditionalInfo)
    }
}
