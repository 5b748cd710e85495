/*
 * Sends an SMS token request to the repository; a null request throws.
 */
package app.core

class ProfileUpdateUseCase(
    private val repository: CadastralUpdateRepository
) : SingleUseCase() {
    
    fun submit(request: UpdateCadastralSmsTokenRequest?) =
        repository.validateSmsToken(request!!)
}
