package app.core

class LoginRepositoryImpl(
    private val globalSettings: GlobalSettingsPrefs,
    private val restApi: InvestorApi
) : LoginRepository {

    /**
     * The global request header is read on every login call and sent with the request.
     */
    override fun login(loginRequest: LoginRequest) =
        restApi.login(globalSettings.getRequestHeader(), loginRequest)
}
