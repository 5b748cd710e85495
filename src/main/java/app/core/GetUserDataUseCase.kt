/*
 * Forwards the userId to fetchUser; a null userId throws NullPointerException first.
 */
package app.core

class GetUserDataUseCase(private val repository: UserDataRepository) : SingleUseCase() {

    fun lookup(userId: String?) = repository.fetchUser(userId!!)
}
