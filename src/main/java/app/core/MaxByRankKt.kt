/*
 * Returns MaxByRankSelector as a receiver function that picks the largest-area Resolution.
 */
package app.core

fun maxByRankSelector(): Iterable<Resolution>.() -> Resolution? = MaxByRankSelector
