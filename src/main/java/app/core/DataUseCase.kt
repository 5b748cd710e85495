/*
 * Returns whatever the repository's getNationalityTemp call yields, without processing.
 */
package app.core

class DataUseCase(val repository: OpenAccountRepository) {

    fun getData() = repository.getNationalityTemp()
}
