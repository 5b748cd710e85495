/*
 * isLoggedIn is recomputed on every read from the repository's hasPendingUpdate.
 */
package app.core

class RepositoryStatus(private val repository: CadastralUpdateRepository) {
  val isLoggedIn get() = repository.hasPendingUpdate()
}
