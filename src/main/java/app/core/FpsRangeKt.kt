/*
 * Builds an FpsRange from elements 0 and 1 and ignores any extra elements; an array shorter than
 * two throws.
 */
package app.core

fun IntArray.toFpsRange() = FpsRange(this[0], this[1])
