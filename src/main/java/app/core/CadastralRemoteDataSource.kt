package app.core

import io.reactivex.Single

/**
 * Remote source of the device registration: the cadastral status of a CPF and the registration
 * request.
 */
interface CadastralRemoteDataSource {

    fun fetchStatus(cpf: String): Single<RegisterDeviceStartProcessResponse>

    fun registerRequest(body: ValidationRegisterDeviceRequestBody): Single<ValidateDeviceResponse>
}
