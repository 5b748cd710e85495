/*
 * Converts FocusMode values to and from lowercase hyphenated names. Both functions use the same
 * seven pairs, so a name from toStringValue parses back to the same mode.
 */
package app.core

fun FocusMode.toStringValue(): String {
    return when(this) {
        FocusMode.Edof -> "edof"
        FocusMode.Auto -> "auto"
        FocusMode.Macro -> "macro"
        FocusMode.Fixed -> "fixed"
        FocusMode.Infinity -> "infinity"
        FocusMode.ContinuousVideo -> "continuous-video"
        FocusMode.ContinuousPicture -> "continuous-picture"
    }
}

fun String.toFocusMode(): FocusMode? {
    // Matching is exact and case-sensitive, so "Auto" or " auto" yields null.
    return when (this) {
        "auto" -> FocusMode.Auto
        "edof" -> FocusMode.Edof
        "fixed" -> FocusMode.Fixed
        "macro" -> FocusMode.Macro
        "infinity" -> FocusMode.Infinity
        "continuous-video" -> FocusMode.ContinuousVideo
        "continuous-picture" -> FocusMode.ContinuousPicture
        else -> null
    }
}
