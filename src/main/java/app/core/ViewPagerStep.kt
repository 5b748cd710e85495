/*
 * Holds one pager step's title and description text as an immutable value.
 */
package app.core

data class ViewPagerStep(val title: String, val description: String)
