package app.core

import io.reactivex.Single

/**
 * Each method forwards to exactly one InvestorApi call; the method names differ from the endpoint
 * names, so use the mapping here.
 */
class AuthRepositoryImpl(private val restApi: InvestorApi) : AuthRepository {

    override fun getAccount(token: String) = restApi.getEasyDownPaymentDashboard(token)

    override fun deleteAccount(token: String) = restApi.requestEasyDownPaymentRedeem(token)

    override fun getPortfolio(token: String) = restApi.getEasyDownPaymentFaq(token)

    override fun getStatement(token: String) = restApi.getEasyDownPaymentAlert(token);

    /**
     * The token is pulled from the body and passed separately, while the whole body, token
     * included, is also sent.
     */
    override fun saveRequest(requestBody: EasyCarPayActiveParcelRequestBody) = restApi.investEasyDownPayment(requestBody.token, requestBody)

    override fun getDeadlineData(request: GiftsPathRequestBody) =
        restApi.getEasyDownPaymentGifts(
            token = request.token,
            modelVersionId = request.modelVersionId,
            deadline = request.deadline,
        )

    override fun getTokenData(params: EasyCarTermRequestBody) = restApi.getEasyDownPaymentTerms(params.token)

    override fun getSession(token: String) = restApi.getEasyDownPaymentMonths(token)

    override fun getProfile(token: String) = restApi.getEasyDownPaymentOptions(token)

    override fun findPending(token: String) = restApi.getEasyDownPaymentRedeem(token)

    override fun verifyCode(request: ValidateDealershipCodeRequestBody) = restApi.getSeller(request.token, request.code)

    /**
     * Declared as Single<*>, unlike the inferred return types of the other methods.
     */
    override fun getSettings(token: String): Single<*> = restApi.getEasyDownPaymentRegistrationStatus(token)

    override fun updateRequest(params: EasyCarProgramSetupRequestBody) = restApi.createEasyDownPayment(params.token, params)

    override fun getHistory(token: String) = restApi.getEasyDownPaymentStatus(token)

    override fun getNotifications(token: String) = restApi.getEasyDownPaymentInvest(token)

}
