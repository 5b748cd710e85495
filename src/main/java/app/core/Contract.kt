package app.core

/**
 * body is the contract's HTML.
 */
data class Contract(val body: String)
