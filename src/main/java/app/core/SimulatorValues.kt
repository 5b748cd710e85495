/*
 * Pairs a CDB value with a savings value as floats, with data-class equality.
 */
package app.core

data class SimulatorValues(val cdbValue: Float, val savingsValue: Float)
