/*
 * Holds a mutable place record (city, state, country, their codes and an id) that can be copied
 * with clone.
 */
package app.core

data class Citizenship(var id:Long? = null,
                       var city: String? = null,
                       var cityCode: String? = null,
                       var country: String? = null,
                       var state: String? = null,
                       var countryCode: String? = null):Cloneable {
    /**
     * Object.clone makes a shallow field-by-field copy, and implementing Cloneable keeps it from
     * throwing.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}
