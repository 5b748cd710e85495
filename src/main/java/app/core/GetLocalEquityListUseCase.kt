/*
 * build returns the repository's localList property as a list of unknown element type.
 */
package app.core

class GetLocalEquityListUseCase(val repository: UserDataRepository) {
    fun build(): List<*> {
        return repository.localList
    }
}
