/*
 * Forwards user data to the session's setUserData.
 */
package app.core

class UserDataSaver(private var userInfoDataSource: UserSession) {

    fun saveUserData(userData: UserData) {
        userInfoDataSource.setUserData(userData)
    }
}
