/*
 * An immutable pair of a question and its answer text.
 */
package app.core

data class FaqQuestion(val answer: String, val question: String)
