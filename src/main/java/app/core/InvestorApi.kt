/*
 * Declares the app's REST endpoints for Retrofit, which builds the implementation from the
 * annotations. Each method's verb annotation and path constant give the request line, @Header
 * passes the Authorization or device-id value exactly as given, @Path fills the matching
 * {placeholder}, and @Body is serialized by the configured converter. Calls returning Completable
 * report only success or error, while Single and Maybe carry a decoded body. The private path
 * constants at the end are composed with string templates from shared prefixes, and since they
 * start with '/', Retrofit resolves them against the host root of the base URL.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.bank.Bank
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Several methods share one resolved path and differ only by verb, body or declared result type,
 * so the verb annotation, not the path, tells them apart.
 */
interface InvestorApi {

    @GET(VERSION_STATUS_URL)
    fun getVersionStatus(): Single<AppVersionStatusResponse>

    /**
     * Resolves to /investor-app-v5/terms/lgpd/status/, under the terms prefix rather than the
     * account-opening lgpd path used by the next calls.
     */
    @GET(LGPD_STATUS_URL)
    fun getLgpdStatus(
            @Header(AUTHORIZATION) token: String
    ): Single<GetLgpdStatusResponseBody>

    /**
     * This POST and getLGPDTerms share LGPD_URL; here the token travels both as the Authorization
     * header and inside an AuthToken body.
     */
    @POST(LGPD_URL)
    fun acceptLgpd(
            @Header(AUTHORIZATION) authToken: String,
            @Body body: AuthToken
    ): Completable

    @GET(LGPD_TOKEN_URL)
    fun getLgpdAccessToken(
            @Header(AUTHORIZATION) token: String
    ): Single<LgpdTokenResponse>

    @GET(LGPD_URL)
    fun getLGPDTerms(
            @Header(AUTHORIZATION) authToken: String
    ): Single<Term>

    /**
     * Posts to the bare register-device/ path with a body and no headers; registerDevice further
     * down extends the same prefix with the cpf segment.
     */
    @POST(VALIDATE_DEVICE_URL)
    fun registerDeviceRequest(
            @Body body: ValidationRegisterDeviceRequestBody
    ): Single<ValidateDeviceResponse>

    /**
     * Retrofit omits a header whose value is null, so a null deviceId sends the login with no
     * device-id header.
     */
    @POST(LOGIN_URL)
    fun login(
            @Header(DEVICE_ID) deviceId: String?,
            @Body loginRequest: LoginRequest
    ): Single<LoginResponse>

    /**
     * With a null token the request goes out with no Authorization header, as for every nullable
     * token parameter here.
     */
    @POST(LOGOUT_URL)
    fun logout(
            @Header(AUTHORIZATION) token: String?
    ): Completable

    /**
     * Sends no Authorization header and returns the same LoginResponse type as login.
     */
    @POST(CHANGE_PASSWORD_URL)
    fun changePassword(
            @Body newPasswordRequest: NewPasswordRequest
    ): Single<LoginResponse>

    @POST(REGISTER_FCM_TOKEN)
    fun registerFcmToken(
            @Header(AUTHORIZATION) token: String?,
            @Body fcmToken: RegisterFcmTokenRequest
    ): Completable

    /**
     * TERMS_URL is read here and accepted by acceptTerms, whose POST carries no body.
     */
    @GET(TERMS_URL)
    fun getTerms(
            @Header(AUTHORIZATION) token: String?
    ): Single<Term>

    /**
     * termType fills {term-type}, giving /investor-app-v5/terms/<termType>; acceptTermByType posts
     * to the same resolved path with a request body.
     */
    @GET(TERM_BY_TYPE_URL)
    fun getTermByType(
            @Header(AUTHORIZATION) token: String,
            @Path(TERM_TYPE) termType: String
    ): Single<Term>

    @POST(TERM_BY_TYPE_URL)
    fun acceptTermByType(
            @Header(AUTHORIZATION) token: String,
            @Path(TERM_TYPE) termType: String,
            @Body request: CustomAcceptAnyTermRequest
    ): Completable

    @POST(TERMS_URL)
    fun acceptTerms(
            @Header(AUTHORIZATION) token: String?
    ): Completable

    @GET(ALL_TERMS_URL)
    fun getAllTerms(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<TermItem>>

    @GET(EASY_DOWN_PAYMENT_TERMS_URL)
    fun getEasyDownPaymentTerms(
            @Header(AUTHORIZATION) token: String
    ): Single<Term>

    /**
     * GOALS_URL lists goals on GET and creates one on POST in createGoal.
     */
    @GET(GOALS_URL)
    fun getGoals(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<Goal>>

    @POST(GOALS_URL)
    fun createGoal(
            @Header(AUTHORIZATION) token: String,
            @Body goal: Goal
    ): Completable

    /**
     * goalsIds is inserted as one segment of /investor-app-v5/goals/{ids}, so the caller joins the
     * ids into that single string.
     */
    @DELETE(GOAL_IDS_URL)
    fun deleteGoals(
            @Header(AUTHORIZATION) token: String,
            @Path(IDS) goalsIds: String
    ): Completable

    @POST(INVESTMENT_URL)
    fun createInvestment(
            @Header(AUTHORIZATION) token: String?,
            @Body investment: InvestRequest
    ): Completable

    @GET(INVESTMENT_DASHBOARD)
    fun getInvestmentDashboard(
            @Header(AUTHORIZATION) token: String?
    ): Single<Dashboard>

    @GET(GOAL_CATEGORIES_URL)
    fun getGoalCategories(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<GoalCategory>>

    /**
     * Shares /investor-app-v5/goals/{goalId}/{stockNumbers} with removeStocksFromGoal; POST adds
     * and DELETE removes. For example goalId 7 with "123" gives /investor-app-v5/goals/7/123.
     */
    @POST(GOAL_STOCKS_URL)
    fun addStocksToGoal(
            @Header(AUTHORIZATION) token: String,
            @Path(GOAL_ID) goalId: Int,
            @Path(STOCK_NUMBER_S) deleteStockIds: String
    ): Completable

    @DELETE(GOAL_STOCKS_URL)
    fun removeStocksFromGoal(
            @Header(AUTHORIZATION) token: String,
            @Path(GOAL_ID) goalId: Int,
            @Path(STOCK_NUMBER_S) deleteStockIds: String
    ): Completable


    /**
     * PRODUCT_LIST and INVESTMENT_PRODUCT_LIST both resolve to
     * /investor-app-v5/investment/products, so this and getInvestmentProductList send the same GET
     * but decode different element types.
     */
    @GET(PRODUCT_LIST)
    fun getProducts(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<InvestmentProduct>>

    @GET(PRODUCTS_PROMOTION_URL)
    fun getProductsPromotion(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<InvestmentProduct>>

    /**
     * Opens the registration flow without an Authorization header and returns a ProcessResponse.
     */
    @POST(START_PROCESS_URL)
    fun startProcess(
            @Body startOpenAccountProcessRequest: StartOpenAccountProcessRequest
    ): Single<ProcessResponse>

    /**
     * validateToken and validateCustomerDataToken post to the same sms-token/validation path; this
     * one sends no Authorization header and decodes a ContinueProcessResponse, the other
     * authenticates and discards any body.
     */
    @POST(CODE_VALIDATION_URL)
    fun validateToken(@Body smsTokenValidation: SmsTokenRequest): Single<ContinueProcessResponse>

    @POST(CODE_VALIDATION_URL)
    fun validateCustomerDataToken(
            @Header(AUTHORIZATION) token: String,
            @Body smsTokenValidation: OpenAccountParams
    ): Completable

    /**
     * Same split as the validation pair: sendSms is unauthenticated with an SmsTokenRequest,
     * sendCustomerDataSms sends a token and OpenAccountParams to the same path.
     */
    @POST(CODE_URL)
    fun sendSms(@Body smsTokenValidation: SmsTokenRequest): Completable

    @POST(CODE_URL)
    fun sendCustomerDataSms(
            @Header(AUTHORIZATION) token: String,
            @Body smsTokenValidation: OpenAccountParams
    ): Completable

    /**
     * Unlike the other SMS senders, this decodes a response body, an SmsTokenResponse.
     */
    @POST(CADASTRAL_SMS_TOKEN_SEND_URL)
    fun sendCadastralDataSmsToken(
            @Header(AUTHORIZATION) token: String,
            @Body smsTokenValidation: UpdateCadastralSmsTokenRequest
    ): Single<SmsTokenResponse?>

    @POST(CADASTRAL_SMS_TOKEN_VALIDATION_URL)
    fun validateCadastralDataSmsToken(
            @Header(AUTHORIZATION) token: String,
            @Body smsTokenValidation: UpdateCadastralSmsTokenRequest
    ): Completable

    @GET(CIVIL_OCCUPATIONS)
    fun getCivilOccupations(
            @Header(AUTHORIZATION) token: String
    ): Single<List<OccupationItem>>

    @GET(STATES)
    fun getStates(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<BrazilState>>

    @GET(CITIES)
    fun getCitiesByState(
            @Header(AUTHORIZATION) token: String, @Path(STATE_UF) uf: String
    ): Single<List<City>>

    /**
     * The literal "zipCode" must match the {zipCode} placeholder in ZIP_CODE_CONSULT; it equals
     * ZIP_CODE used by getCadastralDataZipCode.
     */
    @GET(ZIP_CODE_CONSULT)
    fun getZipCodConsult(
            @Header(AUTHORIZATION) token: String, @Path("zipCode") cep: String
    ): Single<Address>

    @GET(PERSON)
    fun getPerson(
            @Header(AUTHORIZATION) token: String
    ): Single<CustomerRegistration>

    @POST(SEND_DOCUMENT)
    @Multipart
    fun sendDocuments(
            @Header(AUTHORIZATION) token: String,
            @Part front: MultipartBody.Part,
            @Part back: MultipartBody.Part
    ): Completable

    @GET(CONTRACT)
    fun getContract(
            @Header(AUTHORIZATION) token: String
    ): Single<Contract>

    @POST(EMAIL_VALIDATION)
    fun validateEmail(
            @Header(AUTHORIZATION) token: String,
            @Body startOpenAccountEmailValidation: EmailRequest
    ): Completable

    @POST(END_PROCESS)
    fun endProcess(
            @Header(AUTHORIZATION) token: String
    ): Completable

    @GET(COUNTRY)
    fun getCountry(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<Country>>

    /**
     * PROMOTIONAL_CODES_URL returns the terms on GET and accepts them on POST in
     * acceptPromotionalCodeTerms, which has no body.
     */
    @GET(PROMOTIONAL_CODES_URL)
    fun getPromotionalCodeTerms(
            @Header(AUTHORIZATION) token: String
    ): Single<Term>

    @POST(PROMOTIONAL_CODES_URL)
    fun acceptPromotionalCodeTerms(
            @Header(AUTHORIZATION) token: String
    ): Completable

    @GET(COUPONS_URL)
    fun getCoupons(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<PromotionalCode>>

    /**
     * code fills {code} in /investor-app-v5/coupons/activate/{code}; the POST has no body.
     */
    @POST(COUPON_ACTIVATE_URL)
    fun activateCoupon(
            @Header(AUTHORIZATION) token: String,
            @Path(CODE) code: String
    ): Completable

    /**
     * A GET returning Completable: any body is dropped and the outcome is only whether the HTTP
     * status was successful, a non-2xx status arriving as an error.
     */
    @GET(COUPON_ACTIVATION_STATUS_URL)
    fun getCouponActivationStatus(
            @Header(AUTHORIZATION) token: String
    ): Completable

    @GET(COUPON_PERCENTAGE_INFO_URL)
    fun getCouponPercentage(
            @Header(AUTHORIZATION) token: String
    ): Single<BonusPercentageResponse>

    @GET(SUITABILITY_PROFILE_URL)
    fun getSuitabilityProfile(
            @Header(AUTHORIZATION) token: String?
    ): Single<InvestorProfile>

    @GET(SUITABILITY_QUESTIONS_URL)
    fun getSuitabilityQuestions(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<SuitabilityQuestion>>

    /**
     * Posts the answers and decodes the resulting InvestorProfile, the same type
     * getSuitabilityProfile reads.
     */
    @POST(SUITABILITY_RESPONSE_URL)
    fun submitSuitabilityResponse(
            @Header(AUTHORIZATION) token: String?,
            @Body options: SuitabilityAnswersRequest
    ): Single<InvestorProfile>

    /**
     * recoverPassword posts to forgot-password/ with a body, while forgotPassword appends the cpf
     * to that path and sends no body.
     */
    @POST(FORGOT_PASSWORD_URL)
    fun recoverPassword(
            @Body recoverPasswordValidationRequest: RecoverPasswordValidationRequest
    ): Completable

    @POST(FORGOT_PASSWORD_CPF_URL)
    fun forgotPassword(
            @Path(CPF) cpf: String
    ): Single<TransferRegistrationResult>

    @GET(STAGGERED_RATES_URL + DATE)
    fun getStaggeredRatesNullable(
            @Header(AUTHORIZATION) token: String,
            @Path("date") date: String?
    ): Single<ArrayList<StaggeredRatesResponse>>

    @GET(INVESTMENT_PRODUCT_LIST)
    fun getInvestmentProductList(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<SimulationProduct>>

    /**
     * TRANSFER_TOKEN_GENERATE and TRANSFER share the transfer/ prefix; the token call decodes a
     * TransferRegistrationResult, createTransfer only succeeds or fails.
     */
    @POST(TRANSFER_TOKEN_GENERATE)
    fun createRegisterTransferToken(
            @Header(AUTHORIZATION) token: String?,
            @Body requestTransferRequest: RegisterTransferRequest
    ): Single<TransferRegistrationResult>

    @POST(TRANSFER)
    fun createTransfer(
            @Header(AUTHORIZATION) token: String?,
            @Body transferRequest: TransferRequest
    ): Completable

    /**
     * GET_REDEMPTIONS and REQUEST_REDEMPTION differ only by a trailing slash; the list is read
     * without it and requestRedeem posts with it.
     */
    @GET(GET_REDEMPTIONS)
    fun getRedemptions(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<RedeemableInvestment>>

    @POST(SIMULATE_REDEEM)
    fun simulateRedeem(
            @Header(AUTHORIZATION) token: String?,
            @Body body: SimulateRedeem
    ): Single<RedeemSimulation>

    @POST(REQUEST_REDEMPTION)
    fun requestRedeem(
            @Header(AUTHORIZATION) token: String?,
            @Body body: RedeemInvestmentRequest
    ): Single<RedeemInvestmentResponse>

    @GET(SIMULATOR_FEES)
    fun getSimulatorFees(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<ServiceFee>>

    /**
     * FAVORED_BANK_ACCOUNT serves three verbs: POST here adds an account, GET in
     * getFavoredBankAccounts lists them, and DELETE in deleteFavoredBankAccount removes one.
     */
    @POST(FAVORED_BANK_ACCOUNT)
    fun addFavoredBankAccount(
            @Header(AUTHORIZATION) token: String?,
            @Body bankAccount: RegisterBankAccount
    ): Completable


    @GET(BANKS_URL)
    fun getBanks(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<Bank>>

    @GET(GET_FAVORED_BANK_ACCOUNTS)
    fun getFavoredBankAccounts(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<BankAccount>>

    /**
     * REDEMPTION_REASON_URL lists reasons on GET and records the chosen one on POST in
     * submitRedemptionReason.
     */
    @GET(REDEMPTION_REASON_URL)
    fun getRedemptionReasons(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<RedemptionReason>>

    @POST(REDEMPTION_REASON_URL)
    fun submitRedemptionReason(
            @Header(AUTHORIZATION) token: String,
            @Body body: RedemptionReasonRequest
    ): Completable

    /**
     * ids fills the single segment of /investor-app-v5/notification/{ids}.
     */
    @DELETE(NOTIFICATION_IDS_URL)
    fun deleteNotifications(
            @Header(AUTHORIZATION) token: String?,
            @Path(IDS) ids: String
    ): Completable

    @HTTP(method = "DELETE", path = FAVORED_BANK_ACCOUNT, hasBody = true)
    fun deleteFavoredBankAccount(
            @Header(AUTHORIZATION) token: String?,
            @Body bankAccount: BankAccount
    ): Completable

    /**
     * Resolves to /investor-app-v5/notification/{page}/; page 2 gives
     * /investor-app-v5/notification/2/.
     */
    @GET(NOTIFICATION + PAGE)
    fun getNotifications(
            @Header(AUTHORIZATION) token: String?,
            @Path("page") page: Int
    ): Single<ArrayList<Notification>>

    @POST(FINANCIAL_REPORT_EMAIL)
    fun sendEmailContact(
            @Header(AUTHORIZATION) token: String?,
            @Body body: SendEmailRequest
    ): Completable

    /**
     * days and type become query parameters and Retrofit skips a null query value, so periodOfDays
     * 30 with a null type requests /investor-app-v5/receipts/vouchers?days=30.
     */
    @GET(VOUCHERS)
    fun getVouchers(
            @Header(AUTHORIZATION) token: String?,
            @Query("days") periodOfDays: Int,
            @Query("type") type: String?
    ): Single<ArrayList<Voucher>>

    /**
     * Here the day count is a path segment: 30 gives
     * /investor-app-v5/receipts/account-statement/30/.
     */
    @GET(ACCOUNT_STATEMENT)
    fun getAccountStatement(
            @Header(AUTHORIZATION) token: String?,
            @Path("days") periodOfDays: Int
    ): Single<ArrayList<Receipt>>

    @GET(FINANCIAL_INCOME_REPORT)
    @Streaming
    fun getFinancialIncomePdf(
            @Header(AUTHORIZATION) token: String
    ): Single<ResponseBody>

    @GET(CONSOLIDATED_WALLET_PROGRESS)
    fun getWalletProgress(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<ConsolidatedWallerProgress>>

    @GET(IDENTIFIER_URL)
    fun getIdentifier(
            @Header(AUTHORIZATION) token: String
    ): Single<UserCodeResponseBody>

    @GET(GENERAL_FAQ_URL)
    fun getFaq(
            @Header(AUTHORIZATION) token: String?
    ): Single<ArrayList<FaqTheme>>

    @POST(ACCOUNT_CLOSE_SOLICITATION)
    fun accountCloseSolicitation(
            @Header(AUTHORIZATION) token: String
    ): Completable

    /**
     * Posts the full CustomerRegistration to customer-data/save-process;
     * validateCadastralUpdateProcess then posts to customer-data/validate-process.
     */
    @POST(UPDATE_PROFILE)
    fun updateCadastralData(
            @Header(AUTHORIZATION) token: String,
            @Body person: CustomerRegistration
    ): Single<SaveCadastralProcessResponse?>

    @POST(VALIDATE_CADASTRAL_UPDATE_PROCESS)
    fun validateCadastralUpdateProcess(
            @Header(AUTHORIZATION) token: String,
            @Body validateProcess: ValidateCadastralUpdateProcessRequest
    ): Completable

    /**
     * getCustomerData sends the same GET; this one's value is typed nullable.
     */
    @GET(INVESTOR_INFO)
    fun getInvestorInfo(
            @Header(AUTHORIZATION) token: String
    ): Single<CustomerRegistration?>

    @GET(INVESTOR_INFO)
    fun getCustomerData(
            @Header(AUTHORIZATION) token: String
    ): Single<CustomerRegistration>

    @GET(CADASTRAL_DATA_STATUS)
    fun getCadastralDataStatus(
            @Header(AUTHORIZATION) token: String
    ): Single<CadastralDataStatusResponse?>

    @POST(SAVE_PROCESS)
    fun saveUpdatingProcess(
            @Header(AUTHORIZATION) token: String,
            @Body saveProcess: CustomerRegistration?
    ): Single<CustomerRegistration>

    /**
     * getCitiesByState, getCivilOccupations and getZipCodConsult hit the same registration paths
     * as the three getCadastralData calls here, which differ only in declared nullability and
     * parameter spelling.
     */
    @GET(CITIES)
    fun getCadastralDataCities(
            @Header(AUTHORIZATION) token: String,
            @Path(STATE_UF) uf: String
    ): Single<List<City>>

    @GET(CIVIL_OCCUPATIONS)
    fun getCadastralDataCivilOccupations(
            @Header(AUTHORIZATION) token: String
    ): Single<List<OccupationItem>?>

    @GET(ZIP_CODE_CONSULT)
    fun getCadastralDataZipCode(
            @Header(AUTHORIZATION) token: String,
            @Path(ZIP_CODE) cep: String
    ): Single<Address?>

    /**
     * AUTO_INVESTMENT accepts the term on POST with a body and returns it on GET in
     * getAutoInvestmentTerm.
     */
    @POST(AUTO_INVESTMENT)
    fun acceptAutoInvestmentTerm(
            @Header(AUTHORIZATION) token: String?,
            @Body body: AcceptAutoInvestmentRequest
    ): Completable

    @GET(AUTO_INVESTMENT)
    fun getAutoInvestmentTerm(
            @Header(AUTHORIZATION) token: String?
    ): Single<Term>

    /**
     * PROMOTIONAL_CODE_INFLUENCER_URL returns the terms on GET and accepts them on POST with no
     * body.
     */
    @GET(PROMOTIONAL_CODE_INFLUENCER_URL)
    fun getInfluencerTerms(
            @Header(AUTHORIZATION) token: String?
    ): Single<Term>

    @POST(PROMOTIONAL_CODE_INFLUENCER_URL)
    fun acceptInfluencerTerms(
            @Header(AUTHORIZATION) token: String
    ): Completable

    /**
     * cpf fills /investor-app-v5/auth/register-device/{cpf}; a null deviceId omits the device-id
     * header.
     */
    @POST(REGISTER_DEVICE)
    fun registerDevice(
            @Header(DEVICE_ID) deviceId: String?,
            @Path(CPF) cpf: String
    ): Single<RegisterDeviceStartProcessResponse>

    /**
     * Programa carro easy
     */

    @GET(IS_ACTIVE)
    fun isActiveProgramCarEasy(
            @Header(AUTHORIZATION) token: String
    ): Single<EasyCarUserStatusResponseBody>

    /**
     * REDEEM and INVEST each back two calls: POST here and in investCar perform the action, GET in
     * getRedeemCar and getInvestCar read the current data.
     */
    @POST(REDEEM)
    fun redeemCar(
            @Header(AUTHORIZATION) token: String
    ): Completable

    @POST(INVEST)
    fun investCar(
            @Header(AUTHORIZATION) token: String,
            @Body body: EasyCarPayActiveParcelRequestBody
    ): Completable

    /**
     * The only Maybe-returning call in the interface.
     */
    @GET(REDEEM)
    fun getRedeemCar(
            @Header(AUTHORIZATION) token: String
    ): Maybe<EasyCarRedeemSimulationResponse>

    @GET(MONTHS)
    fun getMonth(
            @Header(AUTHORIZATION) token: String
    ): Single<EasyCarMonthsResponse>

    @GET(SEE_ALERT)
    fun seeAlert(
            @Header(AUTHORIZATION) token: String
    ): Single<EasyCarShowParcelAlertResponseBody>

    @GET(INVEST)
    fun getInvestCar(
            @Header(AUTHORIZATION) token: String
    ): Single<EasyCarInvestmentProductResponseBody>

    @GET(FAQ)
    fun setFaq(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<FaqItem>>

    @GET(STATUS)
    fun getStatusCar(
            @Header(AUTHORIZATION) token: String
    ): Single<RegistrationStatus>

    /**
     * code fills {dealershipCode} in the seller path.
     */
    @GET(DELIER)
    fun getDelier(
            @Header(AUTHORIZATION) token: String,
            @Path("dealershipCode") code: String
    ): Single<RegistrationResponse>

    @GET(DASHBOARD)
    fun getDashboard(
            @Header(AUTHORIZATION) token: String
    ): Single<CarDashboardResponse>

    @GET(CHARACTERISTIC)
    fun getCharacteristics(
            @Header(AUTHORIZATION) token: String
    ): Single<ArrayList<EasyDownPaymentOption>>

    /**
     * modelId and deadline fill {modelId} and {months}: modelId 12 with deadline 24 gives
     * /investor-app-v5/easy-down-payment/gifts/12/24.
     */
    @GET(GIFTS)
    fun getGifts(
            @Header(AUTHORIZATION) token: String,
            @Path("modelId") modelId: Long,
            @Path("months") deadline: Int
    ): Single<ArrayList<Gift>>

    /**
     * Posts to the bare easy-down-payment prefix that the other program paths extend.
     */
    @POST(CREATE_PROGRAM)
    fun createProgram(
            @Header(AUTHORIZATION) token: String,
            @Body body: EasyCarProgramSetupRequestBody
    ): Completable

}

private const val AUTHORIZATION = "Authorization"
private const val DEVICE_ID = "device-id"
private const val CPF = "cpf"
private const val STATE_UF = "stateUf"
private const val ZIP_CODE = "zipCode"
private const val IDS = "ids"
private const val GOAL_ID = "goalId"
private const val STOCK_NUMBER_S = "stockNumbers"
/**
 * A placeholder fragment, not a path: appended to STAGGERED_RATES_URL it forms
 * .../staggered-rates/{date}.
 */
private const val DATE = "{date}"

private const val LOGIN_URL = "/investor-app-v5/auth"
private const val LOGOUT_URL = "/investor-app-v5/auth/logout/"
private const val CHANGE_PASSWORD_URL = "/investor-app-v5/auth/change-password"
private const val LGPD_TOKEN_URL = "/investor-app-v5/auth/lgpd-access-token"
private const val FINANCIAL_REPORT_EMAIL = "/investor-app-v5/email-contact"
private const val SEND_DOCUMENT = "/account-opening-v1/registration/send-document"
/**
 * Its {zipCode} segment is filled by both zip code lookups.
 */
private const val ZIP_CODE_CONSULT = "/account-opening-v1/registration/zip-code-consult/{zipCode}/"
private const val CITIES = "/account-opening-v1/registration/cities/{stateUf}/"
private const val STATES = "/account-opening-v1/registration/states"
private const val EMAIL_VALIDATION = "/account-opening-v1/registration/email-validation"
private const val CONTRACT = "/account-opening-v1/registration/contract"
private const val END_PROCESS = "/account-opening-v1/registration/end-process"
private const val PERSON = "/account-opening-v1/registration/person"
private const val SAVE_PROCESS = "/account-opening-v1/registration/save-process"
private const val CIVIL_OCCUPATIONS = "/account-opening-v1/registration/occupations"
private const val CODE = "code"
private const val COUNTRY = "/account-opening-v1/registration/countries"
private const val CODE_URL = "/account-opening-v1/registration/sms-token/send"
private const val FORGOT_PASSWORD_URL = "/investor-app-v5/auth/forgot-password/"
/**
 * Inside a template {$CPF} keeps the braces around the key's value, producing
 * /investor-app-v5/auth/forgot-password/{cpf}.
 */
private const val FORGOT_PASSWORD_CPF_URL = "$FORGOT_PASSWORD_URL{$CPF}"
private const val CODE_VALIDATION_URL = "/account-opening-v1/registration/sms-token/validation"
private const val START_PROCESS_URL = "/account-opening-v1/registration/start-process"
private const val LGPD_URL = "/account-opening-v1/registration/lgpd"
private const val TERMS_URL = "/investor-app-v5/terms"
private const val ALL_TERMS_URL = "/investor-app-v5/terms/all"
private const val TERM_BY_TYPE_URL = "/investor-app-v5/terms/{term-type}"
private const val TERM_TYPE = "term-type"
/**
 * Resolves to /investor-app-v5/terms/lgpd/status/.
 */
private const val LGPD_STATUS_URL = "$TERMS_URL/lgpd/status/"
private const val EASY_DOWN_PAYMENT_TERMS_URL = "$TERMS_URL/easy-down-payment"
private const val PRODUCT_LIST = "/investor-app-v5/investment/products"
private const val PRODUCTS_PROMOTION_URL = "/investor-app-v5/investment/products-promotion"
private const val GOALS_URL = "/investor-app-v5/goals"
private const val GOAL_CATEGORIES_URL = "$GOALS_URL/categories"
/**
 * Used only to build GOAL_STOCKS_URL, which resolves to
 * /investor-app-v5/goals/{goalId}/{stockNumbers}.
 */
private const val GOALS_ADD_URL = "$GOALS_URL/"
/**
 * Resolves to /investor-app-v5/goals/{ids}.
 */
private const val GOAL_IDS_URL = "$GOALS_URL/{$IDS}"
private const val GOAL_STOCKS_URL = "${GOALS_ADD_URL}{$GOAL_ID}/{$STOCK_NUMBER_S}"

private const val INVESTMENT_URL = "/investor-app-v5/investment"
/**
 * Same string as PRODUCT_LIST.
 */
private const val INVESTMENT_PRODUCT_LIST = "$INVESTMENT_URL/products"
private const val INVESTMENT_DASHBOARD = "$INVESTMENT_URL/dashboard"
/**
 * The trailing slash makes the appended {date} a separate path segment.
 */
private const val STAGGERED_RATES_URL = "$INVESTMENT_URL/staggered-rates/"
private const val SIMULATOR_FEES = "$INVESTMENT_URL/simulator-fees"
private const val CONSOLIDATED_WALLET_PROGRESS = "$INVESTMENT_URL/wallet-progress"
private const val AUTO_INVESTMENT = "$TERMS_URL/auto-investment"
private const val PROMOTIONAL_CODE_INFLUENCER_URL = "$TERMS_URL/promotional-codes/influencer"

private const val RECEIPTS_URL = "/investor-app-v5/receipts"
private const val VOUCHERS = "$RECEIPTS_URL/vouchers"
private const val ACCOUNT_STATEMENT = "$RECEIPTS_URL/account-statement/{days}/"
private const val FINANCIAL_INCOME_REPORT = "/investor-app-v5/financial-income-report/pdf"

private const val VALIDATE_CADASTRAL_UPDATE_PROCESS = "/investor-app-v5/customer-data/validate-process"
private const val UPDATE_PROFILE = "/investor-app-v5/customer-data/save-process"
private const val ACCOUNT_CLOSE_SOLICITATION = "/investor-app-v5/account/close"
private const val IDENTIFIER_URL = "/investor-app-v5/indicate"
private const val GENERAL_FAQ_URL = "/investor-app-v5/faq"
private const val NOTIFICATION = "/investor-app-v5/notification/"
/**
 * Resolves to /investor-app-v5/notification/{ids}.
 */
private const val NOTIFICATION_IDS_URL = "${NOTIFICATION}{$IDS}"
private const val PAGE = "{page}/"

private const val COUPONS_URL = "/investor-app-v5/coupons"
/**
 * Resolves to /investor-app-v5/coupons/activate/{code}.
 */
private const val COUPON_ACTIVATE_URL = "/investor-app-v5/coupons/activate/{$CODE}"
private const val SUITABILITY_PROFILE_URL = "/investor-app-v5/suitability/profile"
private const val SUITABILITY_QUESTIONS_URL = "/investor-app-v5/suitability/questions"
private const val SUITABILITY_RESPONSE_URL = "/investor-app-v5/suitability/response"
private const val COUPON_ACTIVATION_STATUS_URL = "/investor-app-v5/coupons/activation-status"
private const val COUPON_PERCENTAGE_INFO_URL = "/investor-app-v5/coupons/percentage"
private const val INVESTOR_INFO = "/investor-app-v5/customer-data"
private const val CADASTRAL_DATA_STATUS = "/investor-app-v5/customer-data/status"
private const val CADASTRAL_SMS_TOKEN_SEND_URL = "/investor-app-v5/customer-data/sms-token/send"
private const val CADASTRAL_SMS_TOKEN_VALIDATION_URL = "/investor-app-v5/customer-data/sms-token/validation"

private const val PROMOTIONAL_CODES_URL = "$TERMS_URL/promotional-codes"
private const val REDEMPTION_REASON_URL = "/investor-app-v5/redeem/reason-redemption"
private const val TRANSFER = "/investor-app-v5/transfer/"
/**
 * TRANSFER ends with a slash, so this resolves to /investor-app-v5/transfer/token-generate.
 */
private const val TRANSFER_TOKEN_GENERATE = "${TRANSFER}token-generate"

private const val VALIDATE_DEVICE_URL = "/investor-app-v5/auth/register-device/"
/**
 * Resolves to /investor-app-v5/auth/register-device/{cpf}.
 */
private const val REGISTER_DEVICE = "/investor-app-v5/auth/register-device/{$CPF}"

private const val VERSION_STATUS_URL = "/investor-app-v5/version-status"


private const val REDEEM = "/investor-app-v5/easy-down-payment/redeem"
private const val INVEST = "/investor-app-v5/easy-down-payment/invest"
private const val IS_ACTIVE = "/investor-app-v5/easy-down-payment/status"
private const val MONTHS = "/investor-app-v5/easy-down-payment/months"
private const val SEE_ALERT = "/investor-app-v5/easy-down-payment/show-alert"
private const val FAQ = "/investor-app-v5/easy-down-payment/faq"
private const val STATUS = "/investor-app-v5/easy-down-payment/registration-status"
private const val DELIER = "/investor-app-v5/easy-down-payment/seller/{dealershipCode}"
private const val DASHBOARD = "/investor-app-v5/easy-down-payment/dashboard"
private const val CHARACTERISTIC = "/investor-app-v5/easy-down-payment/options"
private const val GIFTS = "/investor-app-v5/easy-down-payment/gifts/{modelId}/{months}"
private const val FAVORED_BANK_ACCOUNT = "/investor-app-v5/transfer/favored"
private const val SIMULATE_REDEEM = "/investor-app-v5/redeem/simulate"
private const val REQUEST_REDEMPTION = "/investor-app-v5/redeem/"
private const val BANKS_URL = "/investor-app-v5/transfer/banks"
/**
 * Alias of FAVORED_BANK_ACCOUNT, so listing and adding accounts share a path.
 */
private const val GET_FAVORED_BANK_ACCOUNTS = FAVORED_BANK_ACCOUNT
private const val GET_REDEMPTIONS = "/investor-app-v5/redeem"
private const val NOTIFICATION_FCM_TOKEN_URL = "/investor-app-v5/notification/fcm-token"
/**
 * Alias of NOTIFICATION_FCM_TOKEN_URL.
 */
private const val REGISTER_FCM_TOKEN = NOTIFICATION_FCM_TOKEN_URL
/**
 * Base of the easy-down-payment paths above, written out in full.
 */
private const val CREATE_PROGRAM = "/investor-app-v5/easy-down-payment"
