package app.core

/**
 * Copies a customer record so that edits to the copy's address, citizenship, contact or
 * occupation leave the original unchanged; document is immutable and stays shared.
 */
object PersonUtils {
    fun clone(person: CustomerRegistration): CustomerRegistration =
        (person.clone() as CustomerRegistration).also {
            it.address = person.address?.copy()
            it.citizenship = person.citizenship?.copy()
            it.contact = person.contact?.copy()
            it.occupation = person.occupation?.run { copy(companyAddress = companyAddress?.copy()) }
        }
}
