package app.core

/**
 * Pairs the token with the date the staggered rates are asked for.
 */
data class StaggeredRatesRequest(val token: String, val date: String?)
