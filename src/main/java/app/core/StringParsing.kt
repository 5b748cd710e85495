/*
 * Trims and parses each string, dropping unparsable ones: [" 7", "x"] gives [7].
 */
package app.core

fun List<String>.parseIntList() : List<Int> {
    return mapNotNull {
        try {
            it.trim().toInt()
        } catch (exception: NumberFormatException) {
            null
        }
    }
}
