/*
 * Builds the app's shared objects by hand. Some providers need the output of others, so the key
 * storage must exist before the settings, and the settings and a TokenHolder before the
 * fingerprint storage.
 */
package app.core

import android.app.Application
import android.os.Build
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppModule2 {
    fun provideEncryptionHandler(app: Application): SecureKeyStorage = SecureKeyStorage(app)

    fun provideGlobalSettings(app: Application, encryptionHandler: SecureKeyStorage): GlobalSettingsPrefs = GlobalSettingsPrefs(app, encryptionHandler)

    fun provideBiometricManager(app: Application,
                                globalSettings: GlobalSettingsPrefs,
                                localAuthManagerDataSource: TokenHolder
    ): FingerprintStorage {
        // Fingerprint storage is built only on API 23 (M) and above. Older devices get
        // NoFingerprintStorage behind the same FingerprintStorage type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return FingerprintStore(app, globalSettings, localAuthManagerDataSource, 1)
        return NoFingerprintStorage()
    }

    fun provideIoScheduler(): Scheduler = Schedulers.io()

    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun provideLocalAuthDataSource(): AuthManager = TokenHolder()

    fun provideRemoteDataSource(): GsonManager = GsonProvider()
}
