/*
 * Formats single values and sets as tab-indented text ending in the system line separator, exposed
 * to Java as TextFormatUtils.
 */
@file:JvmName("TextFormatUtils")

package app.core

val LINE_SEPARATOR = System.getProperty("line.separator")

fun formatValue(value: Any?) : String {
    return "\t\t${value ?: "null"}$LINE_SEPARATOR"
}

fun Set<*>.formatSet() : String {
    val str = StringBuilder()
    str.append(map { "$LINE_SEPARATOR\t\t$it" })
    str.append(LINE_SEPARATOR)

    return str.toString()
}
