package app.core

/**
 * Kind of a statement entry, as the server sends it in operationType: A (application),
 * R (redemption), T (transfer) and D (others).
 */
enum class OperationType {
    A,
    R,
    T,
    D
}
