/*
 * Mutable FAQ entry holding its theme, question and answer plus two display flags.
 */
package app.core

data class FaqItem (
    var theme: String,
    var question: String,
    var answer: String,
    var expanded: Boolean,
    var firstItemOfTheme: Boolean)
