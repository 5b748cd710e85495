/*
 * Returns the new-password request loaded from the local source, or null when there is none.
 */
package app.core

class TempNewPasswordHolder(private val localTempNewPasswordDataSource: LocalTempPasswordDataSource) {

    fun getTempPassword(): NewPasswordRequest? = localTempNewPasswordDataSource.load()
}
