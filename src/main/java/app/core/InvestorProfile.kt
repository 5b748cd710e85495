/*
 * Holds an investor profile, its description and two date strings.
 */
package app.core

data class InvestorProfile(
    val profile: String,
    val profileDescription: String,
    val creationDate: String,
    val dueDate: String
)
