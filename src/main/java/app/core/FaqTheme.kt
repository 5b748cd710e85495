/*
 * Pairs an FAQ theme title with its list of questions.
 */
package app.core

data class FaqTheme(
    val title: String,
    val questions: ArrayList<FaqQuestion>
)
