/*
 * Only provideLocalStartProcessDataSource builds an object; every other provider returns its
 * argument as the requested interface, so the graph constructs that class and its users see only
 * the interface type. AuthTokenFactory.provide calls the last provider with the Application and
 * null-checks the result before injection.
 */
package app.core

import android.content.Context

/**
 * The application component's module of bindings: each provider hands out the implementation the
 * graph builds under the interface its users ask for, unchanged.
 */
class AppModule {

    /**
     * The binding goes by parameter type, not by name: here AuthRemoteSource is what every
     * DataRepository user receives. Changing a parameter type changes the class handed to all
     * users of that interface.
     */
    fun provideDataRepository(dataSource: AuthRemoteSource): DataRepository = dataSource

    fun provideLocalDashboardDataSource(dataSource: DashboardStore): LocalDashboardDataSource = dataSource

    fun provideSimulatorContract(simulator: InvestmentSimulator): SimulatorContract = simulator

    fun provideRemoteCadastralUpdateDataSource(dataSource: RemoteCadastralUpdateDataSourceImpl): RemoteCadastralUpdateDataSource =
        dataSource

    fun provideCadastralForm(session: CadastralSession): CadastralForm = session

    fun provideRemoteInvestmentsDataSource(dataSource: RestApiAuthRepository): RemoteInvestmentsDataSource = dataSource

    fun provideLocalInvestmentsAuxDataSource(dataSource: LocalInvestmentsAuxDataSourceImpl): LocalInvestmentsAuxDataSource =
        dataSource

    /**
     * TokenLocalDataSource is served by RestAuthRepository, a class whose name differs from the
     * interface, so search by type when tracing token storage.
     */
    fun provideTokenLocalDataSource(dataSource: RestAuthRepository): TokenLocalDataSource = dataSource

    fun provideLoginRepository(repository: LoginRepositoryImpl): LoginRepository = repository

    fun providePasswordRepository(repository: PasswordRepositoryImpl): PasswordRepository = repository

    fun provideProductDataSource(dataSource: ApiDataSource): ProductDataSource = dataSource

    fun provideDocumentDataSource(dataSource: RemoteDataSource): DocumentDataSource = dataSource

    fun provideRemoteSuitabilityDataSource(dataSource: RestApiDataSource): RemoteSuitabilityDataSource = dataSource

    fun provideInvestmentDataSource(dataSource: InvestmentDataSourceImpl): InvestmentDataSource = dataSource

    fun provideReportRepository(repository: ReportPeriodRepository): ReportRepository = repository

    /**
     * RestAuthDataSource and RestAuthDataSource2 are distinct classes bound to different
     * interfaces. Swapping them moves product loading and token calls to the other class.
     */
    fun provideAuthRemoteDataSource(dataSource: RestAuthDataSource): AuthRemoteDataSource = dataSource

    fun provideRemoteAccountDataSource(dataSource: TransferAccountRepository): RemoteAccountDataSource = dataSource

    fun provideNotificationDataSource(dataSource: RestApiAdapter): NotificationDataSource = dataSource

    fun provideRedeemDataSource(dataSource: RedeemRestDataSource): RedeemDataSource = dataSource

    fun provideContactDataSource(dataSource: EmailRemoteDataSource): ContactDataSource = dataSource

    fun providePushTokenStatus(checker: PushTokenStatusChecker): PushTokenStatus = checker

    fun provideOptionsProvider(options: SelectionOptions): OptionsProvider = options

    fun providePromotionalCodeDataSource(dataSource: RemotePromotionalCodeDataSourceImpl): PromotionalCodeDataSource = dataSource

    fun provideTokenRemoteDataSource(dataSource: RestAuthDataSource2): TokenRemoteDataSource = dataSource

    fun provideRecoverPasswordDataSource(dataSource: RecoverPasswordRemoteDataSource): RecoverPasswordDataSource = dataSource

    fun provideFcmTokenDataSource(dataSource: FcmTokenRegistrar): FcmTokenDataSource = dataSource

    /**
     * This creates a new LocalStartProcessDataSourceImpl on every call from the Context passed in.
     * AuthTokenFactory supplies the Application here.
     */
    fun provideLocalStartProcessDataSource(context: Context): LocalStartProcessDataSource =
        LocalStartProcessDataSourceImpl(context)
}
