/*
 * Builds the app's dependency graph in nested scopes. Builder fills in default modules and creates
 * the application component. The retained, activity, fragment and view-model components are then
 * created from it, and each builder passes its parent components down. Every child builder gets
 * its parents through its constructor and its own scope object (an Activity, a Fragment, or a
 * lifecycle owner plus a SavedStateOwner) through a setter, and build() checks for that object
 * before constructing anything. The retained component serves a Cache through a
 * DoubleCheck-wrapped SwitchingProvider chosen by an integer id. The view-model component turns
 * repositories held by the application component into new use-case objects on each factory call.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

// Dependency-injection wiring: builders and component implementations for the application,
// activity-retained, activity, fragment and view-model scopes.
public abstract class AppComponents {

  /**
   * Collects the module instances for the application component. Only mainModule must be supplied;
   * build() fills every other module field with a new default instance when it is left null. The
   * module fields are public, so a caller can preset any of them before build(), and that instance
   * is passed through instead of a default.
   */
  public static final class Builder {
    /**
     * Set through appModule(MainModule), and the only module that build() does not default.
     */
    public MainModule mainModule;

    /**
     * For each of these fields, the declared type decides which module it carries and where
     * build() passes it. For example, dataModule holds an AppModule2 and networkModule holds an
     * AppModule.
     */
    public AppModule2 dataModule;

    public AppModule networkModule;

    public LocalDataSourceModule authModule;

    public RemoteDataSourceModule clockModule;

    public StorageModule analyticsModule;

    public DataSourceAdapter analyticsModule2;

    /**
     * The appModule(...) method does not write this field; that method stores mainModule. This
     * field is defaulted first in build() and becomes the first ApplicationComponent argument.
     */
    public DataSourceAdapter2 appModule;

    public NetworkModule networkModule2;

    /**
     * Every module starts as null, and defaults are applied only when build() runs.
     */
    public Builder() {
    }

    /**
     * Rejects null through checkNotNull, stores the main module and returns this same builder, so
     * the call can be chained before build(). Calling it again replaces the earlier module.
     */
    public Builder appModule(MainModule mainModule) {
      this.mainModule = (MainModule) Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Fills each null module field with a new instance, checks that mainModule was set, then
     * passes all nine modules to ApplicationComponent in a fixed order. Because the defaults are
     * written back into the fields, a second build() on the same builder passes those same module
     * instances again instead of creating fresh ones.
     */
    public AppSingletonComponent build() {
      // Defaulted ahead of the mainModule requirement check. This order only decides which fields
      // are already filled in when that check runs.
      if (appModule == null) {
        this.appModule = new DataSourceAdapter2();
      }
      // The one module with no fallback instance, which is why it is checked rather than
      // defaulted.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      if (dataModule == null) {
        this.dataModule = new AppModule2();
      }
      if (networkModule == null) {
        this.networkModule = new AppModule();
      }
      if (authModule == null) {
        this.authModule = new LocalDataSourceModule();
      }
      if (clockModule == null) {
        this.clockModule = new RemoteDataSourceModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new StorageModule();
      }
      if (analyticsModule2 == null) {
        this.analyticsModule2 = new DataSourceAdapter();
      }
      if (networkModule2 == null) {
        this.networkModule2 = new NetworkModule();
      }
      // The argument order follows the ApplicationComponent constructor, not the order the fields
      // are declared in: appModule goes first and mainModule second. Keep this order when adding a
      // module.
      return new ApplicationComponent(appModule, mainModule, dataModule, networkModule, authModule, clockModule, analyticsModule, analyticsModule2, networkModule2);
    }
  }

  /**
   * Creates activity-retained components for one application component. Each build() call returns
   * a new ActivityRetainedComponent that refers to that same application component.
   */
  public static final class ActivityRetainedComponentBuilder implements RetainedSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetainedSubcomponent build() {
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Retained-scope component. It owns the cache provider and hands out activity component builders
   * that are bound to itself and to the application component.
   */
  public static final class ActivityRetainedComponent extends RetainedSubcomponent {
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when initialize() passes it to SwitchingProvider.
     */
    public final ActivityRetainedComponent self = this;

    /**
     * Assigned once by initialize(), which the constructor calls, so it is set before any caller
     * can reach getCache().
     */
    public Provider cacheProvider;

    public final ApplicationComponent appComponent;

    /**
     * appComponent must be stored before initialize() runs, because initialize() captures it in
     * the SwitchingProvider. Swapping the two steps would hand the provider a null component.
     */
    public ActivityRetainedComponent(ApplicationComponent appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    /**
     * Wraps a SwitchingProvider with id 0, which resolves the cache, in DoubleCheck.provider, and
     * keeps the wrapper for getCache().
     */
    public final void initialize() {
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, self, 0));
    }

    @Override
    public Cache getCache() {
      // Reads through the wrapped provider on every call. The raw Provider returns Object, so the
      // Cache cast is checked only at run time and throws ClassCastException if another type comes
      // back.
      return (Cache) cacheProvider.get();
    }

    @Override
    public ActivitySubcomponentBuilder activityComponentBuilder() {
      // Each call creates a new builder that carries this retained component and its application
      // component. Every activity component built from such a builder therefore hangs off the same
      // retained scope.
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * A provider that dispatches on an integer id: one class serves several bindings, and the id
     * fixed at construction picks what get() produces.
     */
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent component;

      public final ActivityRetainedComponent subcomponent;

      /**
       * Chooses the case in get(). Only 0 is handled, which is the value initialize() passes.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponent component, ActivityRetainedComponent subcomponent,
          int id) {
        this.component = component;
        this.subcomponent = subcomponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // id 0 delegates to ComponentProvider.resolve(). Any other value throws AssertionError
        // carrying the id, so a wrong id fails on the first get() instead of returning null.
        switch (id) {
          case 0: return ComponentProvider.resolve();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds activity components for one retained component. The Activity must be supplied through
   * activity() before build().
   */
  public static final class ActivityComponentBuilder implements ActivitySubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Holds the value given to activity(), and stays null until that method is called.
     */
    public Activity activity;

    public ActivityComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Requires that the activity was set, then passes both parent components and the activity to
      // ActivityComponentImpl. Each call creates a new component, even when the activity is the
      // same.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * The same pattern one scope further down. The builder carries the application, retained and
   * activity components, and it needs a Fragment before build().
   */
  public static final class FragmentComponentBuilder implements FragmentSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Null is rejected here, so build() can find the fragment missing only if fragment() was
      // never called.
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentSubcomponent build() {
      // The requirement check covers that case before FragmentComponent is constructed with all
      // three parents and the fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Builds view-model components from a retained component. It needs both an androidx.lifecycle.m
   * value and a SavedStateOwner, and neither has a default.
   */
  public static final class ViewModelComponentBuilder implements ViewModelSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Holds the value given to lifecycleOwner(), and stays null until then.
     */
    public androidx.lifecycle.m lifecycleOwner;

    public SavedStateOwner savedStateOwner;

    public ViewModelComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder lifecycleOwner(androidx.lifecycle.m lifecycleOwner) {
      this.lifecycleOwner = (androidx.lifecycle.m) Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder savedState(SavedStateOwner savedState) {
      this.savedStateOwner = (SavedStateOwner) Preconditions.checkNotNull(savedState);
      return this;
    }

    @Override
    public BaseListenerAdapter build() {
      // The lifecycle owner is checked first, so if neither value was set, the failure reported is
      // the lifecycle-owner one.
      Preconditions.checkBuilderRequirement(lifecycleOwner, androidx.lifecycle.m.class);
      Preconditions.checkBuilderRequirement(savedStateOwner, SavedStateOwner.class);
      // The return type is BaseListenerAdapter, the supertype that ViewModelComponent extends, so
      // callers see only that type.
      return new ViewModelComponent(appComponent, activityRetainedComponent, lifecycleOwner, savedStateOwner);
    }
  }

  /**
   * View-model scope. Besides its Provider fields for single view models, it exposes factory
   * methods that each build a new use case around a repository taken from the application
   * component.
   */
  public static final class ViewModelComponent extends BaseListenerAdapter {
    public final ViewModelComponent self = this;

    /**
     * These view-model provider fields use the raw Provider type, so any get() on them yields
     * Object and needs a cast at the point of use.
     */
    public Provider accountViewModel;

    public Provider accountDetailViewModel;

    public Provider accountStatusViewModel;

    public Provider acceptPromotionalCodeTermViewModel;

    public Provider acceptSpecialPromoCodeTermViewModel;

    public Provider addAccountToTransferViewModel;

    public Provider autoInvestmentViewModel;

    public Provider bankTransferViewModel;

    public Provider cadastralUpdateCurrentPhoneViewModel;

    public Provider cadastralUpdateEmailViewModel;

    public Provider cadastralUpdateEmploymentViewModel;

    public Provider cadastralUpdateFatcaViewModel;

    public Provider cadastralUpdateIncomeViewModel;

    public Provider cadastralUpdateNewCellphoneConfirmationViewModel;

    public Provider cadastralUpdatePPEViewModel;

    public Provider cadastralUpdatePatrimonyIncomeViewModel;

    public Provider cadastralUpdateProfessionViewModel;

    public Provider cadastralUpdateViewModel;

    public Provider confirmRegistrationViewModel;

    public Provider continueRegistrationSmsViewModel;

    public Provider createEditGoalDialogViewModel;

    /**
     * The source of every repository provider that the factory methods below read from.
     */
    public final ApplicationComponent appComponent;

    /**
     * The retained component this view-model component was built from, stored under the name
     * activity.
     */
    public final ActivityRetainedComponent activity;

    /**
     * Stores the two parent components. By the time this runs, the builder has already rejected a
     * null lifecycle owner or a null SavedStateOwner.
     */
    public ViewModelComponent(ApplicationComponent appComponent,
        ActivityRetainedComponent activity, androidx.lifecycle.m lifecycleOwner,
        SavedStateOwner savedStateOwner) {
      this.appComponent = appComponent;
      this.activity = activity;
    }

    /**
     * Every factory method follows the same steps. It calls get() on one repository provider of
     * the application component, casts the Object result to the repository type, and passes it to
     * a new use case. Two calls therefore always give two distinct use-case objects; whether they
     * share a repository depends on that provider. This provider backs ten methods in this class.
     */
    public final GetDashboardUseCase getDashboardUseCase() {
      return new GetDashboardUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    /**
     * The method name and the returned type are independent here. This method yields a
     * GetSelicTreasureValuesUseCase, so find callers by method name and find behaviour by return
     * type. The product provider backs three methods.
     */
    public final GetSelicTreasureValuesUseCase itemByIndexUseCase() {
      return new GetSelicTreasureValuesUseCase((ProductRepository) appComponent.productRepositoryProvider.get());
    }

    public final GetSuitabilityQuestionsUseCase registrationLoader() {
      // The investor-profile provider backs this method and getInvestorProfileUseCase().
      return new GetSuitabilityQuestionsUseCase((InvestorProfileRepository) appComponent.investorProfileRepositoryProvider.get());
    }

    public final SaveOpenAccountAdditionalInfoUseCase saveOpenAccountAdditionalInfoUseCase(
        ) {
      // openAccountRepositoryProvider backs more factory methods in this class than any other
      // provider does, so a change to what it returns reaches all of them.
      return new SaveOpenAccountAdditionalInfoUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final SetMonthlyIncomeUseCase setMonthlyIncomeUseCase() {
      // The cast turns get()'s result into the constructor's parameter type. A mismatch would
      // throw ClassCastException at this call, not when the component is built.
      // cadastralRepositoryProvider backs the second-largest group of methods here.
      return new SetMonthlyIncomeUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final RepositoryExecutor repositoryExecutor() {
      // The only method here that reads executionRepositoryProvider.
      return new RepositoryExecutor((ExecutionRepository) appComponent.executionRepositoryProvider.get());
    }

    public final ListQueryUseCase listQueryUseCase() {
      return new ListQueryUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalShouldShowCampaignsOnMenuUseCase authStateChecker() {
      return new GetLocalShouldShowCampaignsOnMenuUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final GetSuitabilityStatusUseCase dataStateProvider() {
      // userStateRepositoryProvider backs nine of the factory methods in this class.
      return new GetSuitabilityStatusUseCase((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final AddressValidator addressValidator() {
      return new AddressValidator((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final SaveOccupationUseCase saveOccupationUseCase() {
      return new SaveOccupationUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetInvestmentUseCase getInvestmentUseCase() {
      // The only method here that reads investmentRepositoryProvider.
      return new GetInvestmentUseCase((InvestmentRepository) appComponent.investmentRepositoryProvider.get());
    }

    public final GetEasyCarListOfOptionsUseCase singleStringUseCase() {
      // The text provider backs this method and repositoryHolder() further down.
      return new GetEasyCarListOfOptionsUseCase((TextRepository) appComponent.textRepositoryProvider.get());
    }

    public final GetLocalTotalInvestedByGoalIdUseCase getLocalTotalInvestedByGoalIdUseCase(
        ) {
      return new GetLocalTotalInvestedByGoalIdUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final GetTokenUseCase cachedValueProvider() {
      // Shares authSessionRepositoryProvider with authSessionSaver(). No other method here reads
      // it.
      return new GetTokenUseCase((AuthSessionRepository) appComponent.authSessionRepositoryProvider.get());
    }

    public final AddressRemover addressRemover() {
      return new AddressRemover((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final PreferenceToggle preferenceToggle() {
      return new PreferenceToggle((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final AcceptLgpdTermUseCase openAccountUseCase5() {
      return new AcceptLgpdTermUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final AccountListProvider accountListProvider() {
      return new AccountListProvider((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalUserAddressDataUseCase displayNameProvider() {
      return new GetLocalUserAddressDataUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final OptionListFetcher optionListFetcher() {
      return new OptionListFetcher((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final CepSearchUseCase cepSearchUseCase() {
      return new CepSearchUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final SetLocalCadastralDataPatrimonyUseCase equitySeller() {
      return new SetLocalCadastralDataPatrimonyUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final AcceptAutoInvestmentTermUseCase paramsUseCase() {
      // The parameter provider backs five methods here, from this one through saveParamsUseCase().
      return new AcceptAutoInvestmentTermUseCase((ParameterRepository) appComponent.parameterRepositoryProvider.get());
    }

    public final GetEquityOptionsList getEquityOptionsList() {
      return new GetEquityOptionsList((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalUserCadastralDataIsNeedUpdateUseCase featureFlagProvider() {
      return new GetLocalUserCadastralDataIsNeedUpdateUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetUnreadNotificationsUseCase lastSyncProvider() {
      return new GetUnreadNotificationsUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final ProcessSaver processSaver() {
      return new ProcessSaver((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final RequestNewPasswordUseCase requestNewPasswordUseCase() {
      // The only method here that reads passwordRepositoryProvider.
      return new RequestNewPasswordUseCase((PasswordRepository) appComponent.passwordRepositoryProvider.get());
    }

    public final CompletableUseCase2 completableUseCase2() {
      return new CompletableUseCase2((ParameterRepository) appComponent.parameterRepositoryProvider.get());
    }

    public final GetFaqUseCase fetchItemUseCase() {
      // The only method here that reads itemRepositoryProvider.
      return new GetFaqUseCase((ItemRepository) appComponent.itemRepositoryProvider.get());
    }

    public final UserNameProvider userNameProvider() {
      return new UserNameProvider((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final GetAcceptedAutoInvestmentTerm getAcceptedAutoInvestmentTerm() {
      return new GetAcceptedAutoInvestmentTerm((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final CellPhoneUseCase cellPhoneUseCase() {
      return new CellPhoneUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final SetRedemptionReasonUseCase completableParamsUseCase() {
      // searchRepositoryProvider backs three methods: this one, fetchByKeyUseCase() and
      // searchUseCase3().
      return new SetRedemptionReasonUseCase((SearchRepository) appComponent.searchRepositoryProvider.get());
    }

    public final AcceptUserTermsUseCase repositoryCompletableUseCase2() {
      // The investment-data provider backs this method and fetchInvestmentUseCase().
      return new AcceptUserTermsUseCase((InvestmentDataRepository) appComponent.investmentDataRepositoryProvider.get());
    }

    public final GetGenderListUseCase cacheMapProvider() {
      return new GetGenderListUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final DataSourceReader dataSourceReader() {
      return new DataSourceReader((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final GetUserContinueProcessUseCase clientFetchUseCase() {
      return new GetUserContinueProcessUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final SaveCepUseCase saveCepUseCase() {
      return new SaveCepUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final AuthSessionSaver authSessionSaver() {
      return new AuthSessionSaver((AuthSessionRepository) appComponent.authSessionRepositoryProvider.get());
    }

    public final GetHasUserAcceptedRelationshipTermsUseCase isAllowedUseCase() {
      return new GetHasUserAcceptedRelationshipTermsUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final GetAccountTypesMap getAccountTypesMap() {
      // bankRepositoryProvider backs seven methods, including the list, save, delete and
      // registered-account ones further down.
      return new GetAccountTypesMap((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final GetUserDataUseCase lookupUseCase() {
      // The only method here that reads lookupRepositoryProvider.
      return new GetUserDataUseCase((LookupRepository) appComponent.lookupRepositoryProvider.get());
    }

    public final CitySaveUseCase citySaveUseCase() {
      return new CitySaveUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final SuitabilityStatusUseCase suitabilityStatusUseCase() {
      return new SuitabilityStatusUseCase((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final GetInvestorProfileUseCase getInvestorProfileUseCase() {
      return new GetInvestorProfileUseCase((InvestorProfileRepository) appComponent.investorProfileRepositoryProvider.get());
    }

    public final QuestionListFetcher questionListFetcher() {
      return new QuestionListFetcher((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetUserHasAcceptedTermsUseCase statusChecker2() {
      return new GetUserHasAcceptedTermsUseCase((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final SaveCountriesListUseCase countrySaver() {
      return new SaveCountriesListUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ShouldShowNewProductsDialogUseCase repositoryHolder2() {
      // The only method here that reads credentialRepositoryProvider.
      return new ShouldShowNewProductsDialogUseCase((CredentialRepository) appComponent.credentialRepositoryProvider.get());
    }

    public final GetIsPromotionalCodesAvailableUseCase statusChecker() {
      return new GetIsPromotionalCodesAvailableUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final GetMyInvestmentsWalletProgressUseCase stringLoadUseCase() {
      // The content provider backs this method and itemListQuery().
      return new GetMyInvestmentsWalletProgressUseCase((ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    public final GetUserHasAnsweredAutoInvestmentTermsUseCase flagCheckUseCase() {
      return new GetUserHasAnsweredAutoInvestmentTermsUseCase((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final DashboardSaver dashboardSaver() {
      return new DashboardSaver((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final StartOpenAccountProcessUseCase openAccountUseCase2() {
      return new StartOpenAccountProcessUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetListOfBanks getListOfBanks() {
      return new GetListOfBanks((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final EmployLookupUseCase employLookupUseCase() {
      return new EmployLookupUseCase((ParameterRepository) appComponent.parameterRepositoryProvider.get());
    }

    public final NullableFlagReader nullableFlagReader() {
      return new NullableFlagReader((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final ToggleController toggleController() {
      return new ToggleController((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final UpdateLocalGoalUseCase notificationActionUseCase() {
      // notificationRepositoryProvider backs five methods here, including the SMS and id-loading
      // ones further down.
      return new UpdateLocalGoalUseCase((NotificationRepository) appComponent.notificationRepositoryProvider.get());
    }

    public final GetListOfGoalsUseCase findByKeyUseCase() {
      return new GetListOfGoalsUseCase((NotificationRepository) appComponent.notificationRepositoryProvider.get());
    }

    public final DataUseCase dataUseCase() {
      return new DataUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final TokenProvider tokenProvider() {
      return new TokenProvider((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final DocumentSaver documentSaver() {
      return new DocumentSaver((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final UpdateCellphoneUseCase updateCellphoneUseCase() {
      return new UpdateCellphoneUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final ItemListQuery itemListQuery() {
      return new ItemListQuery((ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    public final TempNewPasswordHolder tempNewPasswordHolder() {
      // The temp-password provider backs this method and clearTempPasswordUseCase().
      return new TempNewPasswordHolder((TempPasswordRepository) appComponent.tempPasswordRepositoryProvider.get());
    }

    public final OpenAccountProvider openAccountProvider() {
      return new OpenAccountProvider((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final OpenAccountEmailSender openAccountEmailSender() {
      return new OpenAccountEmailSender((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ValidateCpfUseCase employmentLookupUseCase() {
      // The device provider backs this method and deviceRegistrationUseCase().
      return new ValidateCpfUseCase((DeviceRepository) appComponent.deviceRepositoryProvider.get());
    }

    public final AddAccountToTransferUseCase submitUseCase() {
      return new AddAccountToTransferUseCase((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final GetListOfReceiptsUseCase openAccountBalanceUseCase() {
      // The balance provider backs this method and cacheUseCase().
      return new GetListOfReceiptsUseCase((BalanceRepository) appComponent.balanceRepositoryProvider.get());
    }

    public final GetNotificationsUseCase saveUseCase() {
      // The portfolio provider backs this method and portfolioRequestUseCase().
      return new GetNotificationsUseCase((PortfolioRepository) appComponent.portfolioRepositoryProvider.get());
    }

    public final OpenAccountInfo openAccountInfo() {
      return new OpenAccountInfo((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final EmployListUseCase employListUseCase() {
      return new EmployListUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ValidateRecoverPasswordUseCase deviceRegistrationUseCase() {
      return new ValidateRecoverPasswordUseCase((DeviceRepository) appComponent.deviceRepositoryProvider.get());
    }

    public final ValidateNewCellphoneUseCase submitParamsUseCase() {
      return new ValidateNewCellphoneUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetListOfRedemptionReasonsUseCase fetchByKeyUseCase() {
      return new GetListOfRedemptionReasonsUseCase((SearchRepository) appComponent.searchRepositoryProvider.get());
    }

    public final GetOccupationsUseCase fetchEmployByNameUseCase() {
      return new GetOccupationsUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetUserTermsUseCase fetchInvestmentUseCase() {
      return new GetUserTermsUseCase((InvestmentDataRepository) appComponent.investmentDataRepositoryProvider.get());
    }

    public final SaveFullNameUseCase openAccountUseCase3() {
      return new SaveFullNameUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ValidateOpenAccountSmsTokenUseCase openAccountUseCase7() {
      return new ValidateOpenAccountSmsTokenUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final CepConsultUseCase fetchUseCase2() {
      return new CepConsultUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ListRepositoryReader listRepositoryReader() {
      return new ListRepositoryReader((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetOpeningAccountContractUseCase stringQuerySource() {
      return new GetOpeningAccountContractUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetVouchersUseCase sendSuitabilityUseCase() {
      // The suitability provider backs this method and getVouchersFilterListUseCase().
      return new GetVouchersUseCase((SuitabilityRepository) appComponent.suitabilityRepositoryProvider.get());
    }

    public final SaveHasBusinessAddressUseCase setFlagUseCase() {
      return new SaveHasBusinessAddressUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ValidateSmsTokenUseCase singleCadastralUseCase() {
      return new ValidateSmsTokenUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ClearLocalCadastralDataProcessUseCase hasAcceptedUseCase() {
      return new ClearLocalCadastralDataProcessUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetLocalAccountToTransferUseCase configProvider() {
      return new GetLocalAccountToTransferUseCase((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final ItemLoader itemLoader() {
      // The only method here that reads manufacturerRepositoryProvider.
      return new ItemLoader((ManufacturerRepository) appComponent.manufacturerRepositoryProvider.get());
    }

    public final GetVouchersFilterListUseCase getVouchersFilterListUseCase() {
      return new GetVouchersFilterListUseCase((SuitabilityRepository) appComponent.suitabilityRepositoryProvider.get());
    }

    public final SaveIncomeAndEquityUseCase saveIncomeAndEquityUseCase() {
      return new SaveIncomeAndEquityUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ClearTempPasswordUseCase clearTempPasswordUseCase() {
      return new ClearTempPasswordUseCase((TempPasswordRepository) appComponent.tempPasswordRepositoryProvider.get());
    }

    public final GetAllUseCase getAllUseCase() {
      return new GetAllUseCase((ProductRepository) appComponent.productRepositoryProvider.get());
    }

    public final GetPromotionProductsUseCase fetchByIdUseCase2() {
      // The only method here that reads recordRepositoryProvider.
      return new GetPromotionProductsUseCase((RecordRepository) appComponent.recordRepositoryProvider.get());
    }

    public final RepositoryStatus repositoryStatus() {
      return new RepositoryStatus((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final SettingsUpdater settingsUpdater() {
      return new SettingsUpdater((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ClearUnreadNotificationsUseCase resetUseCase() {
      return new ClearUnreadNotificationsUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final GetLocalCadastralDataAddressUseCase balanceProvider2() {
      return new GetLocalCadastralDataAddressUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetPromotionalCodeBonusPercentageUseCase searchUseCase2() {
      return new GetPromotionalCodeBonusPercentageUseCase((ParameterRepository) appComponent.parameterRepositoryProvider.get());
    }

    public final BankAccountSaver bankAccountSaver() {
      return new BankAccountSaver((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final RepositoryClearer repositoryClearer() {
      return new RepositoryClearer((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalCadastralDataCepUseCase configValueUseCase() {
      return new GetLocalCadastralDataCepUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetPromotionalCodeStatusUseCase saveParamsUseCase() {
      return new GetPromotionalCodeStatusUseCase((ParameterRepository) appComponent.parameterRepositoryProvider.get());
    }

    public final SaveLocalAvailableProductsUseCase productSaver() {
      return new SaveLocalAvailableProductsUseCase((ProductRepository) appComponent.productRepositoryProvider.get());
    }

    public final LocalDataCleaner localDataCleaner() {
      return new LocalDataCleaner((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalCadastralPatrimonyUseCase stockNameUseCase() {
      return new GetLocalCadastralPatrimonyUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetRciEmailUseCase tokenUseCase() {
      // The only method here that reads tokenRepositoryProvider.
      return new GetRciEmailUseCase((TokenRepository) appComponent.tokenRepositoryProvider.get());
    }

    public final IsUsersFirstAccessUseCase availabilityChecker2() {
      return new IsUsersFirstAccessUseCase((UserStateRepository) appComponent.userStateRepositoryProvider.get());
    }

    public final SaveLocalBackDocumentFromGalleryUseCase setCacheFlagUseCase() {
      return new SaveLocalBackDocumentFromGalleryUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final ClearUserProcessUseCase clearCacheUseCase2() {
      return new ClearUserProcessUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalCadastralDataEmailUseCase authStateUseCase() {
      return new GetLocalCadastralDataEmailUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetReceiptsFilterItemsUseCase cacheUseCase() {
      return new GetReceiptsFilterItemsUseCase((BalanceRepository) appComponent.balanceRepositoryProvider.get());
    }

    public final SmsTokenRepository smsTokenRepository() {
      // Builds a new SmsTokenRepository on each call, wrapping what smsRepositoryProvider returns.
      // It is the only method here that reads that provider.
      return new SmsTokenRepository((SmsRepository) appComponent.smsRepositoryProvider.get());
    }

    public final SaveLocalCadastralDataAddressUseCase addressSaver2() {
      return new SaveLocalCadastralDataAddressUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final ConfirmUserProcessDataUseCase deleteCpfUseCase() {
      return new ConfirmUserProcessDataUseCase((OpenAccountRepository) appComponent.openAccountRepositoryProvider.get());
    }

    public final GetLocalCadastralDataEmployerUseCase tokenProvider2() {
      return new GetLocalCadastralDataEmployerUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetRedeemableInvestmentsListUseCase searchUseCase3() {
      return new GetRedeemableInvestmentsListUseCase((SearchRepository) appComponent.searchRepositoryProvider.get());
    }

    public final DeleteLocalGoalFromInvestmentsUseCase completableIdUseCase() {
      return new DeleteLocalGoalFromInvestmentsUseCase((DashboardRepository) appComponent.dashboardRepositoryProvider.get());
    }

    public final UpdateEmailUseCase updateEmailUseCase() {
      return new UpdateEmailUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final RemoteCreateRelationshipUseCase completableRequestUseCase() {
      return new RemoteCreateRelationshipUseCase((NotificationRepository) appComponent.notificationRepositoryProvider.get());
    }

    public final GetLocalCadastralDataFATCAUseCase isLoggedInUseCase() {
      return new GetLocalCadastralDataFATCAUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetRegisteredAccountsUseCase fetchRecordUseCase2() {
      return new GetRegisteredAccountsUseCase((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final SmsCompletableUseCase smsCompletableUseCase() {
      return new SmsCompletableUseCase((NotificationRepository) appComponent.notificationRepositoryProvider.get());
    }

    public final SaveCadastralProcessUseCase saveCadastralProcessUseCase() {
      return new SaveCadastralProcessUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final DeleteNotificationsUseCase portfolioRequestUseCase() {
      return new DeleteNotificationsUseCase((PortfolioRepository) appComponent.portfolioRepositoryProvider.get());
    }

    public final GetSummaryUseCase getSummaryUseCase() {
      return new GetSummaryUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final GetRemoteCadastraUpdateCitiesByUfUseCase queryUseCase() {
      return new GetRemoteCadastraUpdateCitiesByUfUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final SaveLocalParcelsUseCase repositoryHolder() {
      // The text repository is the second provider this method shares with singleStringUseCase().
      return new SaveLocalParcelsUseCase((TextRepository) appComponent.textRepositoryProvider.get());
    }

    public final PhoneVerificationUseCase phoneVerificationUseCase() {
      return new PhoneVerificationUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final DeleteRegisteredAccountUseCase saveDataUseCase() {
      return new DeleteRegisteredAccountUseCase((BankRepository) appComponent.bankRepositoryProvider.get());
    }

    public final GetLocalCadastralDataIsUnemployedUseCase availabilityUseCase2() {
      return new GetLocalCadastralDataIsUnemployedUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final SimulatorNameUseCase simulatorNameUseCase() {
      return new SimulatorNameUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    public final IdLoadUseCase idLoadUseCase() {
      return new IdLoadUseCase((NotificationRepository) appComponent.notificationRepositoryProvider.get());
    }

    public final SaveLocalCadastralUpdateHasValidatedNewDocumentUseCase resetUseCase2() {
      // The last factory method. Like the others, it keeps no reference to what it returns, so
      // ownership passes to the caller.
      return new SaveLocalCadastralUpdateHasValidatedNewDocumentUseCase((CadastralRepository) appComponent.cadastralRepositoryProvider.get());
    }

    /**
     * A Provider type that holds all three component levels plus an index. All four fields are
     * final and set at construction, so each instance is fixed to one index value.
     */
    public static final class ViewModelFactorySwitch implements Provider {
      public final ApplicationComponent appComponent;

      public final ActivityRetainedComponent activityRetainedComponent;

      public final ViewModelComponent viewModelComponent;

      /**
       * Set once per instance, so using a different index means creating a separate
       * ViewModelFactorySwitch.
       */
      public final int index;

      public ViewModelFactorySwitch(ApplicationComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent,
          ViewModelComponent viewModelComponent, int index) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
      }
    }
  }
}
