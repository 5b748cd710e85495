/*
 * Clears the temporarily stored new password by delegating to the local data source.
 */
package app.core

class ClearTempPasswordUseCase(private val localTempNewPasswordDataSource:LocalTempPasswordDataSource) {
    fun clearTempPassword(){
        localTempNewPasswordDataSource.clear()
    }
}
