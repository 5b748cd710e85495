/*
 * Keeps the last start-process response and CPF in memory. Both saves store the value at once and
 * return an already-completed Completable. getLocalData emits the stored CPF, so saveCpf must run
 * before that Single is subscribed.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class CpfStore : CadastralLocalDataSource {
    private fun emitCpf(
        it: CpfStore,
        cpf: SingleEmitter<String>
    ) {
        // If saveCpf was never called, the !! throws inside Single.create, which RxJava delivers as
        // an error.
        cpf.onSuccess(it.cpf!!)
    }

    var response: RegisterDeviceStartProcessResponse? = null
    var cpf: String? = null

    override fun saveData(response: RegisterDeviceStartProcessResponse): Completable {
        this.response = response
        return Completable.complete()
    }

    override fun saveCpf(cpf: String): Completable {
        this.cpf = cpf
        return Completable.complete()
    }

    /**
     * The CPF is read when the Single is subscribed, not when this method is called, so a saveCpf
     * made in between still reaches it.
     */
    override fun getLocalData(): Single<String> {
        return Single.create {
            emitCpf(
                this,
                it
            )
        }

    }

}
