package app.core

import io.reactivex.Single

/**
 * Use case that loads a goal page from the repository.
 *
 * @param repository The [GoalRepository] to fetch data from.
 */
class IdLoadUseCase(private val repository: GoalRepository) : SingleUseCase() {

    /**
     * Fetches the locally stored goal with this id.
     *
     * @param page The goal id; must not be null.
     * @return A [Single] from the repository.
     */
    fun fetch(page: Int?): Single<Goal> = repository.getGoalsPage(page!!)
}
