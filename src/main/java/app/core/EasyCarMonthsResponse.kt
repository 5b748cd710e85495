/*
 * Holds a list of integer month values for a response.
 */
package app.core

data class EasyCarMonthsResponse(val months: ArrayList<Int>)
