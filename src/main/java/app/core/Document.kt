package app.core

/**
 * Holds document fields, each optional and defaulting to null. clone() returns Object.clone's
 * field-by-field copy typed as Any, so callers must cast it.
 */
data class Document(
    val id: Long? = null,
    val dueDate: String? = null,
    val emitter: String? = null,
    val issuanceDate: String? = null,
    val number: String? = null,
    val photoBack: String? = null,
    val photoFront: String? = null,
    val type: String? = null,
    val emitterUf: String? = null
) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
