/*
 * Holds an error code and message, with toString printing them as Error(code=..., message=...).
 */
package app.core

data class ErrorInfo(val code: Long, val message: String) {
    override fun toString(): String {
        return "Error(code=$code, message=$message)"
    }
}
