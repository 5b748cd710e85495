/*
 * Carries an auth token and the numeric id of the goal to delete.
 */
package app.core

data class DeleteGoalRequest(val token: String, val goalId : Int)
