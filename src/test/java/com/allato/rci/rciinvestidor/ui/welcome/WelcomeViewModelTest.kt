/*
 * These tests build the real WelcomeViewModel over the app's network module, settings, token
 * holder and use cases. Every part the version check does not reach is a proxy that fails the test
 * when called. The version check goes from handleIntent through
 * GetAppVersionStatusValidationUseCase, PendingListUseCase and the adapted RestSessionGateway to
 * the API. Its answer lands either in the event subject as an Effect or in the state as
 * serviceStatusError. Both schedulers are trampolines, so the work runs on the test thread and its
 * result can be read as soon as handleIntent returns.
 */
package com.allato.rci.rciinvestidor.ui.welcome

import android.app.Application
import android.content.Intent
import app.core.CadastralUpdateRepository
import app.core.AuthSessionSaver
import app.core.Backend
import app.core.GetTokenUseCase
import app.core.CadastralStatusSaver
import app.core.DashboardRepository
import app.core.DashboardSaver
import app.core.DataSourceAdapter2
import app.core.GetUserLgpdTermStatusUseCase
import app.core.GetRemoteUserCadastralStatusUseCase
import app.core.FingerprintStore
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.GlobalSettingsWrapper
import app.core.VehicleInvestmentRepository
import app.core.InvestorApi
import app.core.GetUserStatusUseCase
import app.core.GetAppVersionStatusValidationUseCase
import app.core.LoginRepositoryImpl
import app.core.LoginRequestUseCase
import app.core.MyInvestmentsRepository
import app.core.NetworkModule
import app.core.PendingListUseCase
import app.core.RemoteTransferDataSource
import app.core.SaveLocalUserLgpdTermStatusUseCase
import app.core.RestApiAuthRepository
import app.core.RestSessionGateway
import app.core.SaveProcessUseCase
import app.core.SecureKeyStorage
import app.core.DoLoginUseCase
import app.core.SmsTokenRepository
import app.core.GetMyInvestmentsWalletProgressUseCase
import app.core.TokenHolder
import app.core.UserDataSaver
import app.core.UserSession
import io.reactivex.schedulers.Schedulers
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The welcome screen's version check: WelcomeViewModel asks the server (the stand-in in stubs/backend)
 * through the app's use case, gateway and pinned client, and turns its answer into an effect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeViewModelTest {

    /** Parts this path never reaches: any call fails the test. */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("${T::class.java.simpleName}.${method.name} is not on the version-check path")
        } as T

    /**
     * Creates a fresh view model on each call, so nothing carries over between effectFor calls or
     * tests.
     */
    private fun viewModel(): WelcomeViewModel {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule()
        // The client gets the app's header interceptor and a new logging interceptor, the same
        // setup the app's module offers.
        val client = module.provideOkHttpClient(context, module.provideHeaderInterceptor(), HttpLoggingInterceptor())
        val api: InvestorApi = module.provideRestApi(client, module.provideGson())
        val settings = GlobalSettingsPrefs(context, SecureKeyStorage(context))
        val tokens = TokenHolder()
        // Dashboards, vehicle investments and cadastral data are built on failing proxies, so the
        // test fails if the version check touches any of them.
        val dashboards = DashboardRepository(notOnThisPath(), notOnThisPath())
        val easyCar = VehicleInvestmentRepository(notOnThisPath(), notOnThisPath(), notOnThisPath())
        val cadastral = CadastralUpdateRepository(notOnThisPath(), notOnThisPath())
        // The two trampoline schedulers come last. Without them the result would be posted to
        // another thread, and reading the subject right after handleIntent would race.
        return WelcomeViewModel(
            GetDashboardUseCase(dashboards),
            DoLoginUseCase(LoginRequestUseCase(LoginRepositoryImpl(settings, api))),
            GetUserStatusUseCase(easyCar),
            SaveProcessUseCase(easyCar),
            FingerprintStore(context, settings, tokens, 1),
            AuthSessionSaver(tokens),
            GetTokenUseCase(tokens),
            UserDataSaver(UserSession()),
            GetMyInvestmentsWalletProgressUseCase(MyInvestmentsRepository(RestApiAuthRepository(api), notOnThisPath())),
            tokens,
            DashboardSaver(dashboards),
            settings,
            UserSession(),
            GetRemoteUserCadastralStatusUseCase(cadastral),
            CadastralStatusSaver(cadastral),
            GetAppVersionStatusValidationUseCase(PendingListUseCase(DataSourceAdapter2().adapt(RestSessionGateway(api)))),
            GetUserLgpdTermStatusUseCase(SmsTokenRepository(RemoteTransferDataSource(api))),
            SaveLocalUserLgpdTermStatusUseCase(GlobalSettingsWrapper(settings)),
            Schedulers.trampoline(),
            Schedulers.trampoline()
        )
    }

    /**
     * Builds the view model inside the Backend's lifetime, so its request reaches a server that
     * answers with the given status and description. It returns the subject's current value, which
     * is null when no effect was emitted.
     */
    private fun effectFor(status: String, description: String): WelcomeViewModel.Effect? =
        Backend(status, description).use {
            val viewModel = viewModel()
            viewModel.handleIntent(Intent())
            viewModel.getEventSubject().value
        }

    @Test
    fun versionStatusRoutesTheWelcomeScreen() {
        // A DEPRECATED status yields a Deprecated effect that carries the server's description
        // unchanged; WARN below does the same with Warning.
        val deprecated = effectFor("DEPRECATED", "Atualize o aplicativo")
        assertEquals("Atualize o aplicativo", (deprecated as WelcomeViewModel.Effect.Deprecated).description)

        val warning = effectFor("WARN", "Nova versão disponível")
        assertEquals("Nova versão disponível", (warning as WelcomeViewModel.Effect.Warning).description)

        // Accepted goes on to routing; without fingerprint hardware that is Proceed.
        assertTrue(effectFor("ACCEPTED", "") is WelcomeViewModel.Effect.Proceed)
    }

    @Test
    fun unreachableServerBecomesAServiceStatusError() {
        // No Backend is open here, so the request fails.
        val viewModel = viewModel()
        viewModel.handleIntent(Intent())

        // A failed request sets an error in the state and emits no effect.
        assertNotNull(viewModel.getCurrentState().serviceStatusError)
        assertEquals(null, viewModel.getEventSubject().value)
    }
}
