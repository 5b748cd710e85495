package app.core

/**
 * Local source of the user's e-mail address.
 */
interface EmailDataSource {

    fun getEmail(): String
}
