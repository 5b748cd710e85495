/*
 * Serves cadastral data by handing each call to the REST API; the status lookup also sends the app
 * secret from global settings with the CPF.
 */
package app.core

import io.reactivex.Single

class CadastralRemoteSource(
        private val globalSettings: GlobalSettingsPrefs,
        private val restApi: InvestorApi
) : CadastralRemoteDataSource {

    override fun fetchCadastralStatus(cpf: String): Single<*> =
            restApi.registerDevice(globalSettings.getAppSecret(), cpf)

    override fun submitCadastral(body: ValidationRegisterDeviceRequestBody): Single<*> =
            restApi.registerDeviceRequest(body)
}
