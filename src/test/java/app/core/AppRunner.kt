package app.core

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.security.Provider
import java.security.Security

/**
 * Runs a test in the app as its manifest declares it, on a device that has a key store: Robolectric
 * 4.18.1 only creates the manifest's content providers (Firebase's and Facebook's start-up providers)
 * when its test environment is told to, and they must run before App.onCreate, as on a device; and its
 * device has no "AndroidKeyStore", so the stand-in in stubs/androidkeystore is installed, made by the
 * sandbox's class loader like the app's own classes.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(
            sandbox.robolectricClassLoader.loadClass("stubs.androidkeystore.AndroidKeyStoreProvider")
                .getConstructor().newInstance() as Provider
        )
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
