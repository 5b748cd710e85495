package app.core

import io.reactivex.Single

class SimulatorNameUseCase(private val repository: AppRepository) : SingleUseCase<PersonalData, String>() {

    /**
     * A null name throws NullPointerException before the repository is called.
     */
    override fun buildUseCaseSingle(name: String?): Single<PersonalData> {
        return repository.fetchPersonalData(name!!)
    }
}
