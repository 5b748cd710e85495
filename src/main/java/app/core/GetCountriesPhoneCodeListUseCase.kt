/*
 * Returns the CountryPhoneCodeResponse from getOpenAccountResult synchronously; the class is built
 * through its @Inject constructor.
 */
package app.core

import javax.inject.Inject

class GetCountriesPhoneCodeListUseCase @Inject constructor(private val repository: OpenAccountRepository) {

    fun getRates(): CountryPhoneCodeResponse {
        return repository.getOpenAccountResult()
    }
}
