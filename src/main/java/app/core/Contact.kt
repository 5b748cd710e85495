/*
 * Mutable contact record whose clone() returns a shallow Object.clone copy, typed as Any.
 */
package app.core

data class Contact(
    var id: Long? = null,
    var cellPhone: String? = null,
    var cellValidate: Boolean? = null,
    var email: String? = null,
    var telephone: String? = null,
) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
