/*
 * Registers the device validation request through CadastralRepository.registerRequest and returns
 * a ValidateDeviceResponse Single, and null input throws NullPointerException.
 */
package app.core

import io.reactivex.Single

class ValidateDeviceCodeUseCase(private val repository: CadastralRepository) : SingleUseCase() {

    fun execute(request: ValidationRegisterDeviceRequestBody?): Single<ValidateDeviceResponse> {
        return repository.registerRequest(request!!)
    }
}
