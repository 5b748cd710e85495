package app.core

/**
 * Status of an account-opening process as the server reports it in processStatus; read with
 * valueOf, so each name matches the server's value.
 */
enum class ProcessStatus {
    IN_PROCESS,
    PENDING,
    NEW_PROCESS,
    WAITING,
    WAITING_SEND,
    FINALIZED,
    APPROVED,
    REFUSED
}
