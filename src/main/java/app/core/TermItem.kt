/*
 * Immutable term entry with its type, body text, name and a boolean status.
 */
package app.core

data class TermItem(val type: String, val body: String, val name: String, val status: Boolean)
