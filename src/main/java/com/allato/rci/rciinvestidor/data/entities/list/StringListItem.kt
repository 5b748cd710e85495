/*
 * Serializable code and name pair that Bank, City and Country extend. Its code may be null.
 */
package com.allato.rci.rciinvestidor.data.entities.list

import java.io.Serializable

open class StringListItem (open val code: String?, open val name: String): Serializable {
}
