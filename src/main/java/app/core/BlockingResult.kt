/*
 * Two singleton outcomes, Focused and UnableToFocus, under a sealed type; each prints a fixed
 * label.
 */
package app.core

sealed class BlockingResult {
    internal object Focused: BlockingResult() {
        override fun toString(): String {
            return "FocusResult.Focused"
        }
    }
    internal object UnableToFocus: BlockingResult() {
        override fun toString(): String {
            return "FocusResult.UnableToFocus"
        }
    }
}
