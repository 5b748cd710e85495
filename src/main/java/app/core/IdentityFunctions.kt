/*
 * Supplies a function returning its Resolution argument unchanged.
 */
package app.core

abstract class IdentityFunctions {

    companion object {
        @JvmStatic
        fun identityFunction(): (Resolution) -> Resolution = { it }
    }
}
