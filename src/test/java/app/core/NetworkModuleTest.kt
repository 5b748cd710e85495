package app.core

import android.app.Application
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's network set-up against the server stand-in: the pinned certificate, the host check and
 * the JSON mapping of InvestorApi. The build's hosts file points api.bank.example at this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {

    private fun api(): InvestorApi {
        val module = NetworkModule()
        val application = RuntimeEnvironment.getApplication()
        val client = module.provideOkHttpClient(application, module.provideHeaderInterceptor(), HttpLoggingInterceptor())
        return module.provideRestApi(client, module.provideGson())
    }

    @Test
    fun versionStatusComesFromTheServerOverThePinnedConnection() {
        Backend("DEPRECATED", "Atualize o aplicativo").use {
            val response = api().getVersionStatus().blockingGet()

            assertEquals("DEPRECATED", response.status)
            assertEquals("Atualize o aplicativo", response.description)
        }
    }
}
