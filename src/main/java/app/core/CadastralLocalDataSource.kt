package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Local store of the device registration in progress: the CPF and the start-process response.
 */
interface CadastralLocalDataSource {

    fun saveCpf(cpf: String): Completable

    fun saveData(params: RegisterDeviceStartProcessResponse): Completable

    fun getLocalData(): Single<String>
}
