/*
 * Fetches token details from the repository; a null token throws NullPointerException.
 */
package app.core

class GetUserLgpdTermStatusUseCase(private val repository: SmsTokenRepository) : SingleUseCase() {

  fun load(token: String?) = repository.requestTokenDetails(token!!)
}
