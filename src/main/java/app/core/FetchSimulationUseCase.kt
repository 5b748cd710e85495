package app.core

import io.reactivex.Single

class FetchSimulationUseCase(private val repository: OpenAccountRepository) : SingleUseCase<UserStatusResponse, String>() {
    /**
     * Params must be non-null; a null value throws before any repository call.
     */
    public override fun buildUseCase(params: String?): Single<UserStatusResponse> {
        return repository.fetchUserStatus(params!!)
    }
}
