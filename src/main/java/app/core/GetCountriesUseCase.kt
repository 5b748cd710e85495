/*
 * Delegates to fetchUserStatus for a Single list of Country; null params throw
 * NullPointerException before the repository is called.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country
import io.reactivex.Single

class GetCountriesUseCase(private val repository: OpenAccountRepository) : SingleUseCase() {
    fun buildUseCase(params: String?): Single<ArrayList<Country>> {
        return repository.fetchUserStatus(params!!)
    }
}
