package app.core

import io.reactivex.Single

/**
 * Use case that loads a goal page from the repository.
 *
 * @param repository The [GoalRepository] to fetch data from.
 */
class IdLoadUseCase(private val repository: GoalRepository) : SingleUseCase() {

    /**
     * Fetches a specific page of goals.
     *
     * @param page The page number to retrieve; must not be null.
     * @return A [Single] from the repository.
     */
    fun fetch(page: Int?): Single<*> = repository.getGoalsPage(page!!)
}
