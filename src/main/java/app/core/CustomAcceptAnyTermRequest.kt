/*
 * Carries a term acceptance flag; token and termType are transient, so serializers skip them.
 */
package app.core

data class CustomAcceptAnyTermRequest(

    @Transient
    val token: String,

    @Transient
    val termType: String,

    val accept: Boolean
)
