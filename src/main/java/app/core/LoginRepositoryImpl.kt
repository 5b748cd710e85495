package app.core

class LoginRepositoryImpl(
    private val globalSettings: GlobalSettingsPrefs,
    private val restApi: InvestorApi
) : LoginRepository {

    /**
     * The stored app secret is read on every login call and sent as the device header.
     */
    override fun login(loginRequest: LoginRequest) =
        restApi.login(globalSettings.getAppSecret(), loginRequest)
}
