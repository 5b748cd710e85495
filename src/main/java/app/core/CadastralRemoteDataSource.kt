package app.core

import io.reactivex.Single

/**
 * Remote source of the device registration: the cadastral status of a CPF and the registration
 * request.
 */
interface CadastralRemoteDataSource {

    fun fetchCadastralStatus(cpf: String): Single<*>

    fun submitCadastral(body: ValidationRegisterDeviceRequestBody): Single<*>
}
