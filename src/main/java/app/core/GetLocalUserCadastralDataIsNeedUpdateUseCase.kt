package app.core

/**
 * Tells whether the locally stored cadastral status asks for a cadastral data update (the main
 * screen's entry checks then open the cadastral update): CadastralUpdateRepository.isPhoneVerified reads that
 * status (true until a status with updated = true is stored).
 */
class GetLocalUserCadastralDataIsNeedUpdateUseCase(private val repository: CadastralUpdateRepository) {

    fun isFeatureEnabled(): Boolean = repository.isPhoneVerified()
}
