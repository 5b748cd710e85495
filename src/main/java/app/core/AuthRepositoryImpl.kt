/*
 * Implements AuthRepository by forwarding each call straight to the InvestorApi client, passing
 * the token, and for some calls a request body, without caching, retries or state of its own. The
 * return types are inferred from restApi except in findByToken, so callers get whatever the
 * matching restApi method returns.
 */
package app.core

import io.reactivex.Single

class AuthRepositoryImpl(private val restApi: InvestorApi) : AuthRepository {

    override fun fetchByToken(token: String) = restApi.getDashboard(token)

    override fun deleteByToken(token: String) = restApi.redeemCar(token)

    override fun getByToken(token: String) = restApi.setFaq(token)

    override fun fetchAccountByToken(token: String) = restApi.seeAlert(token);

    /**
     * The token is passed both as a separate argument and inside the body, which is sent
     * unchanged.
     */
    override fun uploadBody(requestBody: EasyCarPayActiveParcelRequestBody) = restApi.investCar(requestBody.token, requestBody)

    /**
     * Named arguments map modelVersionId to the API's modelId parameter, and token and deadline
     * pass through as they are.
     */
    override fun submitRequest(request: GiftsPathRequestBody) =
        restApi.getGifts(
            token = request.token,
            modelId = request.modelVersionId,
            deadline = request.deadline,
        )

    /**
     * Only params.token reaches the API, and the other fields of params are ignored here.
     */
    override fun loadWithRequest(params: EasyCarTermRequestBody) = restApi.getEasyDownPaymentTerms(params.token)

    override fun loadByToken(token: String) = restApi.getMonth(token)

    override fun loadFromParams(token: String) = restApi.getCharacteristics(token)

    override fun fetchMaybeByToken(token: String) = restApi.getRedeemCar(token)

    /**
     * Both the token and the dealership code taken from the request body are passed as separate
     * arguments.
     */
    override fun fetchWithParams(request: ValidateDealershipCodeRequestBody) = restApi.getDelier(request.token, request.code)

    /**
     * The explicit Single<*> return type hides the element type from callers.
     */
    override fun findByToken(token: String): Single<*> = restApi.getStatusCar(token)

    override fun submitOrder(params: EasyCarProgramSetupRequestBody) = restApi.createProgram(params.token, params)

    override fun fetchSummaryByToken(token: String) = restApi.isActiveProgramCarEasy(token)

    override fun fetchWithToken(token: String) = restApi.getInvestCar(token)

}
