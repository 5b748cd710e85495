/*
 * Value pair holding a Brazilian state's display name and its UF code.
 */
package app.core

data class BrazilState(
    val stateName: String,
    val stateUf: String,
)
