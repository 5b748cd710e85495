/*
 * Mutable contact record: cell phone, e-mail and telephone, each null until set.
 */
package app.core

data class ContactInfo(
    var cellPhone: String? = null,
    var email: String? = null,
    var telephone: String? = null
)
