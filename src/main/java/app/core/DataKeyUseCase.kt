package app.core

import io.reactivex.Single

class DataKeyUseCase(private val repository: TokenRepositoryWrapper) : SingleUseCase<ProfileData, String>() {

    /**
     * A null key throws NullPointerException before requestCode runs.
     */
    override fun buildUseCaseSingle(key: String?): Single<ProfileData> {
        return repository.requestCode(key!!)
    }
}
