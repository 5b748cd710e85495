/*
 * Hands a new-password request to the local temporary password data source to save.
 */
package app.core

class NewPasswordUseCase (private val localTempNewPasswordDataSource: LocalTempPasswordDataSource) {

  fun saveNewPassword(newPasswordRequest: NewPasswordRequest){
    localTempNewPasswordDataSource.save(newPasswordRequest)
  }
}
