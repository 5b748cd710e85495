/*
 * Passes a cell phone string straight to the open-account repository for saving.
 */
package app.core

class CellPhoneUseCase(private val openAccountRepository: OpenAccountRepository) {

    fun sendCellPhone(cellPhone: String) =
        openAccountRepository.saveCellPhone(cellPhone)
}
