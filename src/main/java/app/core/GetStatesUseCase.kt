package app.core

import io.reactivex.Single

/**
 * Fetches the Brazilian states (UFs) from the server for the given account-opening token.
 */
class GetStatesUseCase(private val repository: OpenAccountRepository) : SingleUseCase() {
    fun fetch(authToken: String): Single<ArrayList<BrazilState>> = repository.fetchProfile(authToken)
}
