/*
 * Holds one notification's fields as an immutable data class, with a hand-written toString.
 */
package app.core

/**
 * Dados de uma notificação.
 */
data class Notification(
    val id: Long,
    val title: String,
    val description: String,
    val creationDate: String,
    val contentUrl: String
) {
    /**
     * Prints every property in declaration order, in the same shape a data class would generate.
     */
    override fun toString(): String {
        return "Notification(id=$id, title=$title, description=$description, creationDate=$creationDate, contentUrl=$contentUrl)"
    }
}
