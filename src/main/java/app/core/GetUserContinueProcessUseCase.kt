/*
 * Loads the CustomerRegistration through loadUserData; a null param throws NullPointerException
 * before the call.
 */
package app.core

import io.reactivex.Single

class GetUserContinueProcessUseCase(
    val repository: OpenAccountRepository
):SingleUseCase() {
    fun fetch(param:String?):Single<CustomerRegistration>{
        return repository.loadUserData(param!!)
    }
}
