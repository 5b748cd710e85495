package app.core

/**
 * The states of a user's Easy Car program as the server reports them; [type] is the status value.
 */
enum class EasyCarProgramStatus(val type: String) {
    NONE("NONE"),
    IN_PROGRESS("IN_PROGRESS"),
    DONE("DONE")
}
