/*
 * Reads DashboardRepository.getCount() again on each access; a null count passes through.
 */
package app.core

class RepositoryCountReader(private val repository: DashboardRepository) {
    val count: Int?
        get() {
            return repository.getCount()
        }
}
