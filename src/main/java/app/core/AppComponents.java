package app.core;

import android.app.Activity;

import com.google.gson.Gson;
import com.allato.rci.rciinvestidor.App;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds the component classes as static nested types. Because it is abstract, AppComponents itself
 * cannot be instantiated.
 */
public abstract class AppComponents {

  /**
   * Collects the two owners a ViewModelComponent needs. The application and retained components
   * are fixed by the constructor and shared by every component this builder builds.
   */
  public static final class ViewModelComponentBuilder implements ViewModelSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public androidx.lifecycle.m lifecycleOwner;

    public SavedStateOwner savedStateOwner;

    public ViewModelComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder setLifecycleOwner(androidx.lifecycle.m lifecycleOwner) {
      // Null is rejected here at the setter, so the error points at the caller that passed it
      // rather than at build().
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setSavedState(SavedStateOwner savedState) {
      this.savedStateOwner = Preconditions.checkNotNull(savedState);
      return this;
    }

    @Override
    public BaseListenerAdapter build() {
      // build() fails unless setLifecycleOwner and setSavedState were both called first. Each
      // build() makes a new ViewModelComponent, so one builder can yield several components that
      // share the same parents and owners.
      Preconditions.checkBuilderRequirement(lifecycleOwner, androidx.lifecycle.m.class);
      Preconditions.checkBuilderRequirement(savedStateOwner, SavedStateOwner.class);
      return new ViewModelComponent(appComponent, activityRetainedComponent, lifecycleOwner, savedStateOwner);
    }
  }

  /**
   * Collects the Activity an ActivityComponentImpl needs. The application and retained components
   * come fixed from the constructor.
   */
  public static final class ActivityComponentBuilder implements ActivitySubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public Activity activity;

    public ActivityComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // setActivity must be called before build(). A builder reused after build() yields a second
      // component that holds the same activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  public static final class ActivityRetainedComponentBuilder implements RetainedSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetainedSubcomponent build() {
      // Nothing has to be set first, so each build() returns a fresh retained component over the
      // same application component.
      return new ActivityRetainedComponent(appComponent);
    }
  }

  public static final class ApplicationComponent extends BaseApplicationComponent {
    public final AppModule appModule;

    public final NetworkModule cacheModule;

    public final MainModule networkModule;

    public final StorageModule storageModule;

    /**
     * The field is set to this by an initializer, so it is assigned before the constructor body
     * runs. Builders and providers created inside the component can then be handed the component
     * through a field.
     */
    public final ApplicationComponent applicationComponent = this;

    /**
     * These providers are raw types, so every get() result needs a cast where it is used. A type
     * mismatch shows up only when that cast runs.
     */
    public Provider tokenRepositoryWrapperProvider;

    public Provider promotionalCodeDataSourceProvider;

    public Provider okHttpClientProvider;

    public Provider headerInterceptorProvider;

    public Provider httpLoggingInterceptorProvider;

    public Provider gsonProvider;

    public Provider tokenHolderProvider;

    public Provider userSessionProvider;

    public Provider accountRepositoryProvider;

    public Provider localAccountDataSourceProvider;

    public Provider localAccountDataSourceImplProvider;

    public Provider remoteAccountDataSourceProvider;

    public Provider autoInvestmentRepositoryProvider;

    public Provider autoInvestmentApiProvider;

    public Provider dashboardRepositoryProvider;

    public Provider dataRepositoryProvider;

    public Provider localDashboardDataSourceProvider;

    public Provider localDashboardDataSourceImplProvider;

    public Provider investmentRepositoryProvider;

    public Provider authRemoteDataSourceProvider;

    public Provider investmentServiceProvider;

    public Provider itemRepositoryProvider;

    public Provider itemDataSourceProvider;

    public Provider investmentSimulatorProvider;

    public Provider cadastralUpdateRepositoryProvider;

    public Provider remoteCadastralUpdateDataSourceProvider;

    public Provider cadastralFormProvider;

    public Provider cadastralSessionProvider;

    public Provider openAccountRepositoryProvider;

    public Provider accountServiceProvider;

    public Provider openAccountSourceProvider;

    public Provider goalRepositoryProvider;

    public Provider goalRemoteDataSourceProvider;

    public Provider goalLocalDataSourceProvider;

    public Provider goalsRepositoryImplProvider;

    public Provider requestGatewayProvider;

    public Provider dataSourceProvider;

    public Provider vehicleInvestmentRepositoryProvider;

    public Provider authRepositoryProvider;

    public Provider dealershipSourceProvider;

    public Provider vehicleRepositoryImplProvider;

    public Provider accountSourceProvider;

    public Provider noOpParamsHandlerProvider;

    public Provider faqRemoteRepositoryProvider;

    public Provider remoteFaqDataSourceProvider;

    public Provider newPasswordRepositoryProvider;

    public Provider passwordRepositoryProvider;

    public Provider secureKeyStorageProvider;

    public Provider myInvestmentsRepositoryProvider;

    public Provider remoteInvestmentsDataSourceProvider;

    public Provider localInvestmentsAuxDataSourceProvider;

    public Provider tokenDataAccessProvider;

    public Provider tokenLocalDataSourceProvider;

    public Provider loginDataSourceProvider;

    public Provider globalSettingsWrapperProvider;

    public Provider allAccountRepositoryProvider;

    public Provider allAccountRemoteDataSourceProvider;

    public Provider fcmTokenRepositoryProvider;

    public Provider fcmTokenDataSourceProvider;

    public Provider notificationRepositoryProvider;

    public Provider notificationDataSourceProvider;

    public Provider productDataSourceProvider;

    public Provider receiptDataSourceProvider;

    public Provider recoverPasswordDataSourceProvider;

    public Provider redeemDataSourceProvider;

    public Provider globalSettingsPrefsProvider;

    public Provider cadastralDataSourceProvider;

    public Provider investorApiProvider;

    public Provider cadastralLocalDataSourceProvider;

    public Provider contactDataSourceProvider;

    public Provider emailDataSourceProvider;

    public Provider tokenRemoteDataSourceProvider;

    public Provider suitabilityDataSourceProvider;

    public Provider documentDataSourceProvider;

    public Provider pushTokenStatusProvider;

    public Provider optionsSourceProvider;

    public Provider selectionOptionsProvider;

    public Provider investmentDataSourceProvider;

    public Provider reportRepositoryProvider;

    public Provider pendingListDataSourceProvider;

    @Override
    public void inject(App app) {
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Collections.emptySet() is immutable. A caller that tries to add to the returned set gets
      // UnsupportedOperationException.
      return Collections.emptySet();
    }

    @Override
    public RetainedSubcomponentBuilder retainedComponentBuilder() {
      // Every call yields a new builder, and every build() on that builder yields a new
      // ActivityRetainedComponent with its own cacheProvider. Retained objects are not shared
      // between two such components.
      return new ActivityRetainedComponentBuilder(applicationComponent);
    }

    /**
     * This method and the factory methods below call investorApiProvider.get() on every call
     * rather than holding one value, and each returns a new object. Because the provider is a raw
     * type, the InvestorApi cast is checked only at run time and throws ClassCastException if the
     * provider yields another type.
     */
    public final AuthRemoteSource createAuthRemoteSource() {
      return new AuthRemoteSource((InvestorApi) investorApiProvider.get());
    }

    public final AuthRepositoryImpl createAuthRepositoryImpl() {
      return new AuthRepositoryImpl((InvestorApi) investorApiProvider.get());
    }

    public final CustomerRemoteSource createCustomerRemoteSource() {
      return new CustomerRemoteSource((InvestorApi) investorApiProvider.get());
    }

    public final FcmTokenRegistrar createFcmTokenRegistrar() {
      return new FcmTokenRegistrar((InvestorApi) investorApiProvider.get());
    }

    public final GoalRepositoryImpl createGoalRepositoryImpl() {
      return new GoalRepositoryImpl((InvestorApi) investorApiProvider.get());
    }

    public final RestAuthRepository createRestAuthRepository() {
      return new RestAuthRepository((InvestorApi) investorApiProvider.get());
    }

    public final InvestmentRestRepository createInvestmentRestRepository() {
      return new InvestmentRestRepository((InvestorApi) investorApiProvider.get());
    }

    public final RemoteTransferDataSource createRemoteTransferDataSource() {
      return new RemoteTransferDataSource((InvestorApi) investorApiProvider.get());
    }

    public final LoginRepositoryImpl createLoginRepositoryImpl() {
      // The constructor takes the settings first and the API second. Both are fetched from their
      // providers afresh on each call.
      return new LoginRepositoryImpl((GlobalSettingsPrefs) globalSettingsPrefsProvider.get(), (InvestorApi) investorApiProvider.get());
    }

    public final AuthRestRepository createAuthRestRepository() {
      return new AuthRestRepository((InvestorApi) investorApiProvider.get());
    }

    public final RestApiAuthRepository createRestApiAuthRepository() {
      return new RestApiAuthRepository((InvestorApi) investorApiProvider.get());
    }

    public final PasswordRepositoryImpl createPasswordRepositoryImpl() {
      return new PasswordRepositoryImpl((InvestorApi) investorApiProvider.get());
    }

    public final RestApiAdapter createRestApiAdapter() {
      return new RestApiAdapter((InvestorApi) investorApiProvider.get());
    }

    public final RestApiAccountService createRestApiAccountService() {
      return new RestApiAccountService((InvestorApi) investorApiProvider.get());
    }

    public final RestAuthDataSource createRestAuthDataSource() {
      return new RestAuthDataSource((InvestorApi) investorApiProvider.get());
    }

    public final ApiDataSource createApiDataSource() {
      return new ApiDataSource((InvestorApi) investorApiProvider.get());
    }

    public final RemotePromotionalCodeDataSourceImpl createRemotePromotionalCodeDataSourceImpl() {
      return new RemotePromotionalCodeDataSourceImpl((InvestorApi) investorApiProvider.get());
    }

    public final PeriodOptionsRepository createPeriodOptionsRepository() {
      return new PeriodOptionsRepository((InvestorApi) investorApiProvider.get());
    }

    public final RecoverPasswordRemoteDataSource createRecoverPasswordRemoteDataSource() {
      return new RecoverPasswordRemoteDataSource((InvestorApi) investorApiProvider.get());
    }

    public final RedeemRestDataSource createRedeemRestDataSource() {
      return new RedeemRestDataSource((InvestorApi) investorApiProvider.get());
    }

    public final CadastralRemoteDataSource createCadastralRemoteDataSource() {
      // Same argument order as createLoginRepositoryImpl: the settings come first, then the API,
      // both fetched on each call.
      return new CadastralRemoteDataSource((GlobalSettingsPrefs) globalSettingsPrefsProvider.get(), (InvestorApi) investorApiProvider.get());
    }

    public final RestApiDataSource createRestApiDataSource() {
      return new RestApiDataSource((InvestorApi) investorApiProvider.get());
    }

    public final RemoteDataSource createRemoteDataSource() {
      return new RemoteDataSource((InvestorApi) investorApiProvider.get());
    }

    public final TransferAccountRepository createTransferAccountRepository() {
      return new TransferAccountRepository((InvestorApi) investorApiProvider.get());
    }

    public final ReportRemoteSource createReportRemoteSource() {
      return new ReportRemoteSource((InvestorApi) investorApiProvider.get());
    }

    public final PushTokenStatusChecker createPushTokenStatusChecker() {
      return new PushTokenStatusChecker((InvestorApi) investorApiProvider.get());
    }

    public final InvestmentDataSourceImpl createInvestmentDataSourceImpl() {
      return new InvestmentDataSourceImpl((InvestorApi) investorApiProvider.get());
    }

    public final ReportPeriodRepository createReportPeriodRepository() {
      return new ReportPeriodRepository((InvestorApi) investorApiProvider.get());
    }

    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      public final int id;

      /**
       * The id is not checked here, so an unknown id fails only when get() is called, not when the
       * provider is made.
       */
      public SwitchingProvider(ApplicationComponent applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
      }

      // Ids 0-99 are created by create(), ids from 100 on by createWithArg().
      @Override
      public Object get() {
        // Integer division picks the method from the hundreds digit. Id 57 gives 0 and goes to
        // create(), id 100 gives 1 and goes to createWithArg(), and id 250 gives 2 and throws.
        // Java division truncates toward zero, so a negative id such as -5 also gives 0 and then
        // fails in the default case of create().
        switch (id / 100) {
          case 0:
          return create();

          case 1:
          return createWithArg();

          default: throw new AssertionError(id);
        }
      }

      /**
       * Builds the object for one id on every call and keeps nothing. Each case that uses new
       * hands back a fresh instance per get(). Cases that need other objects fetch them through
       * the component's provider fields at that moment, so a chain of ids that leads back to
       * itself would recurse until the stack overflows.
       */
      public final Object create() {
        switch (id) {
          case 0:
          return new TokenRepositoryWrapper((PromotionalCodeDataSource) getPromotionalCodeDataSourceProvider(applicationComponent).get());

          case 1:
          return SecurityModule_ProvideFactory.provide(getAppModule(applicationComponent), getRemotePromotionalCodeDataSourceImpl(applicationComponent));

          case 2:
          return RestApiFactory_Factory.provide(getCacheModule(applicationComponent), (OkHttpClient) getOkHttpClientProvider(applicationComponent).get(), (Gson) getGsonProvider(applicationComponent).get());

          case 3:
          return OkHttpClientFactory_Factory.provide(getCacheModule(applicationComponent), ScopedProviders.wrap(getNetworkModule(applicationComponent)), (HeaderInterceptor) getHeaderInterceptorProvider(applicationComponent).get(), (HttpLoggingInterceptor) getHttpLoggingInterceptorProvider(applicationComponent).get());

          case 4:
          return HeaderInterceptorFactory.provide(getCacheModule(applicationComponent));

          case 5:
          return StorageFactory_Factory.provide(getStorageModule(applicationComponent));

          case 6:
          return GsonFactory.provide(getCacheModule(applicationComponent));

          case 7:
          return new TokenHolder();

          case 8:
          return IoSchedulerFactory.provide(getThreadModule(applicationComponent));

          case 9:
          return MainSchedulerFactory_Factory.provide(getThreadModule(applicationComponent));

          case 10:
          return ComputationSchedulerFactory.provide(getThreadModule(applicationComponent));

          case 11:
          return new UserSession();

          case 12:
          return new AccountRepository((LocalAccountDataSource) getLocalAccountDataSourceProvider(applicationComponent).get(), (RemoteAccountDataSource) getRemoteAccountDataSourceProvider(applicationComponent).get());

          case 13:
          return LocalAccountDataSourceFactory.provide(getAppModule(applicationComponent), (LocalAccountDataSourceImpl) getLocalAccountDataSourceImplProvider(applicationComponent).get());

          case 14:
          return new LocalAccountDataSourceImpl();

          case 15:
          return RemoteAccountDataSourceFactory.provide(getAppModule(applicationComponent), getTransferAccountRepository(applicationComponent));

          case 16:
          return new AutoInvestmentRepository((AutoInvestmentApi) getAutoInvestmentApiProvider(applicationComponent).get());

          case 17:
          return AutoInvestmentApiFactory.provide(getAppModule(applicationComponent), getAutoInvestmentRemoteSource(applicationComponent));

          case 18:
          return new DashboardRepository((DataRepository) getDataRepositoryProvider(applicationComponent).get(), (LocalDashboardDataSource) getLocalDashboardDataSourceProvider(applicationComponent).get());

          case 19:
          return DataRepositoryFactory.provide(getAppModule(applicationComponent), getAuthRemoteSource(applicationComponent));

          case 20:
          return LocalDashboardDataSourceFactory.provide(getAppModule(applicationComponent), (LocalDashboardDataSourceImpl) getLocalDashboardDataSourceImplProvider(applicationComponent).get());

          case 21:
          return new LocalDashboardDataSourceImpl();

          case 22:
          return new InvestmentRepository((AuthRemoteDataSource) getAuthRemoteDataSourceProvider(applicationComponent).get(), (InvestmentService) getInvestmentServiceProvider(applicationComponent).get());

          case 23:
          return InjectedServiceBase_Factory.provide(getAppModule(applicationComponent), getRestAuthDataSource(applicationComponent));

          case 24:
          return ListFactory.provide(getAppModule(applicationComponent), getInvestmentRestRepository(applicationComponent));

          case 25:
          return new ItemRepository((ItemDataSource) getItemDataSourceProvider(applicationComponent).get());

          case 26:
          return InvestmentSimulatorFactory.provide(getAppModule(applicationComponent), (InvestmentSimulator) getInvestmentSimulatorProvider(applicationComponent).get());

          case 27:
          return new InvestmentSimulator();

          case 28:
          return new CadastralUpdateRepository((RemoteCadastralUpdateDataSource) getRemoteCadastralUpdateDataSourceProvider(applicationComponent).get(), (CadastralForm) getCadastralFormProvider(applicationComponent).get());

          case 29:
          return SessionFactory.provide(getAppModule(applicationComponent), getRemoteCadastralUpdateSource(applicationComponent));

          case 30:
          return CadastralSessionFactory.provide(getAppModule(applicationComponent), (CadastralSession) getCadastralSessionProvider(applicationComponent).get());

          case 31:
          return new CadastralSession();

          case 32:
          return new OpenAccountRepository((AccountService) getAccountServiceProvider(applicationComponent).get(), (OpenAccountSource) getOpenAccountSourceProvider(applicationComponent).get());

          case 33:
          return AddressFactory.provide(getAppModule(applicationComponent), getRestApiAccountService(applicationComponent));

          case 34:
          return AuthTokenFactory.provide(getAppModule(applicationComponent), ScopedProviders.wrap(getNetworkModule(applicationComponent)));

          case 35:
          return new GoalRepository((GoalRemoteDataSource) getGoalRemoteDataSourceProvider(applicationComponent).get(), (GoalLocalDataSource) getGoalLocalDataSourceProvider(applicationComponent).get());

          case 36:
          return GoalFactory.provide(getGoalModule(applicationComponent), getGoalRepositoryImpl(applicationComponent));

          case 37:
          return GoalsFactory.provide(getGoalModule(applicationComponent), (GoalsRepositoryImpl) getGoalsRepositoryImplProvider(applicationComponent).get());

          case 38:
          return new GoalsRepositoryImpl();

          case 39:
          return new RequestGateway((DataSource) getDataSourceProvider(applicationComponent).get());

          case 40:
          return PortfolioFactory.provide(getAppModule(applicationComponent), getPortfolioRemoteSource(applicationComponent));

          case 41:
          return new VehicleInvestmentRepository((AuthRepository) getAuthRepositoryProvider(applicationComponent).get(), (DealershipSource) getDealershipSourceProvider(applicationComponent).get(), (AccountSource) getAccountSourceProvider(applicationComponent).get());

          case 42:
          return AccountSourceFactory.provide(getLocalDataSourceModule(applicationComponent), getAuthRepositoryImpl(applicationComponent));

          case 43:
          return SettingsSourceFactory.provide(getLocalDataSourceModule(applicationComponent), (VehicleRepositoryImpl) getVehicleRepositoryImplProvider(applicationComponent).get());

          case 44:
          return new VehicleRepositoryImpl();

          case 45:
          return UserSourceFactory.provide(getLocalDataSourceModule(applicationComponent), (NoOpParamsHandler) getNoOpParamsHandlerProvider(applicationComponent).get());

          case 46:
          return new NoOpParamsHandler();

          case 47:
          return ThreadFactoryModule_Executor.provide(getThreadModule(applicationComponent));

          case 48:
          return new FaqRemoteRepository((RemoteFaqDataSource) getRemoteFaqDataSourceProvider(applicationComponent).get());

          case 49:
          return PromotionFactory.provide(getAppModule(applicationComponent), getCustomerRemoteSource(applicationComponent));

          case 50:
          return new LocalTempPasswordDataSource();

          case 51:
          return new NewPasswordRepository((PasswordRepository) getPasswordRepositoryProvider(applicationComponent).get());

          case 52:
          return TermsFactory.provide(getAppModule(applicationComponent), getPasswordRepositoryImpl(applicationComponent));

          case 53:
          return EncryptionHandlerFactory.provide(getThreadModule(applicationComponent), ScopedProviders.wrap(getNetworkModule(applicationComponent)), (SecureKeyStorage) getSecureKeyStorageProvider(applicationComponent).get());

          case 54:
          return ThreadSchedulerFactory.provide(getThreadModule(applicationComponent), ScopedProviders.wrap(getNetworkModule(applicationComponent)));

          case 55:
          return new MyInvestmentsRepository((RemoteInvestmentsDataSource) getRemoteInvestmentsDataSourceProvider(applicationComponent).get(), (LocalInvestmentsAuxDataSource) getLocalInvestmentsAuxDataSourceProvider(applicationComponent).get());

          case 56:
          return ProductFactory.provide(getAppModule(applicationComponent), getRestApiAuthRepository(applicationComponent));

          case 57:
          // The LocalInvestmentsAuxDataSourceImpl is built inline rather than fetched through a
          // provider. Each call therefore passes a new one that no other object shares.
          return ProductListFactory.provide(getAppModule(applicationComponent), new LocalInvestmentsAuxDataSourceImpl());

          case 58:
          return new TokenDataAccess((TokenLocalDataSource) getTokenLocalDataSourceProvider(applicationComponent).get());

          case 59:
          return InvestmentFactory.provide(getAppModule(applicationComponent), getRestAuthRepository(applicationComponent));

          case 60:
          return DataSourceFactory.provide(getAuthModule(applicationComponent), getRemoteTransferDataSource(applicationComponent));

          case 61:
          return new LoginRequestUseCase((LoginDataSource) getLoginDataSourceProvider(applicationComponent).get());

          case 62:
          return ServiceProviderModule.provide(getAppModule(applicationComponent), getLoginRepositoryImpl(applicationComponent));

          case 63:
          return new GlobalSettingsWrapper((GlobalSettingsPrefs) getGlobalSettingsPrefsProvider(applicationComponent).get());

          case 64:
          return new AllAccountRepository((AllAccountRemoteDataSource) getAllAccountRemoteDataSourceProvider(applicationComponent).get());

          case 65:
          return AllAccountDataSourceFactory.provide(getAppModule(applicationComponent), getFcmTokenRegistrar(applicationComponent));

          case 66:
          return new FcmTokenRepository((FcmTokenDataSource) getFcmTokenDataSourceProvider(applicationComponent).get());

          case 67:
          return FcmTokenDataSourceFactory.provide(getAppModule(applicationComponent), getAuthRestRepository(applicationComponent));

          case 68:
          return new NotificationRepository((NotificationDataSource) getNotificationDataSourceProvider(applicationComponent).get());

          case 69:
          return NotificationDataSourceFactory.provide(getAppModule(applicationComponent), getRestApiAdapter(applicationComponent));

          case 70:
          return new ProductRepository((ProductDataSource) getProductDataSourceProvider(applicationComponent).get());

          case 71:
          return ProductDataSourceFactory.provide(getAppModule(applicationComponent), getApiDataSource(applicationComponent));

          case 72:
          return new ReceiptRepository((ReceiptDataSource) getReceiptDataSourceProvider(applicationComponent).get());

          case 73:
          return ReceiptDataSourceFactory.provide(getAppModule(applicationComponent), getPeriodOptionsRepository(applicationComponent));

          case 74:
          return new PasswordRecoveryRepository((RecoverPasswordDataSource) getRecoverPasswordDataSourceProvider(applicationComponent).get());

          case 75:
          return RecoverPasswordDataSourceFactory.provide(getAppModule(applicationComponent), getRecoverPasswordRemoteDataSource(applicationComponent));

          case 76:
          return new RedeemRepository((RedeemDataSource) getRedeemDataSourceProvider(applicationComponent).get());

          case 77:
          return RedeemDataSourceFactory.provide(getAppModule(applicationComponent), getRedeemRestDataSource(applicationComponent));

          case 78:
          return new CadastralRepository((CadastralDataSource) getCadastralDataSourceProvider(applicationComponent).get(), (CadastralLocalDataSource) getCadastralLocalDataSourceProvider(applicationComponent).get());

          case 79:
          return CadastralDataSourceFactory.provide(getAppModule(applicationComponent), getCadastralRemoteDataSource(applicationComponent));

          case 80:
          // As in case 57, each call passes a new CadastralLocalDataSourceImpl that is not shared.
          return CadastralLocalDataSourceFactory.provide(getAppModule(applicationComponent), new CadastralLocalDataSourceImpl());

          case 81:
          return new ContactEmailRepository((ContactDataSource) getContactDataSourceProvider(applicationComponent).get(), (EmailDataSource) getEmailDataSourceProvider(applicationComponent).get());

          case 82:
          return ContactDataSourceFactory.provide(getAppModule(applicationComponent), getContactRemoteSource(applicationComponent));

          case 83:
          // As in case 57, each call passes a new EmailDataSourceImpl that is not shared.
          return EmailDataSourceFactory.provide(getAppModule(applicationComponent), new EmailDataSourceImpl());

          case 84:
          return new TokenRepository((TokenRemoteDataSource) getTokenRemoteDataSourceProvider(applicationComponent).get());

          case 85:
          return TokenRemoteDataSourceFactory.provide(getAppModule(applicationComponent), getReportRemoteSource(applicationComponent));

          case 86:
          return new SuitabilityRepository((SuitabilityDataSource) getSuitabilityDataSourceProvider(applicationComponent).get());

          case 87:
          return SuitabilityDataSourceFactory.provide(getAppModule(applicationComponent), getRestApiDataSource(applicationComponent));

          case 88:
          return new DocumentRepository((DocumentDataSource) getDocumentDataSourceProvider(applicationComponent).get());

          case 89:
          return DocumentDataSourceFactory.provide(getAppModule(applicationComponent), getRemoteDataSource(applicationComponent));

          case 90:
          return new InMemoryCache();

          case 91:
          return new UserDataRepository((PushTokenStatus) getPushTokenStatusProvider(applicationComponent).get(), (OptionsSource) getOptionsSourceProvider(applicationComponent).get());

          case 92:
          return PushTokenStatusFactory.provide(getAppModule(applicationComponent), getPushTokenStatusChecker(applicationComponent));

          case 93:
          return SelectionFactory.provide(getAppModule(applicationComponent), (SelectionOptions) getSelectionOptionsProvider(applicationComponent).get());

          case 94:
          return new SelectionOptions();

          case 95:
          return new UserTermsRepository((InvestmentDataSource) getInvestmentDataSourceProvider(applicationComponent).get());

          case 96:
          return InvestmentDataSourceFactory.provide(getAppModule(applicationComponent), getInvestmentDataSourceImpl(applicationComponent));

          case 97:
          return new VoucherRepository((ReportRepository) getReportRepositoryProvider(applicationComponent).get());

          case 98:
          return ReportRepositoryFactory.provide(getAppModule(applicationComponent), getReportPeriodRepository(applicationComponent));

          case 99:
          return new PendingListUseCase((PendingListDataSource) getPendingListDataSourceProvider(applicationComponent).get());

          default: throw new AssertionError(id);
        }
      }

      /**
       * Only id 100 is handled here. Ids 101 to 199 pass the range check in get() but end in the
       * AssertionError below, so each new id in this band needs its own case.
       */
      public final Object createWithArg() {
        switch (id) {
          case 100:
          return PendingListFactory.provide(getContextModule(applicationComponent), getRestSessionGateway(applicationComponent));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityRetainedComponent extends RetainedSubcomponent {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent = this;

    public Provider cacheProvider;

    public ActivityRetainedComponent(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
      // initialize() must run here. getCache() reads cacheProvider and would throw a
      // NullPointerException if it ran while that field was still unset.
      initialize();

    }

    public final void initialize() {
      // activityRetainedComponent is already set at this point, because field initializers run
      // before the constructor body. The provider therefore never receives a null retained
      // component.
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
    }

    /**
     * The cast is checked only at run time. It throws ClassCastException if the provider yields
     * anything other than a Cache.
     */
    @Override
    public Cache getCache() {
      return (Cache) cacheProvider.get();
    }

    @Override
    public ActivitySubcomponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponent);
    }

    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent appComponent;

      public final ActivityRetainedComponent activityRetainedComponent;

      public final int id;

      public SwitchingProvider(ApplicationComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 exists. Any other id throws AssertionError when get() is called, not when the
        // provider is constructed.
        switch (id) {
          case 0:
          return ComponentProvider_Factory.resolve();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Keeps both parent components so its providers can reach application-wide and retained objects.
   * The viewModelComponent self reference is set by a field initializer, so it is already non-null
   * when any constructor body runs.
   */
  public static final class ViewModelComponent extends BaseListenerAdapter {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ViewModelComponent viewModelComponent = this;

    public Provider factory43;

    public Provider factory;

    public Provider factory2;

    public Provider factory3;

    public Provider factory4;

    public Provider factory5;

    public Provider factory6;

    public Provider factory7;

    public Provider factory8;

    public Provider factory9;

    public Provider factory10;

    public Provider factory11;

    public Provider factory12;

    public Provider factory13;

    public Provider factory14;

    public Provider factory15;

    public Provider factory16;

    public Provider factory17;

    public Provider factory18;

    public Provider factory19;

    public Provider accountService;

    public Provider defineVehicleVersionViewModel;

    public Provider factory20;

    public Provider defineBrandProgramViewModel;

    public Provider factory21;

    public Provider easyCarDealershipCodeValidationViewModel;

    public Provider factory22;

    public Provider defineMonthsDeadlineViewModel;

    public Provider factory23;

    public Provider easyCarProgramSetupConclusionViewModel;

    public Provider factory24;

    public Provider easyCarTermViewModel;

    public Provider factory25;

    public Provider easyCarRedeemProgramConfirmationViewModel;

    public Provider factory26;

    public Provider acceptSpecialPromoCodeTermViewModel;

    public Provider factory27;

    public Provider cadastralUpdateCurrentPhoneViewModel;

    public Provider factory28;

    public Provider createEditGoalDialogViewModel;

    public Provider factory29;

    public Provider availableProductsViewModel;

    public Provider factory30;

    public Provider documentService;

    public Provider factory31;

    public Provider cadastralUpdateSmsViewModel;

    public Provider factory32;

    public Provider easyCarFaqViewModel;

    public Provider factory33;

    public Provider emailSender;

    public Provider customAcceptTermViewModel;

    public Provider factory34;

    public Provider easyCarUserProgramAdministrationViewModel;

    public Provider factory35;

    public Provider easyCarMonthlyInvestmentViewModel;

    public Provider factory36;

    public Provider campaignService;

    public Provider factory37;

    public Provider defineVehicleProgramViewModel;

    public Provider factory38;

    public Provider addAccountToTransferViewModel;

    public Provider factory39;

    public Provider easyCarAdministrationFaqViewModel;

    public Provider factory40;

    public Provider easyCarViewModel;

    public Provider factory41;

    public Provider acceptPromotionalCodeTermViewModel;

    public Provider factory42;

    public Provider factory44;

    public Provider factory45;

    public Provider factory46;

    public Provider factory47;

    public Provider factory48;

    public Provider factory49;

    public Provider factory50;

    public Provider factory51;

    public Provider factory52;

    public Provider factory1;

    public Provider factory53;

    public Provider factory55;

    public Provider factory56;

    public Provider factory57;

    public Provider factory54;

    public Provider factory58;

    public Provider factory59;

    public Provider factory60;

    public Provider factory61;

    public Provider factory62;

    public Provider factory63;

    public Provider factory64;

    public Provider factory65;

    public Provider factory66;

    public Provider factory67;

    public Provider factory68;

    public Provider factory69;

    public Provider factory70;

    public Provider factory71;

    public Provider factory72;

    public Provider factory73;

    public Provider factory74;

    public Provider factory75;

    public Provider factory76;

    public Provider factory77;

    public Provider factory78;

    public Provider factory79;

    public Provider factory80;

    public Provider factory81;

    public Provider factory82;

    public Provider factory83;

    public Provider cadastralUpdateDocumentValidationViewModel;

    public Provider factory84;

    public Provider factory85;

    public Provider cadastralUpdateAddressViewModel;

    public Provider factory86;

    public Provider factory87;

    public Provider cadastralUpdateEmailViewModel;

    public Provider factory88;

    public Provider factory89;

    public Provider cadastralUpdateEmploymentViewModel;

    public Provider factory90;

    public Provider factory91;

    public Provider factory92;

    public Provider factory93;
  }
}
