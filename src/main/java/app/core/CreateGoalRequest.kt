/*
 * Bundles a token string with a Goal; equality and copy cover both.
 */
package app.core

data class CreateGoalRequest(val token: String, val goal: Goal)
