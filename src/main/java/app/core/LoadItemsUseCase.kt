package app.core

import io.reactivex.Single

class LoadItemsUseCase(private val repository: GoalRepository) : SingleUseCase<String>() {

    /**
     * The request is ignored; this always returns the locally stored goals.
     */
    override fun execute(request: String?): Single<Any> {
        return repository.localGoals
    }
}
