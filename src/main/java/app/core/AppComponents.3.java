/*
 * Assembles the application's object graph. A Builder gathers nine modules, fills in defaults and
 * returns an ApplicationComponent. The nested builders take that ApplicationComponent, plus the
 * retained and activity components where needed, and produce child components once their required
 * inputs are set. ActivityRetainedComponent sets up one cache provider in its constructor.
 * ViewModelComponent builds a new use case or presenter on every call from dependencies it pulls
 * through ApplicationComponent's static provider accessors, and its static ...Of helpers only
 * forward to those factory methods.
 */
package app.core;

import androidx.fragment.app.Fragment;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no state of its own; every nested class is static, so they share state only through the
 * ApplicationComponent and subcomponent references passed into their constructors.
 */
public abstract class AppComponents {

  /**
   * Collects the modules for ApplicationComponent. All nine fields are public, so any module can
   * be assigned directly; only appModule also has a setter, and that setter rejects null.
   */
  public static final class Builder {
    public CoreModule coreModule;

    /**
     * The one module build() does not replace with a default; it has to be supplied through
     * appModule(...) or direct assignment before build() is called.
     */
    public MainModule appModule;

    public DataModule dataModule;

    public NetworkModule networkModule;

    public StorageModule storageModule;

    public RepositoryModule repositoryModule;

    public UseCaseModule useCaseModule;

    public SchedulerModule schedulerModule;

    public ServiceModule serviceModule;

    // Every module except the main one falls back to a default instance.
    public AppSingletonComponent build() {
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      // The main module is checked only after coreModule has been defaulted. If this check rejects
      // a missing module, the builder keeps its new coreModule while every later module is still
      // whatever the caller left, possibly null.
      Checks.requireSet(appModule, MainModule.class);
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        storageModule = new StorageModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        useCaseModule = new UseCaseModule();
      }
      if (schedulerModule == null) {
        schedulerModule = new SchedulerModule();
      }
      if (serviceModule == null) {
        serviceModule = new ServiceModule();
      }
      // Argument order must match the ApplicationComponent constructor's parameter list, because
      // several parameters could be mixed up when reordered. The result is returned as
      // AppSingletonComponent, so callers see only that type.
      return new ApplicationComponent(coreModule, appModule, dataModule, networkModule, storageModule, repositoryModule, useCaseModule, schedulerModule, serviceModule);
    }

    /**
     * Starts with every module null; nothing is defaulted until build() runs.
     */
    public Builder() {
    }

    /**
     * Rejects null at assignment through Checks.requireNonNull and returns this for chaining, e.g.
     * new Builder().appModule(mainModule).build(). A later call replaces the earlier module.
     */
    public Builder appModule(MainModule mainModule) {
      appModule = (MainModule) Checks.requireNonNull(mainModule);
      return this;
    }
  }

  /**
   * One instance per retained scope. It owns a single Provider for the Cache and creates
   * ActivityComponentBuilder instances bound to itself and to the application component.
   */
  public static final class ActivityRetainedComponent extends RetainedSubcomponent {
    /**
     * Assigned only in initialize(), which the constructor calls, so getCache() can be used once
     * construction has finished. The field is public and not final, so reassigning it changes what
     * later getCache() calls return.
     */
    public Provider cacheProvider;

    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when initialize() hands it to SwitchingProvider.
     */
    public final ActivityRetainedComponent self = this;

    public final ApplicationComponent appComponent;

    /**
     * appComponent must be assigned before initialize(), since initialize() passes it to
     * SwitchingProvider; swapping these two lines would store null in the provider.
     */
    public ActivityRetainedComponent(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    @Override
    public Cache getCache() {
      // The raw Provider returns Object, which is why the cast is needed; a value of any other
      // type fails here with ClassCastException.
      return (Cache) cacheProvider.get();
    }

    @Override
    public ActivitySubcomponentBuilder activityComponentBuilder() {
      // Creates a new ActivityComponentBuilder on every call. Passing self means every activity
      // component built from it refers back to this same retained component.
      return new ActivityComponentBuilder(appComponent, self);
    }

    public final void initialize() {
      // Id 0 selects the cache branch of SwitchingProvider.get(). The SwitchingProvider is wrapped
      // by CachedProvider.of before it is stored, so getCache() always goes through that wrapper
      // and not straight to the factory.
      cacheProvider = CachedProvider.of(new SwitchingProvider(appComponent, self, 0));
    }

    // Only id 0 is known; it supplies the retained cache.
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent component;

      public final ActivityRetainedComponent subcomponent;

      /**
       * Fixed at construction; get() branches on it each time it is called.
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
        // Any id other than 0, for example 1, throws an AssertionError whose message is "1"
        // instead of returning null.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Calls the static factory each time this get() runs. How often that happens for the
        // retained cache depends on the CachedProvider wrapper around this provider.
        return SingletonModule_ProvideCacheFactory.provideCache();
      }
    }
  }

  /**
   * Collects the two per-instance inputs, an androidx.lifecycle.m value and a SavedStateOwner,
   * then builds a ViewModelComponent. The application and retained components are fixed when the
   * builder is created.
   */
  public static final class ViewModelComponentBuilder implements ViewModelSubcomponentBuilder {
    /**
     * Set only through setLifecycleOwner and null until then; build() checks it before
     * constructing anything.
     */
    public androidx.lifecycle.m lifecycleOwner;

    public SavedStateOwner savedStateOwner;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    @Override
    public BaseListenerAdapter build() {
      // Both inputs are checked in this order, so if neither was set, the androidx.lifecycle.m
      // check is the one that reports.
      Checks.requireSet(lifecycleOwner, androidx.lifecycle.m.class);
      Checks.requireSet(savedStateOwner, SavedStateOwner.class);
      // ViewModelComponent extends BaseListenerAdapter, which lets it be returned as that type.
      // Each build() call creates a separate component from the current field values.
      return new ViewModelComponent(appComponent, activityRetainedComponent, lifecycleOwner, savedStateOwner);
    }

    /**
     * The two component references are final and come from the caller; only the per-instance
     * inputs are filled in later by the setters.
     */
    public ViewModelComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder setLifecycleOwner(androidx.lifecycle.m lifecycleOwner) {
      // Null is rejected here, when the value is set, rather than being left for build().
      // Returning this lets the two setters be chained in either order before build().
      this.lifecycleOwner = (androidx.lifecycle.m) Checks.requireNonNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setSavedState(SavedStateOwner savedStateOwner) {
      // Same pattern as setLifecycleOwner: a later call overwrites an earlier one, so the last
      // non-null SavedStateOwner passed in is the one build() uses.
      this.savedStateOwner = (SavedStateOwner) Checks.requireNonNull(savedStateOwner);
      return this;
    }
  }

  /**
   * Builds a FragmentComponent from one required Fragment plus the application, retained and
   * activity components fixed at construction.
   */
  public static final class FragmentComponentBuilder implements FragmentSubcomponentBuilder {
    public Fragment fragment;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    @Override
    public FragmentSubcomponent build() {
      // build() can run more than once; each call creates a distinct FragmentComponent that shares
      // the same Fragment and parent components.
      Checks.requireSet(fragment, Fragment.class);
      return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
    }

    public FragmentComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // Calling setFragment again replaces the Fragment only for later build() calls; components
      // already built keep the Fragment they were given.
      this.fragment = (Fragment) Checks.requireNonNull(fragment);
      return this;
    }
  }

  /**
   * Needs no per-instance input, so its build() does no checks and only wraps the application
   * component.
   */
  public static final class ActivityRetainedComponentBuilder implements RetainedSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetainedSubcomponent build() {
      // Every call yields a new ActivityRetainedComponent and therefore a new cache provider, set
      // up by that component's initialize().
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Works as a factory for use cases and presenters. Each factory method builds a new object from
   * dependencies obtained through ApplicationComponent's static provider accessors, and nothing
   * here keeps the result.
   */
  public static final class ViewModelComponent extends BaseListenerAdapter {
    public Provider viewModelProvider1;

    public Provider viewModelProvider2;

    public Provider viewModelProvider3;

    public Provider viewModelProvider4;

    public Provider viewModelProvider5;

    public Provider viewModelProvider6;

    public Provider viewModelProvider7;

    public Provider viewModelProvider8;

    public Provider viewModelProvider9;

    public Provider viewModelProvider10;

    public Provider viewModelProvider11;

    public Provider viewModelProvider12;

    public Provider viewModelProvider13;

    public Provider viewModelProvider14;

    public Provider viewModelProvider15;

    public Provider viewModelProvider16;

    public Provider viewModelProvider17;

    public Provider viewModelProvider18;

    public Provider viewModelProvider19;

    public Provider viewModelProvider20;

    public Provider viewModelProvider21;

    public Provider viewModelProvider22;

    public Provider viewModelProvider23;

    public Provider viewModelProvider24;

    public Provider viewModelProvider25;

    public Provider viewModelProvider26;

    public Provider viewModelProvider27;

    public Provider viewModelProvider28;

    public Provider viewModelProvider29;

    public Provider viewModelProvider30;

    public Provider viewModelProvider31;

    public Provider viewModelProvider32;

    public Provider viewModelProvider33;

    public Provider viewModelProvider34;

    public Provider viewModelProvider35;

    public Provider viewModelProvider36;

    public Provider viewModelProvider37;

    public Provider viewModelProvider38;

    public Provider viewModelProvider39;

    public Provider viewModelProvider40;

    public Provider viewModelProvider41;

    public Provider viewModelProvider42;

    public Provider viewModelProvider43;

    public Provider viewModelProvider44;

    public Provider viewModelProvider45;

    public Provider viewModelProvider46;

    public Provider viewModelProvider47;

    public Provider viewModelProvider48;

    public Provider viewModelProvider49;

    public Provider viewModelProvider50;

    public Provider viewModelProvider51;

    public Provider viewModelProvider52;

    public Provider viewModelProvider53;

    public Provider viewModelProvider54;

    public Provider viewModelProvider55;

    public final ApplicationComponent appComponent;

    /**
     * Only appComponent is stored, so every factory method below draws its dependencies from the
     * application component and from this class's own methods.
     */
    public ViewModelComponent(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, androidx.lifecycle.m lifecycleOwner,
        SavedStateOwner savedStateOwner) {
      this.appComponent = appComponent;
    }

    /**
     * Each static ...Of helper only forwards to the instance method of the same stem on the given
     * component. A null component fails with NullPointerException at that call, before any object
     * is built.
     */
    public static GetOccupationsUseCase fetchEmployByNameUseCaseOf(ViewModelComponent component) {
      return component.fetchEmployByNameUseCase();
    }

    /**
     * Goes through dealershipListUseCase(), so each call returns a new DealershipListUseCase over
     * the DealershipRepository.
     */
    public static DealershipListUseCase dealershipListUseCaseOf(ViewModelComponent component) {
      return component.dealershipListUseCase();
    }

    public static ValidateNewCellphoneUseCase submitParamsUseCaseOf(ViewModelComponent component) {
      return component.submitParamsUseCase();
    }

    /**
     * Via storedValueProvider(), each call yields a new StoredValueProvider built over the
     * UserRepository.
     */
    public static StoredValueProvider storedValueProviderOf(ViewModelComponent component) {
      return component.storedValueProvider();
    }

    public static TempNewPasswordHolder tempNewPasswordHolderOf(ViewModelComponent component) {
      return component.tempNewPasswordHolder();
    }

    public static GetLocalShouldShowCampaignsOnMenuUseCase authStateCheckerOf(ViewModelComponent component) {
      return component.authStateChecker();
    }

    /**
     * Backed by openAccountStatusUseCase(), which builds a new OpenAccountStatusUseCase over the
     * OpenAccountRepository on every call.
     */
    public static OpenAccountStatusUseCase openAccountStatusUseCaseOf(ViewModelComponent component) {
      return component.openAccountStatusUseCase();
    }

    public static SuitabilityStatusUseCase suitabilityStatusUseCaseOf(ViewModelComponent component) {
      return component.suitabilityStatusUseCase();
    }

    /**
     * Returns a new GetUserNameUseCase built over the UserRepository by getUserNameUseCase().
     */
    public static GetUserNameUseCase getUserNameUseCaseOf(ViewModelComponent component) {
      return component.getUserNameUseCase();
    }

    public static SetLocalCadastralDataPatrimonyUseCase equitySellerOf(ViewModelComponent component) {
      return component.equitySeller();
    }

    public static OccupationUseCase occupationUseCaseOf(ViewModelComponent component) {
      return component.occupationUseCase();
    }

    public static GetIsPromotionalCodesAvailableUseCase statusCheckerOf(ViewModelComponent component) {
      return component.statusChecker();
    }

    /**
     * Backed by codeSubmitUseCase(), which builds CodeSubmitUseCase over the
     * OpenAccountRepository.
     */
    public static CodeSubmitUseCase codeSubmitUseCaseOf(ViewModelComponent component) {
      return component.codeSubmitUseCase();
    }

    /**
     * Forwards to deviceInfoUseCase(); deviceRepositoryProvider is read only there among the
     * methods shown.
     */
    public static DeviceInfoUseCase deviceInfoUseCaseOf(ViewModelComponent component) {
      return component.deviceInfoUseCase();
    }

    /**
     * Callers get a GetLocalCadastralDataPPEUseCase, built over the UserRepository by
     * configCheckUseCase().
     */
    public static GetLocalCadastralDataPPEUseCase configCheckUseCaseOf(ViewModelComponent component) {
      return component.configCheckUseCase();
    }

    /**
     * Backed by userProfileUseCase(), which builds UserProfileUseCase over the UserRepository.
     */
    public static UserProfileUseCase userProfileUseCaseOf(ViewModelComponent component) {
      return component.userProfileUseCase();
    }

    public static AuthSessionSaver authSessionSaverOf(ViewModelComponent component) {
      return component.authSessionSaver();
    }

    /**
     * Backed by userDataLoader(). That method and userDataSaver() are the only ones here that read
     * userDataRepositoryProvider.
     */
    public static UserDataLoader userDataLoaderOf(ViewModelComponent component) {
      return component.userDataLoader();
    }

    /**
     * Backed by openAccountDocumentUseCase(), which builds OpenAccountDocumentUseCase over the
     * OpenAccountRepository.
     */
    public static OpenAccountDocumentUseCase openAccountDocumentUseCaseOf(ViewModelComponent component) {
      return component.openAccountDocumentUseCase();
    }

    /**
     * Callers get a DoTransferUseCase, built by executeWithParamsUseCase() from the
     * RecordRepository; saveRecordUseCase() draws on the same provider for
     * RegisterTransferUseCase.
     */
    public static DoTransferUseCase executeWithParamsUseCaseOf(ViewModelComponent component) {
      return component.executeWithParamsUseCase();
    }

    public static PreferenceToggle preferenceToggleOf(ViewModelComponent component) {
      return component.preferenceToggle();
    }

    /**
     * Backed by userSettingsUseCase(), which builds UserSettingsUseCase over the UserRepository.
     */
    public static UserSettingsUseCase userSettingsUseCaseOf(ViewModelComponent component) {
      return component.userSettingsUseCase();
    }

    public static UserDataSaver userDataSaverOf(ViewModelComponent component) {
      return component.userDataSaver();
    }

    /**
     * Callers get a GetLocalHasUserAnsweredLgpdTermUseCase built over the SettingsRepository by
     * flagProvider().
     */
    public static GetLocalHasUserAnsweredLgpdTermUseCase flagProviderOf(ViewModelComponent component) {
      return component.flagProvider();
    }

    public static LocalDataCleaner localDataCleanerOf(ViewModelComponent component) {
      return component.localDataCleaner();
    }

    public static GetUserDataUseCase lookupUseCaseOf(ViewModelComponent component) {
      return component.lookupUseCase();
    }

    /**
     * Callers get a GetLocalCadastralUpdateProcessUseCase built over the UserRepository by
     * limitFetcher().
     */
    public static GetLocalCadastralUpdateProcessUseCase limitFetcherOf(ViewModelComponent component) {
      return component.limitFetcher();
    }

    public static SetMonthlyIncomeUseCase setMonthlyIncomeUseCaseOf(ViewModelComponent component) {
      return component.setMonthlyIncomeUseCase();
    }

    public static GetMyInvestmentsWalletProgressUseCase stringLoadUseCaseOf(ViewModelComponent component) {
      return component.stringLoadUseCase();
    }

    /**
     * Callers get a GetShouldShowEasyCarOpenParcelDialogUseCase built over the
     * InvestmentRepository by searchItemsUseCase().
     */
    public static GetShouldShowEasyCarOpenParcelDialogUseCase searchItemsUseCaseOf(ViewModelComponent component) {
      return component.searchItemsUseCase();
    }

    public static EmployListUseCase employListUseCaseOf(ViewModelComponent component) {
      return component.employListUseCase();
    }

    /**
     * Callers get a GetLocalEquityListUseCase built over the ConfigRepository by
     * itemListUseCase2().
     */
    public static GetLocalEquityListUseCase itemListUseCase2Of(ViewModelComponent component) {
      return component.itemListUseCase2();
    }

    public static ProcessSaver processSaverOf(ViewModelComponent component) {
      return component.processSaver();
    }

    /**
     * Backed by singleQueryUseCase(), which builds SingleQueryUseCase over the UserRepository.
     */
    public static SingleQueryUseCase singleQueryUseCaseOf(ViewModelComponent component) {
      return component.singleQueryUseCase();
    }

    /**
     * Backed by userAccountsUseCase(), which builds UserAccountsUseCase over the UserRepository.
     */
    public static UserAccountsUseCase userAccountsUseCaseOf(ViewModelComponent component) {
      return component.userAccountsUseCase();
    }

    public static ItemListQuery itemListQueryOf(ViewModelComponent component) {
      return component.itemListQuery();
    }

    public static AccountListProvider accountListProviderOf(ViewModelComponent component) {
      return component.accountListProvider();
    }

    /**
     * Backed by configListProvider(), one of three methods here that read
     * configRepositoryProvider.
     */
    public static ConfigListProvider configListProviderOf(ViewModelComponent component) {
      return component.configListProvider();
    }

    /**
     * Backed by getLocalOccupationNameAndCode(), which builds GetLocalOccupationNameAndCode over
     * the UserRepository.
     */
    public static GetLocalOccupationNameAndCode getLocalOccupationNameAndCodeOf(
        ViewModelComponent component) {
      return component.getLocalOccupationNameAndCode();
    }

    /**
     * Backed by cadastralStatusSaver(), which builds CadastralStatusSaver over the UserRepository.
     */
    public static CadastralStatusSaver cadastralStatusSaverOf(ViewModelComponent component) {
      return component.cadastralStatusSaver();
    }

    public static GetNotificationsUseCase saveUseCaseOf(ViewModelComponent component) {
      return component.saveUseCase();
    }

    public static ListRepositoryReader listRepositoryReaderOf(ViewModelComponent component) {
      return component.listRepositoryReader();
    }

    /**
     * Callers get a GetLocalCadastralDataCepUseCase built over the ConfigRepository by
     * configValueUseCase().
     */
    public static GetLocalCadastralDataCepUseCase configValueUseCaseOf(ViewModelComponent component) {
      return component.configValueUseCase();
    }

    /**
     * Callers get a GetLocalCadastralDataOccupationUseCase built over the UserRepository by
     * repositoryHolder3().
     */
    public static GetLocalCadastralDataOccupationUseCase repositoryHolder3Of(ViewModelComponent component) {
      return component.repositoryHolder3();
    }

    public static IsUsersFirstAccessUseCase availabilityChecker2Of(ViewModelComponent component) {
      return component.availabilityChecker2();
    }

    public static DeleteNotificationsUseCase portfolioRequestUseCaseOf(ViewModelComponent component) {
      return component.portfolioRequestUseCase();
    }

    public static ValidateOpenAccountSmsTokenUseCase openAccountUseCase7Of(ViewModelComponent component) {
      return component.openAccountUseCase7();
    }

    public static GetUserTermsUseCase fetchInvestmentUseCaseOf(ViewModelComponent component) {
      return component.fetchInvestmentUseCase();
    }

    public static SaveOccupationUseCase saveOccupationUseCaseOf(ViewModelComponent component) {
      return component.saveOccupationUseCase();
    }

    public static ClearTempPasswordUseCase clearTempPasswordUseCaseOf(ViewModelComponent component) {
      return component.clearTempPasswordUseCase();
    }

    public static GetOpeningAccountContractUseCase stringQuerySourceOf(ViewModelComponent component) {
      return component.stringQuerySource();
    }

    /**
     * Backed by openAccountStepUseCase(), which builds OpenAccountStepUseCase over the
     * OpenAccountRepository.
     */
    public static OpenAccountStepUseCase openAccountStepUseCaseOf(ViewModelComponent component) {
      return component.openAccountStepUseCase();
    }

    public static AcceptUserTermsUseCase repositoryCompletableUseCase2Of(
        ViewModelComponent component) {
      return component.repositoryCompletableUseCase2();
    }

    public static SimulatorNameUseCase simulatorNameUseCaseOf(ViewModelComponent component) {
      return component.simulatorNameUseCase();
    }

    /**
     * Callers get a GetGiftPathByModelVersionIdUseCase built over the InvestmentRepository by
     * fetchUseCase().
     */
    public static GetGiftPathByModelVersionIdUseCase fetchUseCaseOf(ViewModelComponent component) {
      return component.fetchUseCase();
    }

    public static OpenAccountInfo openAccountInfoOf(ViewModelComponent component) {
      return component.openAccountInfo();
    }

    public static SaveFullNameUseCase openAccountUseCase3Of(ViewModelComponent component) {
      return component.openAccountUseCase3();
    }

    public static GetVouchersUseCase sendSuitabilityUseCaseOf(ViewModelComponent component) {
      return component.sendSuitabilityUseCase();
    }

    /**
     * Backed by userDataValidator(), which builds UserDataValidator over the UserRepository.
     */
    public static UserDataValidator userDataValidatorOf(ViewModelComponent component) {
      return component.userDataValidator();
    }

    /**
     * Callers get a DeleteGoalUseCase built over the TransactionRepository by
     * submitRequestUseCase().
     */
    public static DeleteGoalUseCase submitRequestUseCaseOf(ViewModelComponent component) {
      return component.submitRequestUseCase();
    }

    public static GetGenderListUseCase cacheMapProviderOf(ViewModelComponent component) {
      return component.cacheMapProvider();
    }

    /**
     * Callers get an IsFrontDocumentImageFromGalleryUseCase over the OpenAccountRepository;
     * availabilityUseCaseOf gives the matching IsBackDocumentImageFromGalleryUseCase over the same
     * provider.
     */
    public static IsFrontDocumentImageFromGalleryUseCase liquidityUseCaseOf(ViewModelComponent component) {
      return component.liquidityUseCase();
    }

    public static GetVouchersFilterListUseCase getVouchersFilterListUseCaseOf(
        ViewModelComponent component) {
      return component.getVouchersFilterListUseCase();
    }

    public static RepositoryStatus repositoryStatusOf(ViewModelComponent component) {
      return component.repositoryStatus();
    }

    public static IdLoadUseCase idLoadUseCaseOf(ViewModelComponent component) {
      return component.idLoadUseCase();
    }

    public static QuestionListFetcher questionListFetcherOf(ViewModelComponent component) {
      return component.questionListFetcher();
    }

    public static IsBackDocumentImageFromGalleryUseCase availabilityUseCaseOf(ViewModelComponent component) {
      return component.availabilityUseCase();
    }

    /**
     * Backed by analyticsUseCase(), the only method here that reads analyticsRepositoryProvider.
     */
    public static AnalyticsUseCase analyticsUseCaseOf(ViewModelComponent component) {
      return component.analyticsUseCase();
    }

    public static UserStatusUseCase userStatusUseCaseOf(ViewModelComponent component) {
      return component.userStatusUseCase();
    }

    public static SmsCompletableUseCase smsCompletableUseCaseOf(ViewModelComponent component) {
      return component.smsCompletableUseCase();
    }

    public static SaveOpenAccountAdditionalInfoUseCase saveOpenAccountAdditionalInfoUseCaseOf(
        ViewModelComponent component) {
      return component.saveOpenAccountAdditionalInfoUseCase();
    }

    /**
     * Backed by goalListUseCase(), which builds GoalListUseCase over the GoalRepository.
     */
    public static GoalListUseCase goalListUseCaseOf(ViewModelComponent component) {
      return component.goalListUseCase();
    }

    /**
     * Backed by getDealershipUseCase(), which builds GetDealershipUseCase over the
     * TokenRepository.
     */
    public static GetDealershipUseCase getDealershipUseCaseOf(ViewModelComponent component) {
      return component.getDealershipUseCase();
    }

    /**
     * Callers get a UserHasValidatedNewPhoneUseCase built over the UserRepository by
     * isAvailableUseCase().
     */
    public static UserHasValidatedNewPhoneUseCase isAvailableUseCaseOf(ViewModelComponent component) {
      return component.isAvailableUseCase();
    }

    /**
     * Callers get an UpdateLocalInvestmentGoalUseCase built over the GoalRepository by
     * completableUseCase().
     */
    public static UpdateLocalInvestmentGoalUseCase completableUseCaseOf(ViewModelComponent component) {
      return component.completableUseCase();
    }

    /**
     * Backed by openAccountConfirmUseCase(), which builds OpenAccountConfirmUseCase over the
     * OpenAccountRepository.
     */
    public static OpenAccountConfirmUseCase openAccountConfirmUseCaseOf(ViewModelComponent component) {
      return component.openAccountConfirmUseCase();
    }

    /**
     * Backed by goalDetailsUseCase(), which builds GoalDetailsUseCase over the GoalRepository.
     */
    public static GoalDetailsUseCase goalDetailsUseCaseOf(ViewModelComponent component) {
      return component.goalDetailsUseCase();
    }

    public static AcceptAutoInvestmentTermUseCase paramsUseCaseOf(ViewModelComponent component) {
      return component.paramsUseCase();
    }

    public static ClearLocalCadastralDataProcessUseCase hasAcceptedUseCaseOf(ViewModelComponent component) {
      return component.hasAcceptedUseCase();
    }

    /**
     * Backed by goalUpdateUseCase(), which builds GoalUpdateUseCase over the GoalRepository.
     */
    public static GoalUpdateUseCase goalUpdateUseCaseOf(ViewModelComponent component) {
      return component.goalUpdateUseCase();
    }

    /**
     * Backed by saveUserUseCase(), which builds SaveUserUseCase over the OpenAccountRepository.
     */
    public static SaveUserUseCase saveUserUseCaseOf(ViewModelComponent component) {
      return component.saveUserUseCase();
    }

    public static GetPromotionProductsUseCase fetchByIdUseCase2Of(ViewModelComponent component) {
      return component.fetchByIdUseCase2();
    }

    /**
     * Backed by authTokenProvider(). That method and tokenHolderUseCase() are the only ones here
     * that read authRepositoryProvider.
     */
    public static AuthTokenProvider authTokenProviderOf(ViewModelComponent component) {
      return component.authTokenProvider();
    }

    /**
     * Backed by userInfoUseCase(), which builds UserInfoUseCase over the UserRepository.
     */
    public static UserInfoUseCase userInfoUseCaseOf(ViewModelComponent component) {
      return component.userInfoUseCase();
    }

    public static RemoteCreateRelationshipUseCase completableRequestUseCaseOf(ViewModelComponent component) {
      return component.completableRequestUseCase();
    }

    public static OptionListFetcher optionListFetcherOf(ViewModelComponent component) {
      return component.optionListFetcher();
    }

    /**
     * Backed by accountCheckUseCase(), which builds AccountCheckUseCase over the GoalRepository.
     */
    public static AccountCheckUseCase accountCheckUseCaseOf(ViewModelComponent component) {
      return component.accountCheckUseCase();
    }

    /**
     * Callers get a GetAcceptPromotionalCodeTermUseCase built over the TokenRepository by
     * dataKeyUseCase().
     */
    public static GetAcceptPromotionalCodeTermUseCase dataKeyUseCaseOf(ViewModelComponent component) {
      return component.dataKeyUseCase();
    }

    public static ValidateSmsTokenUseCase singleCadastralUseCaseOf(ViewModelComponent component) {
      return component.singleCadastralUseCase();
    }

    /**
     * Callers get a DeleteRemoteRelationshipGoalInvestmentUseCase built over the
     * TransactionRepository by clearCacheUseCase().
     */
    public static DeleteRemoteRelationshipGoalInvestmentUseCase clearCacheUseCaseOf(ViewModelComponent component) {
      return component.clearCacheUseCase();
    }

    /**
     * Callers get a GetCitiesByUfUseCase built over the OpenAccountRepository by requestUseCase().
     */
    public static GetCitiesByUfUseCase requestUseCaseOf(ViewModelComponent component) {
      return component.requestUseCase();
    }

    public static GetPromotionalCodeBonusPercentageUseCase searchUseCase2Of(ViewModelComponent component) {
      return component.searchUseCase2();
    }

    public static CompletableUseCase2 completableUseCase2Of(ViewModelComponent component) {
      return component.completableUseCase2();
    }

    /**
     * Backed by openAccountProgressUseCase(), which builds OpenAccountProgressUseCase over the
     * OpenAccountRepository.
     */
    public static OpenAccountProgressUseCase openAccountProgressUseCaseOf(ViewModelComponent component) {
      return component.openAccountProgressUseCase();
    }

    public static DeleteLocalGoalFromInvestmentsUseCase completableIdUseCaseOf(ViewModelComponent component) {
      return component.completableIdUseCase();
    }

    public static AddressValidator addressValidatorOf(ViewModelComponent component) {
      return component.addressValidator();
    }

    public static GetListOfReceiptsUseCase openAccountBalanceUseCaseOf(ViewModelComponent component) {
      return component.openAccountBalanceUseCase();
    }

    public static DataSourceReader dataSourceReaderOf(ViewModelComponent component) {
      return component.dataSourceReader();
    }

    /**
     * Most factories below follow one pattern: look up a Provider through a static
     * ApplicationComponent accessor, call get(), cast to the expected type and pass it to a new
     * object. A provider yielding the wrong type surfaces as ClassCastException only when the
     * method runs, not when the component is built.
     */
    public final GoalDetailsUseCase goalDetailsUseCase() {
      return new GoalDetailsUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    /**
     * userSettingsUseCase and singleQueryUseCase both read userRepositoryProvider; whether they
     * end up sharing one UserRepository depends on that provider, not on this class.
     */
    public final UserSettingsUseCase userSettingsUseCase() {
      return new UserSettingsUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final SingleQueryUseCase singleQueryUseCase() {
      return new SingleQueryUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final GoalUpdateUseCase goalUpdateUseCase() {
      return new GoalUpdateUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    /**
     * Calls return separate InvestmentSummaryUseCase objects; any state they hold is not shared
     * between calls.
     */
    public final InvestmentSummaryUseCase investmentSummaryUseCase() {
      return new InvestmentSummaryUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a DoInvestmentUseCase over the PortfolioRepository, one of four methods here
     * that read portfolioRepositoryProvider.
     */
    public final DoInvestmentUseCase portfolioUpdateUseCase() {
      return new DoInvestmentUseCase((PortfolioRepository) ApplicationComponent.portfolioRepositoryProvider(appComponent).get());
    }

    public final GetLocalCadastralDataOccupationUseCase repositoryHolder3() {
      return new GetLocalCadastralDataOccupationUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Takes four dependencies in a fixed order: the ProductRepository, the InvestmentRepository,
     * then the Scheduler from ioSchedulerProvider and the one from mainSchedulerProvider. Both
     * schedulers have the same type, so swapping the last two would still compile but hand each
     * one to the other's parameter.
     */
    public final DealershipPresenter dealershipPresenter() {
      return new DealershipPresenter((ProductRepository) ApplicationComponent.productRepositoryProvider(appComponent).get(), (InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get(), (Scheduler) ApplicationComponent.ioSchedulerProvider(appComponent).get(), (Scheduler) ApplicationComponent.mainSchedulerProvider(appComponent).get());
    }

    /**
     * One of several factories that read transactionRepositoryProvider; each builds its own use
     * case around whatever that provider returns.
     */
    public final TransactionListUseCase transactionListUseCase() {
      return new TransactionListUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    public final InvestmentListUseCase investmentListUseCase() {
      return new InvestmentListUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a DoLoginUseCase; loginRepositoryProvider is read only here among the methods
     * shown.
     */
    public final DoLoginUseCase singleQueryUseCase2() {
      return new DoLoginUseCase((LoginRepository) ApplicationComponent.loginRepositoryProvider(appComponent).get());
    }

    public final GetLocalOccupationNameAndCode getLocalOccupationNameAndCode() {
      return new GetLocalOccupationNameAndCode((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetEasyCarFaqUseCase built over the InvestmentRepository.
     */
    public final GetEasyCarFaqUseCase stockLookupUseCase() {
      return new GetEasyCarFaqUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final OpenAccountFormUseCase openAccountFormUseCase() {
      return new OpenAccountFormUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final OpenAccountTermsUseCase openAccountTermsUseCase() {
      return new OpenAccountTermsUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a DoLogoutUseCase built over the CityRepository; cityRepositoryProvider is read
     * only here.
     */
    public final DoLogoutUseCase cityUseCase() {
      return new DoLogoutUseCase((CityRepository) ApplicationComponent.cityRepositoryProvider(appComponent).get());
    }

    public final GetLocalCadastralDataPPEUseCase configCheckUseCase() {
      return new GetLocalCadastralDataPPEUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a RemoteMonthParcelUseCase built over the InvestmentRepository.
     */
    public final RemoteMonthParcelUseCase profileDetailsLoader() {
      return new RemoteMonthParcelUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final GoalProgressUseCase goalProgressUseCase() {
      return new GoalProgressUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final TransactionDetailsUseCase transactionDetailsUseCase() {
      return new TransactionDetailsUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    /**
     * redeemListUseCase and redeemStatusUseCase are the only methods here that read
     * redeemRepositoryProvider.
     */
    public final RedeemListUseCase redeemListUseCase() {
      return new RedeemListUseCase((RedeemRepository) ApplicationComponent.redeemRepositoryProvider(appComponent).get());
    }

    public final StoredValueProvider storedValueProvider() {
      return new StoredValueProvider((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final InvestmentDetailsUseCase investmentDetailsUseCase() {
      return new InvestmentDetailsUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * One of several factories over the CadastralRepository; each call fetches the repository
     * again from cadastralRepositoryProvider.
     */
    public final CadastralDataUseCase cadastralDataUseCase() {
      return new CadastralDataUseCase((CadastralRepository) ApplicationComponent.cadastralRepositoryProvider(appComponent).get());
    }

    public final UserDocumentUseCase userDocumentUseCase() {
      return new UserDocumentUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final RedeemStatusUseCase redeemStatusUseCase() {
      return new RedeemStatusUseCase((RedeemRepository) ApplicationComponent.redeemRepositoryProvider(appComponent).get());
    }

    public final UserPreferencesUseCase userPreferencesUseCase() {
      return new UserPreferencesUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final InvestmentHistoryUseCase investmentHistoryUseCase() {
      return new InvestmentHistoryUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetUserCpfUseCase over the CadastralRepository; completableParamsUseCase2()
     * builds SaveUserCpfUseCase over the same provider.
     */
    public final GetUserCpfUseCase repositoryUseCase() {
      return new GetUserCpfUseCase((CadastralRepository) ApplicationComponent.cadastralRepositoryProvider(appComponent).get());
    }

    public final InvestmentProductsUseCase investmentProductsUseCase() {
      return new InvestmentProductsUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final DoTransferUseCase executeWithParamsUseCase() {
      return new DoTransferUseCase((RecordRepository) ApplicationComponent.recordRepositoryProvider(appComponent).get());
    }

    public final UserProfileUseCase userProfileUseCase() {
      return new UserProfileUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetSimulateRedeemProgramUseCase built over the InvestmentRepository.
     */
    public final GetSimulateRedeemProgramUseCase itemLookup() {
      return new GetSimulateRedeemProgramUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final SaveUserCpfUseCase completableParamsUseCase2() {
      return new SaveUserCpfUseCase((CadastralRepository) ApplicationComponent.cadastralRepositoryProvider(appComponent).get());
    }

    public final InvestmentBalanceUseCase investmentBalanceUseCase() {
      return new InvestmentBalanceUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * Only method here that reads movementRepositoryProvider.
     */
    public final MovementListUseCase movementListUseCase() {
      return new MovementListUseCase((MovementRepository) ApplicationComponent.movementRepositoryProvider(appComponent).get());
    }

    public final UserContactUseCase userContactUseCase() {
      return new UserContactUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetRemoteTermUseCase built over the InvestmentRepository.
     */
    public final GetRemoteTermUseCase fetchRecordUseCase() {
      return new GetRemoteTermUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * RequestInvestmentUseCase is built over the CadastralRepository, so changes to the investment
     * provider do not reach it.
     */
    public final RequestInvestmentUseCase requestInvestmentUseCase() {
      return new RequestInvestmentUseCase((CadastralRepository) ApplicationComponent.cadastralRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a SaveLocalUserCadastralCepConsultResultUseCase built over the UserRepository.
     */
    public final SaveLocalUserCadastralCepConsultResultUseCase addressSaver() {
      return new SaveLocalUserCadastralCepConsultResultUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final OpenAccountAddressUseCase openAccountAddressUseCase() {
      return new OpenAccountAddressUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final GetLocalCadastralUpdateProcessUseCase limitFetcher() {
      return new GetLocalCadastralUpdateProcessUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final InvestmentRatesUseCase investmentRatesUseCase() {
      return new InvestmentRatesUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a SaveGlobalRegistrationCodeUseCase, one of three methods here that read
     * settingsRepositoryProvider.
     */
    public final SaveGlobalRegistrationCodeUseCase cancelProcessUseCase() {
      return new SaveGlobalRegistrationCodeUseCase((SettingsRepository) ApplicationComponent.settingsRepositoryProvider(appComponent).get());
    }

    public final UserDataValidator userDataValidator() {
      return new UserDataValidator((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Built over the TokenRepository; among the methods shown, dealershipRepositoryProvider is
     * read only by dealershipListUseCase().
     */
    public final GetDealershipUseCase getDealershipUseCase() {
      return new GetDealershipUseCase((TokenRepository) ApplicationComponent.tokenRepositoryProvider(appComponent).get());
    }

    public final GoalListUseCase goalListUseCase() {
      return new GoalListUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetUserStatusUseCase built over the InvestmentRepository.
     */
    public final GetUserStatusUseCase itemFetchUseCase() {
      return new GetUserStatusUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final InvestmentSimulationUseCase investmentSimulationUseCase() {
      return new InvestmentSimulationUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final CadastralStatusSaver cadastralStatusSaver() {
      return new CadastralStatusSaver((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final AccountCheckUseCase accountCheckUseCase() {
      return new AccountCheckUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final InvestmentCheckUseCase investmentCheckUseCase() {
      return new InvestmentCheckUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final GetGiftPathByModelVersionIdUseCase fetchUseCase() {
      return new GetGiftPathByModelVersionIdUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final TransactionFilterUseCase transactionFilterUseCase() {
      return new TransactionFilterUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    public final PendingApprovalUseCase pendingApprovalUseCase() {
      return new PendingApprovalUseCase((SettingsRepository) ApplicationComponent.settingsRepositoryProvider(appComponent).get());
    }

    public final GoalSummaryUseCase goalSummaryUseCase() {
      return new GoalSummaryUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final GetLocalEquityListUseCase itemListUseCase2() {
      return new GetLocalEquityListUseCase((ConfigRepository) ApplicationComponent.configRepositoryProvider(appComponent).get());
    }

    /**
     * One of several factories over the TransactionRepository; each call returns a fresh
     * TransactionReceiptUseCase.
     */
    public final TransactionReceiptUseCase transactionReceiptUseCase() {
      return new TransactionReceiptUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    public final UpdateLocalInvestmentGoalUseCase completableUseCase() {
      return new UpdateLocalInvestmentGoalUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    /**
     * NationalitySaver and OpenAccountNationalityUseCase are built separately, each with its own
     * get() from openAccountRepositoryProvider.
     */
    public final NationalitySaver nationalitySaver() {
      return new NationalitySaver((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final DeviceInfoUseCase deviceInfoUseCase() {
      return new DeviceInfoUseCase((DeviceRepository) ApplicationComponent.deviceRepositoryProvider(appComponent).get());
    }

    public final ConfigListProvider configListProvider() {
      return new ConfigListProvider((ConfigRepository) ApplicationComponent.configRepositoryProvider(appComponent).get());
    }

    /**
     * Its repository comes from this component's own smsTokenRepository() rather than from a
     * static ApplicationComponent provider; stringLookupSource() is the only other method here
     * that uses that source.
     */
    public final SmsTokenValidator smsTokenValidator() {
      return new SmsTokenValidator(smsTokenRepository());
    }

    /**
     * Callers get a PayCurrentParcelUseCase built over the InvestmentRepository.
     */
    public final PayCurrentParcelUseCase fetchCompletableUseCase() {
      return new PayCurrentParcelUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final OpenAccountIncomeUseCase openAccountIncomeUseCase() {
      return new OpenAccountIncomeUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Takes a RequestGateway from requestGatewayProvider, the only method here that reads it.
     */
    public final RequestLoaderUseCase requestLoaderUseCase() {
      return new RequestLoaderUseCase((RequestGateway) ApplicationComponent.requestGatewayProvider(appComponent).get());
    }

    public final TransactionStatusUseCase transactionStatusUseCase() {
      return new TransactionStatusUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetRemoteLgpdTokenUseCase; each call obtains a repository afresh through
     * smsTokenRepository().
     */
    public final GetRemoteLgpdTokenUseCase stringLookupSource() {
      return new GetRemoteLgpdTokenUseCase(smsTokenRepository());
    }

    public final TokenCheckUseCase tokenCheckUseCase() {
      return new TokenCheckUseCase((TokenRepository) ApplicationComponent.tokenRepositoryProvider(appComponent).get());
    }

    /**
     * Takes a NetworkSession from networkSessionProvider; no other method here reads that
     * provider.
     */
    public final NetworkSessionUseCase networkSessionUseCase() {
      return new NetworkSessionUseCase((NetworkSession) ApplicationComponent.networkSessionProvider(appComponent).get());
    }

    public final AnalyticsUseCase analyticsUseCase() {
      return new AnalyticsUseCase((AnalyticsRepository) ApplicationComponent.analyticsRepositoryProvider(appComponent).get());
    }

    public final UserInfoUseCase userInfoUseCase() {
      return new UserInfoUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetDeadlineMonthsListUseCase built over the InvestmentRepository.
     */
    public final GetDeadlineMonthsListUseCase keyLoader() {
      return new GetDeadlineMonthsListUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a RegisterTransferUseCase over the RecordRepository, the same provider that
     * executeWithParamsUseCase() reads.
     */
    public final RegisterTransferUseCase saveRecordUseCase() {
      return new RegisterTransferUseCase((RecordRepository) ApplicationComponent.recordRepositoryProvider(appComponent).get());
    }

    public final CodeSubmitUseCase codeSubmitUseCase() {
      return new CodeSubmitUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final AuthTokenProvider authTokenProvider() {
      return new AuthTokenProvider((AuthRepository) ApplicationComponent.authRepositoryProvider(appComponent).get());
    }

    public final UserDataLoader userDataLoader() {
      return new UserDataLoader((UserDataRepository) ApplicationComponent.userDataRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetLgpdTermUseCase built over the OpenAccountRepository.
     */
    public final GetLgpdTermUseCase searchUseCase() {
      return new GetLgpdTermUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Only method here that reads documentRepositoryProvider.
     */
    public final DocumentScanUseCase documentScanUseCase() {
      return new DocumentScanUseCase((DocumentRepository) ApplicationComponent.documentRepositoryProvider(appComponent).get());
    }

    public final OpenAccountDocumentUseCase openAccountDocumentUseCase() {
      return new OpenAccountDocumentUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Only method here that reads accountRepositoryProvider.
     */
    public final AccountDetailsUseCase accountDetailsUseCase() {
      return new AccountDetailsUseCase((AccountRepository) ApplicationComponent.accountRepositoryProvider(appComponent).get());
    }

    public final GetLocalHasUserAnsweredLgpdTermUseCase flagProvider() {
      return new GetLocalHasUserAnsweredLgpdTermUseCase((SettingsRepository) ApplicationComponent.settingsRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetProductsUseCase built over the PortfolioRepository.
     */
    public final GetProductsUseCase dataUseCase2() {
      return new GetProductsUseCase((PortfolioRepository) ApplicationComponent.portfolioRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a CreateEditGoalUseCase built over the TransactionRepository.
     */
    public final CreateEditGoalUseCase redeemUseCase() {
      return new CreateEditGoalUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    public final OpenAccountStatusUseCase openAccountStatusUseCase() {
      return new OpenAccountStatusUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * One of many factories over the GoalRepository; each call builds a new RepositoryCountReader.
     */
    public final RepositoryCountReader repositoryCountReader() {
      return new RepositoryCountReader((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final UserHasValidatedNewPhoneUseCase isAvailableUseCase() {
      return new UserHasValidatedNewPhoneUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetRemoteSimulatorFeesUseCase built over the PortfolioRepository.
     */
    public final GetRemoteSimulatorFeesUseCase fetchSimulationByIdUseCase() {
      return new GetRemoteSimulatorFeesUseCase((PortfolioRepository) ApplicationComponent.portfolioRepositoryProvider(appComponent).get());
    }

    public final DeleteGoalUseCase submitRequestUseCase() {
      return new DeleteGoalUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    public final OpenAccountProgressUseCase openAccountProgressUseCase() {
      return new OpenAccountProgressUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final GoalSettingsUseCase goalSettingsUseCase() {
      return new GoalSettingsUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetLocalHasCampaignsToSelectUseCase built over the GoalRepository.
     */
    public final GetLocalHasCampaignsToSelectUseCase statusChecker3() {
      return new GetLocalHasCampaignsToSelectUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final UserAccountsUseCase userAccountsUseCase() {
      return new UserAccountsUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final DeleteRemoteRelationshipGoalInvestmentUseCase clearCacheUseCase() {
      return new DeleteRemoteRelationshipGoalInvestmentUseCase((TransactionRepository) ApplicationComponent.transactionRepositoryProvider(appComponent).get());
    }

    public final OpenAccountPhoneUseCase openAccountPhoneUseCase() {
      return new OpenAccountPhoneUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetCadastralUpdateConsultCepUseCase built over the UserRepository.
     */
    public final GetCadastralUpdateConsultCepUseCase readUseCase() {
      return new GetCadastralUpdateConsultCepUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    public final IsBackDocumentImageFromGalleryUseCase availabilityUseCase() {
      return new IsBackDocumentImageFromGalleryUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Besides dealershipPresenter(), the only factory here with more than one constructor
     * argument. The TokenHolder comes first and the AuthRepository second, and that order must
     * match TokenHolderUseCase's constructor.
     */
    public final TokenHolderUseCase tokenHolderUseCase() {
      return new TokenHolderUseCase((TokenHolder) ApplicationComponent.tokenHolderProvider(appComponent).get(), (AuthRepository) ApplicationComponent.authRepositoryProvider(appComponent).get());
    }

    public final InvestmentRedeemUseCase investmentRedeemUseCase() {
      return new InvestmentRedeemUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final UserDataSaver userDataSaver() {
      return new UserDataSaver((UserDataRepository) ApplicationComponent.userDataRepositoryProvider(appComponent).get());
    }

    public final GetCitiesByUfUseCase requestUseCase() {
      return new GetCitiesByUfUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final IsFrontDocumentImageFromGalleryUseCase liquidityUseCase() {
      return new IsFrontDocumentImageFromGalleryUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final GetShouldShowEasyCarOpenParcelDialogUseCase searchItemsUseCase() {
      return new GetShouldShowEasyCarOpenParcelDialogUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final InvestmentTransferUseCase investmentTransferUseCase() {
      return new InvestmentTransferUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final SaveUserUseCase saveUserUseCase() {
      return new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final OpenAccountEmailUseCase openAccountEmailUseCase() {
      return new OpenAccountEmailUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a GetLocalListOfManufacturersUseCase built over the InvestmentRepository.
     */
    public final GetLocalListOfManufacturersUseCase productFetchUseCase() {
      return new GetLocalListOfManufacturersUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    /**
     * suitabilityProfileUseCase, suitabilityQuestionsUseCase and suitabilityAnswersUseCase are the
     * only methods here that read suitabilityRepositoryProvider.
     */
    public final SuitabilityProfileUseCase suitabilityProfileUseCase() {
      return new SuitabilityProfileUseCase((SuitabilityRepository) ApplicationComponent.suitabilityRepositoryProvider(appComponent).get());
    }

    public final CadastralUpdateUseCase cadastralUpdateUseCase() {
      return new CadastralUpdateUseCase((CadastralRepository) ApplicationComponent.cadastralRepositoryProvider(appComponent).get());
    }

    public final OpenAccountConfirmUseCase openAccountConfirmUseCase() {
      return new OpenAccountConfirmUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final OpenAccountEmploymentUseCase openAccountEmploymentUseCase() {
      return new OpenAccountEmploymentUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final GetLocalCadastralDataCepUseCase configValueUseCase() {
      return new GetLocalCadastralDataCepUseCase((ConfigRepository) ApplicationComponent.configRepositoryProvider(appComponent).get());
    }

    public final GetAcceptPromotionalCodeTermUseCase dataKeyUseCase() {
      return new GetAcceptPromotionalCodeTermUseCase((TokenRepository) ApplicationComponent.tokenRepositoryProvider(appComponent).get());
    }

    public final CadastralAddressUseCase cadastralAddressUseCase() {
      return new CadastralAddressUseCase((CadastralRepository) ApplicationComponent.cadastralRepositoryProvider(appComponent).get());
    }

    public final OpenAccountPatrimonyUseCase openAccountPatrimonyUseCase() {
      return new OpenAccountPatrimonyUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final OpenAccountNationalityUseCase openAccountNationalityUseCase() {
      return new OpenAccountNationalityUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final GetUserNameUseCase getUserNameUseCase() {
      return new GetUserNameUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Each call fetches the PortfolioRepository again from portfolioRepositoryProvider before
     * building PortfolioDetailsUseCase.
     */
    public final PortfolioDetailsUseCase portfolioDetailsUseCase() {
      return new PortfolioDetailsUseCase((PortfolioRepository) ApplicationComponent.portfolioRepositoryProvider(appComponent).get());
    }

    public final UserAddressUseCase userAddressUseCase() {
      return new UserAddressUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }

    /**
     * Callers get a SendEmailUseCase; vehicleRepositoryProvider is read only here.
     */
    public final SendEmailUseCase saveVehicleUseCase() {
      return new SendEmailUseCase((VehicleRepository) ApplicationComponent.vehicleRepositoryProvider(appComponent).get());
    }

    public final GoalTransactionsUseCase goalTransactionsUseCase() {
      return new GoalTransactionsUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final SuitabilityQuestionsUseCase suitabilityQuestionsUseCase() {
      return new SuitabilityQuestionsUseCase((SuitabilityRepository) ApplicationComponent.suitabilityRepositoryProvider(appComponent).get());
    }

    public final SuitabilityAnswersUseCase suitabilityAnswersUseCase() {
      return new SuitabilityAnswersUseCase((SuitabilityRepository) ApplicationComponent.suitabilityRepositoryProvider(appComponent).get());
    }

    public final OpenAccountDataUseCase openAccountDataUseCase() {
      return new OpenAccountDataUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * The only method here that reads dealershipRepositoryProvider; dealershipListUseCaseOf
     * forwards to it.
     */
    public final DealershipListUseCase dealershipListUseCase() {
      return new DealershipListUseCase((DealershipRepository) ApplicationComponent.dealershipRepositoryProvider(appComponent).get());
    }

    public final GoalDeadlineUseCase goalDeadlineUseCase() {
      return new GoalDeadlineUseCase((GoalRepository) ApplicationComponent.goalRepositoryProvider(appComponent).get());
    }

    public final InvestmentFundsUseCase investmentFundsUseCase() {
      return new InvestmentFundsUseCase((InvestmentRepository) ApplicationComponent.investmentRepositoryProvider(appComponent).get());
    }

    public final OpenAccountProfessionUseCase openAccountProfessionUseCase() {
      return new OpenAccountProfessionUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    public final OpenAccountStepUseCase openAccountStepUseCase() {
      return new OpenAccountStepUseCase((OpenAccountRepository) ApplicationComponent.openAccountRepositoryProvider(appComponent).get());
    }

    /**
     * Like the other single-dependency factories, it returns a new EmployerUseCase over the
     * UserRepository on each call and keeps no reference to it.
     */
    public final EmployerUseCase employerUseCase() {
      return new EmployerUseCase((UserRepository) ApplicationComponent.userRepositoryProvider(appComponent).get());
    }
  }
}
