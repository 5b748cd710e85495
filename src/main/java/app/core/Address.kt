/*
 * Holds one address. All ten properties are nullable and mutable with null defaults, so an
 * instance can be partly filled.
 */
package app.core

data class Address(
    var id: Long? = null,
    var adjunct: String? = null,
    var city: String? = null,
    var cityCode: String? = null,
    var neighborhood: String? = null,
    var number: String? = null,
    var cep: String? = null,
    var state: String? = null,
    var street: String? = null,
    var zipCode: String? = null
)
