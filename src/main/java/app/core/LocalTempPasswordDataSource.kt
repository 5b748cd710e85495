package app.core

/**
 * Holds in memory the new-password request a first access is working on (saved at login on a
 * 409, read by the first-access screens, cleared when they close).
 */
class LocalTempPasswordDataSource {

    private var newPasswordRequest: NewPasswordRequest? = null

    fun save(newPasswordRequest: NewPasswordRequest) {
        this.newPasswordRequest = newPasswordRequest
    }

    fun load(): NewPasswordRequest? = newPasswordRequest

    fun clear() {
        newPasswordRequest = null
    }
}
