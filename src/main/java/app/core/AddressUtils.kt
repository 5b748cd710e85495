/*
 * Builds a new Citizenship with its id, city, state and country fields copied from this one.
 */
package app.core

fun Citizenship.clone(): Citizenship {
    return Citizenship().also {
        it.id = this.id
        it.cityCode = this.cityCode
        it.city = this.city
        it.state = this.state
        it.country = this.country
        it.countryCode = this.countryCode
    }
}
