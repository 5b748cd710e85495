/*
 * execute passes the string to the city repository's update and returns its Completable.
 */
package app.core

import io.reactivex.Completable

class DoLogoutUseCase(
    private val repository: CityRepository
) : UseCase() {

    fun execute(params: String): Completable = repository.update(params)

}
