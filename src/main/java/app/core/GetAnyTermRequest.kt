/*
 * Request value holding a token and a term type, with its own string form.
 */
package app.core

data class GetAnyTermRequest(val token: String, val termType: String) {

    override fun toString(): String {
        return "CustomGetAnyTermRequest(token=$token, termType=$termType)"
    }
}
