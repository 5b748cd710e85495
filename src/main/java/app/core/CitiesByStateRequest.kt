/*
 * Holds a token and uf pair, and its custom toString prints both values.
 */
package app.core

data class CitiesByStateRequest(
    val token: String,

    val uf: String
) {

    override fun toString(): String {
        return "CadastralUpdateGetCitiesByUfRequest(token=$token, uf=$uf)"
    }
}
