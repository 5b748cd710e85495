/*
 * Keeps goals in one in-memory list and wraps results in RxJava Single or Completable. Reads are
 * deferred: the list or goal is emitted only when the Single is subscribed. Mutations act on the
 * list immediately when called and return already-completed Completables. A one-shot flag reports
 * whether the first run was consumed.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList

class GoalsRepositoryImpl : GoalLocalDataSource {

    /**
     * getGoals emits this same instance rather than a copy, so later mutations show up in lists
     * already handed out.
     */
    private var _goals = ArrayList<Goal>()
    private var consumed = false
    private var prepended = false

    // Returns whether the first run was already consumed and marks it as consumed
    private fun getFirstRunResult(): Boolean {
        // Reads the flag before setting it, so only the first call ever returns false.
        val result = consumed
        if (!consumed) consumed = true
        return result
    }

    override fun consumeFirstRun() = getFirstRunResult()
    override fun getGoals() = Single.create<ArrayList<Goal>> { emitter -> emitter.onSuccess(_goals) }
    override fun findGoalById(id: Int): Single<Goal> {
        _goals.forEach {
            // The first goal with a matching goalId is returned; with no match, the Single fails
            // with a plain Throwable.
            if (it.goalId == id) return Single.create { emitter -> emitter.onSuccess(it) }
        }
        return Single.create { emitter -> emitter.onError(Throwable()) }
    }
    override fun removeGoal(goal: Goal) : io.reactivex.Completable {
        _goals.remove(goal)
        return io.reactivex.Completable.complete()
    }
    override fun prependGoal(goal: Goal) : io.reactivex.Completable {
        prepended = true
        _goals.add(0, goal)
        return io.reactivex.Completable.complete()
    }
    override fun updateGoal(goal: Goal) : Completable {
        // Every element whose compareTo returns 0 has the listed fields overwritten in place, and
        // the element object itself stays in the list.
        _goals.forEach { aux ->
            val all = aux.compareTo(goal)
            if (0 == all) {
                aux.apply {
                    color = goal.color
                    percentage = goal.percentage
                    goalValue = goal.goalValue
                    goalValuePosition = goal.goalValuePosition
                    percentage = goal.percentage
                }
            }
        }
        return Completable.complete()
    }
    override fun replaceAll(goals: ArrayList<Goal>) : io.reactivex.Completable {
        _goals.clear()
        return _goals.addAll(goals)
    .let { Completable.complete() }
    }
}
