/*
 * Returns the session's wallet-progress value unchanged, null included, on every read.
 */
package app.core

class NullableFlagReader(private val repository: UserSession) {
    val flag: Boolean?
        get() {
            return repository.getHasWalletProgress()
        }
}
