/*
 * Answers with hasLocalGoals from the goal repository, read on each call.
 */
package app.core

class GetIsKnowMoreShowedUseCase(private val repository: GoalRepository) {
    fun isAvailable(): Boolean = repository.hasLocalGoals()
}
