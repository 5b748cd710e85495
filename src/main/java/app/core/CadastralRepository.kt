/*
 * Splits cadastral work between a remote source, used to fetch the status for a CPF and submit
 * device registration, and a local source, used to store the CPF and start-process data and read
 * stored data back. Each method hands back the source's Rx stream unchanged.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class CadastralRepository constructor(
    private val remoteDataSource: CadastralRemoteDataSource,
    private val localDataSource: CadastralLocalDataSource
) {
    fun fetchStatus(cpf: String): Single<RegisterDeviceStartProcessResponse> {
        // Only the Single type is checked at runtime; its generic argument is erased.
        return remoteDataSource.fetchCadastralStatus(cpf) as Single<RegisterDeviceStartProcessResponse>
    }

    fun saveCpf(cpf: String): Completable {
        return localDataSource.saveCpf(cpf)
    }

    fun saveData(params: RegisterDeviceStartProcessResponse): Completable {
        return localDataSource.saveData(params)
    }

    fun registerRequest(body: ValidationRegisterDeviceRequestBody): Single<ValidateDeviceResponse> {
        return remoteDataSource.submitCadastral(body) as Single<ValidateDeviceResponse>
    }

    fun getLocalData(): Single<String> {
        return localDataSource.getLocalData()
    }
}
