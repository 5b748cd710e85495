/*
 * Logger that discards every message, for use where no output is wanted.
 */
package app.core

class NoOpLogger : Logger {

    override fun log(message: String) = Unit
}
