/*
 * Fetches user data by name from the repository, and a null name throws NullPointerException at
 * the !! before any call.
 */
package app.core

import io.reactivex.Single

class SimulatorNameUseCase(private val repository: CadastralUpdateRepository) : SingleUseCase() {

    fun buildObservable(name: String?): Single<CustomerRegistration?> {
        return repository.fetchUserData(name!!)
    }
}
