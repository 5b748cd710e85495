package app.core

import io.reactivex.Single

/**
 * Exposes the repository's cached list as a Single of Settings.
 */
class SettingsSingleUseCase(private val repository: InvestmentRepository3) : SingleUseCase<Settings, String>() {

    override fun buildUseCaseSingle(key: String?): Single<Settings> {
        return repository.fetchCachedList()
    }
}
