/*
 * Wires together a tree of dependency-injection containers: an application-level component made by
 * Builder, a retained component under it, per-activity and per-fragment components below that, and
 * a per-view-model component that builds view models by integer id. Each child component stores
 * references to every ancestor it was built from, so a view model factory can reach both
 * ViewModelComponent helpers and app-wide providers such as the schedulers and the shared
 * sessions. Control flows downward through builders: a parent hands out a fresh builder, the
 * caller sets the required values with the single-letter setters, then calls build. An activity
 * component also exposes the set of view model keys together with a ViewModelComponentBuilder.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentActivity;
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity;
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailViewModel;
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermActivity;
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity;
import com.allato.rci.rciinvestidor.ui.know_more.KnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity;
import com.allato.rci.rciinvestidor.ui.logged.campaings.SelectCampaignsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.know_more.KnowMoreGoalsActivity;
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity;
import com.allato.rci.rciinvestidor.ui.logged.investment.staggered.StaggeredProductInfoDialogViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.staggered.StaggeredProductInfoViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.PromotionalCodeKnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.SpecialPromoCodeKnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionCodeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionalCodeActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special.AcceptSpecialPromoCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonActivity;
import com.allato.rci.rciinvestidor.ui.logged.share_user_link.ShareUserLinkViewModel;
import com.allato.rci.rciinvestidor.ui.logged.simulator.SelectProductSimulatorViewMode;
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity;
import com.allato.rci.rciinvestidor.ui.logged.simulator.details.SimulationDetailsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.simulator.result.SimulationResultViewModel;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityActivity;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityAnsweredSuccessfulActivity;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityInvestorProfileViewModel;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.RegisteredAccountsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferActivity;
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferActivity;
import com.allato.rci.rciinvestidor.ui.logged.transfer.confirmation.TransferConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.request_transfer.RequestTransferViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.sms.TransferSmsTokenViewModel;
import com.allato.rci.rciinvestidor.ui.logged.user_data.UserDataViewModel;
import com.allato.rci.rciinvestidor.ui.logged.voucher.VouchersViewModel;
import com.allato.rci.rciinvestidor.ui.login.LoginActivity;
import com.allato.rci.rciinvestidor.ui.main.MainActivity;
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity;
import com.allato.rci.rciinvestidor.ui.open_account.camera_document.CameraDocumentActivity;
import com.allato.rci.rciinvestidor.ui.open_account.success.OpenAccountSuccessActivity;
import com.allato.rci.rciinvestidor.ui.recover_password.RecoverPasswordActivity;
import com.allato.rci.rciinvestidor.ui.recover_password.recovery_success.PasswordRecoverySuccessActivity;
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity;
import com.allato.rci.rciinvestidor.ui.terms.TermsViewModel;
import com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailActivity;
import com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailViewModel;
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsActivity;
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsViewModel;
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity;
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeViewModel;

import io.reactivex.Scheduler;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no fields or methods of its own; every piece of behaviour lives in the static nested
 * classes, so the outer type only groups them.
 */
public abstract class AppComponents {

  /**
   * Collects the nine modules for ApplicationComponent. Each field is public, so a caller may set
   * modules directly before build2; any value already set is kept rather than replaced by a
   * default.
   */
  public static final class Builder {
    /**
     * Field names do not always match the module type they hold (authModule holds a
     * LocalDataSourceModule, clockModule a RemoteDataSourceModule), so go by the declared type
     * when wiring a module.
     */
    public DataSourceAdapter2 appModule;

    /**
     * The one module that build2 never creates; it can only arrive through setAppModule or a
     * direct assignment.
     */
    public hc mainModule;

    public AppModule2 dataModule;

    public AppModule networkModule;

    public LocalDataSourceModule authModule;

    public RemoteDataSourceModule clockModule;

    public StorageModule analyticsModule;

    public DataSourceAdapter analyticsModule2;

    public NetworkModule networkModule2;

    /**
     * Fills every missing module except mainModule with a new default instance, then builds the
     * application component. Because defaults are written back into the fields, calling build2
     * twice on the same Builder hands the same module objects to both components.
     */
    public AppSingletonComponent build2() {
      if (appModule == null) {
        this.appModule = new DataSourceAdapter2();
      }
      // mainModule is handed to da3.a together with its class before any defaults are made, and,
      // unlike the eight other modules, it is given no fallback.
      da3.a(mainModule, hc.class);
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
      // Arguments are positional; they must stay in this order (appModule, mainModule, dataModule,
      // networkModule, authModule, clockModule, analyticsModule, analyticsModule2, networkModule2)
      // to line up with the ApplicationComponent constructor.
      return new ApplicationComponent(appModule, mainModule, dataModule, networkModule, authModule, clockModule, analyticsModule, analyticsModule2, networkModule2);
    }

    public Builder() {
    }

    /**
     * Stores the given hc as mainModule, not appModule, after passing it through da3.b and casting
     * back to hc. Returning this lets the call chain straight into build2.
     */
    public Builder setAppModule(hc mainModule) {
      this.mainModule = (hc) da3.b(mainModule);
      return this;
    }
  }

  /**
   * Component that sits between the application component and each activity component; it owns one
   * cached provider and makes the builders for activity components.
   */
  public static final class ActivityRetainedComponentImpl extends RetainedSubcomponent {
    /**
     * Built once in initialize from SwitchingProvider id 0 wrapped by dj0.a; a() reads it on every
     * call.
     */
    public Provider cacheProvider;

    /**
     * Points at this instance so nested providers and builders can be given a typed reference to
     * the enclosing component.
     */
    public final ActivityRetainedComponentImpl self = this;

    public final ApplicationComponent appComponent;

    /**
     * initialize runs inside the constructor so cacheProvider is set before a() can be called;
     * without it a() would dereference a null field.
     */
    public ActivityRetainedComponentImpl(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    /**
     * Returns whatever cacheProvider yields, cast to t5; the provider is the one built in
     * initialize, so every call goes through the same dj0.a wrapper.
     */
    @Override
    public t5 a() {
      return (t5) cacheProvider.get();
    }

    /**
     * Each call makes a new ActivityComponentBuilder tied to this retained component and the
     * shared application component; no builder is reused.
     */
    @Override
    public j4 b() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * Id 0 is the only id this retained component's SwitchingProvider accepts, so the provider
     * built here is the one get() can serve.
     */
    public final void initialize() {
      this.cacheProvider = dj0.a(new SwitchingProvider(appComponent, self, 0));
    }

    /**
     * Single-method provider that picks what to create from its id; here only id 0 is valid.
     */
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Selects the branch in get(); fixed at construction.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      /**
       * Any id other than 0 throws AssertionError carrying that id, e.g. id 1 fails at once
       * instead of returning null.
       */
      @Override
      public Object get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Each call asks s5.a() again; any reuse of the result comes from the dj0.a wrapper in
        // initialize, not from this method.
        return s5.a();
      }
    }
  }

  /**
   * Gathers a lifecycle owner and a zu4 before creating a ViewModelComponent under the same
   * application and retained components.
   */
  public static final class ViewModelComponentBuilder implements xu4 {
    public androidx.lifecycle.m lifecycleOwner;

    public zu4 savedStateOwner;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Both stored values go through da3.a with their classes before the component is made, so set
     * both with b and a first. The builder keeps its values, so building again after changing one
     * setter reuses the other.
     */
    @Override
    public BaseListenerAdapter build() {
      da3.a(lifecycleOwner, androidx.lifecycle.m.class);
      da3.a(savedStateOwner, zu4.class);
      return new ViewModelComponent(appComponent, activityRetainedComponentImpl, lifecycleOwner, savedStateOwner);
    }

    public ViewModelComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Stores the lifecycle owner after passing it through da3.b and a cast; returns this for
     * chaining.
     */
    @Override
    public ViewModelComponentBuilder b(androidx.lifecycle.m lifecycleOwner) {
      this.lifecycleOwner = (androidx.lifecycle.m) da3.b(lifecycleOwner);
      return this;
    }

    /**
     * Stores the zu4 after passing it through da3.b and a cast; returns this for chaining.
     */
    @Override
    public ViewModelComponentBuilder a(zu4 savedStateOwner) {
      this.savedStateOwner = (zu4) da3.b(savedStateOwner);
      return this;
    }
  }

  /**
   * Holds the fragment plus all three ancestor components so the fragment component can reach app,
   * retained and activity scope alike.
   */
  public static final class FragmentComponentBuilder implements t31 {
    public Fragment fragment;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    /**
     * The fragment is passed through da3.a with Fragment.class before the component is created, so
     * a(...) should be called first.
     */
    @Override
    public FragmentSubcomponent build() {
      da3.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    public FragmentComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Stores the fragment after da3.b and a cast, then returns this so build can follow directly.
     */
    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = (Fragment) da3.b(fragment);
      return this;
    }
  }

  /**
   * Builder for per-activity components; made by ActivityRetainedComponentImpl.b() and carries
   * that retained component down.
   */
  public static final class ActivityComponentBuilder implements j4 {
    public Activity activity;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The stored activity goes through da3.a with Activity.class before the component is made, so
     * call a(...) beforehand.
     */
    @Override
    public ActivitySubcomponent build() {
      da3.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }

    public ActivityComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Stores the activity after da3.b and a cast; returns this for chaining.
     */
    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = (Activity) da3.b(activity);
      return this;
    }
  }

  /**
   * Needs only the application component, since the retained component is the first level beneath
   * it.
   */
  public static final class ActivityRetainedComponentBuilder implements q5 {
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Every call builds a separate ActivityRetainedComponentImpl, each with its own cacheProvider,
     * so two builds do not share that cache.
     */
    @Override
    public RetainedSubcomponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Per-view-model component; its SwitchingProvider creates view models by id, drawing on static
   * ViewModelComponent helpers for use cases and repositories and on ApplicationComponent for
   * schedulers and sessions.
   */
  public static final class ViewModelComponent extends BaseListenerAdapter {
    /**
     * Provider slots for individual factories; each is typed as a raw Provider, so callers cast
     * the result of get().
     */
    public Provider acceptPromotionalCodeTermViewModelProvider;

    public Provider acceptSpecialPromoCodeTermViewModelProvider;

    public Provider addAccountToTransferViewModelProvider;

    public Provider availableProductsViewModelProvider;

    public Provider cadastralUpdateProfessionViewModelProvider;

    public Provider cadastralUpdateSmsViewModelProvider;

    public Provider customAcceptTermViewModelProvider;

    public Provider factory59Provider;

    public Provider factory60Provider;

    public Provider factory61Provider;

    public Provider factory62Provider;

    public Provider factory63Provider;

    public Provider factory84Provider;

    public Provider factory90Provider;

    public Provider factory92Provider;

    public Provider factory93Provider;

    public Provider factory94Provider;

    public Provider factory107Provider;

    public Provider accountServiceProvider;

    public Provider campaignServiceProvider;

    public Provider documentServiceProvider;

    public Provider emailSenderProvider;

    /**
     * Points at this instance; passed into SwitchingProvider so helper methods receive the exact
     * component that owns the provider.
     */
    public final ViewModelComponent self = this;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Keeps references to the application and retained components, which the SwitchingProvider
     * branches use to reach app-wide providers.
     */
    public ViewModelComponent(ApplicationComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        androidx.lifecycle.m lifecycleOwner, zu4 savedStateOwner) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Chooses a view model to construct from its id; each get() call builds a new instance from
     * the current dependencies.
     */
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelComponent viewModelComponentImpl;

      /**
       * Range decides which helper runs: 0 to 99 go to getFirstHundred and 100 to 199 to
       * getSecondHundred.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponent viewModelComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      /**
       * Handles ids 100 through 199. Across all cases that take both schedulers, the subscribe
       * scheduler is passed before the observe scheduler; swapping them would swap the threads the
       * view model uses.
       */
      public final Object getSecondHundred() {
        switch (id) {
          // Mixes component-scoped helpers (use cases, repositories) with app-scoped ones:
          // SharedState and both schedulers are read through ApplicationComponent providers on
          // each construction.
          case 100:
            return new RegisteredAccountsViewModel(ViewModelComponent.registeredAccountsUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (SharedState) ApplicationComponent.sharedStateProvider(appComponent).get(),
                ViewModelComponent.accountsUseCase(viewModelComponentImpl),
                ViewModelComponent.registeredAccountsRepository(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Shares accountsUseCase, commonUseCase and transferUseCase with other transfer screens;
          // each is fetched fresh through a ViewModelComponent helper here.
          case 101:
            return new RequestTransferViewModel(ViewModelComponent.accountsUseCase(viewModelComponentImpl),
                ViewModelComponent.requestTransferUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.transferUseCase(viewModelComponentImpl),
                ViewModelComponent.requestTransferRepository(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Takes only a use case and a repository; no schedulers are passed.
          case 102:
            return new SelectCampaignsViewModel(ViewModelComponent.selectCampaignsUseCase(viewModelComponentImpl),
                ViewModelComponent.selectCampaignsRepository(viewModelComponentImpl));
          // Id 104 builds the product simulator selector; it reads SharedState through the same
          // app-level provider as ids 100 and 108.
          case 104:
            return new SelectProductSimulatorViewMode(ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (SharedState) ApplicationComponent.sharedStateProvider(appComponent).get(),
                ViewModelComponent.productSimulatorUseCase(viewModelComponentImpl),
                ViewModelComponent.productSimulatorRepository(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Passes the email use case and repository before commonUseCase; the positions must
          // match the SendEmailViewModel constructor.
          case 105:
            return new SendEmailViewModel(ViewModelComponent.sendEmailUseCase(viewModelComponentImpl),
                ViewModelComponent.sendEmailRepository(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          case 106:
            return new SharePromotionCodeViewModel(ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.sharePromotionCodeUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Receives only its use case, with no schedulers or common use case.
          case 107:
            return new ShareUserLinkViewModel(ViewModelComponent.shareUserLinkUseCase(viewModelComponentImpl));
          // Only dependency is SharedState, read from the application component.
          case 108:
            return new SimulationDetailsViewModel((SharedState) ApplicationComponent.sharedStateProvider(appComponent).get());
          case 109:
            // Passes a use case, a repository and a source, and no schedulers.
            return new SimulationResultViewModel(ViewModelComponent.simulationResultUseCase(viewModelComponentImpl),
                ViewModelComponent.simulationResultRepository(viewModelComponentImpl),
                ViewModelComponent.simulationResultSource(viewModelComponentImpl));
          // Ids 110 and 111 take identical arguments, so changing one dependency list usually
          // means changing both.
          case 110:
            return new StaggeredProductInfoDialogViewModel(ViewModelComponent.staggeredProductUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          case 111:
            return new StaggeredProductInfoViewModel(ViewModelComponent.staggeredProductUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Same four-argument shape as ids 110 and 111, with investorProfileUseCase in first
          // place.
          case 112:
            return new SuitabilityInvestorProfileViewModel(ViewModelComponent.investorProfileUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Eight arguments; sessionUseCase and userUseCase come from the same ViewModelComponent
          // helpers that ids 116 and 122 use.
          case 113:
            return new SuitabilityViewModel(ViewModelComponent.suitabilityUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.suitabilityRepository(viewModelComponentImpl),
                ViewModelComponent.sessionUseCase(viewModelComponentImpl),
                ViewModelComponent.suitabilitySource(viewModelComponentImpl),
                ViewModelComponent.userUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Ids 114 and 117 construct their view models with no arguments at all.
          case 114:
            return new TermDetailViewModel();
          case 115:
            return new TermsViewModel(ViewModelComponent.termsUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Reads TransferSession through the same app-level provider as id 118, so both view
          // models obtain their session from one source.
          case 116:
            return new TransferConfirmationViewModel(ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.userUseCase(viewModelComponentImpl),
                ViewModelComponent.transferConfirmationUseCase(viewModelComponentImpl),
                ViewModelComponent.sessionUseCase(viewModelComponentImpl),
                (TransferSession) ApplicationComponent.transferSessionProvider(appComponent).get(),
                ViewModelComponent.transferUseCase(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          case 117:
            return new TransferSmsTokenViewModel();
          // Besides the two schedulers, the only dependency is the TransferSession from the
          // application component.
          case 118:
            return new TransferViewModel((TransferSession) ApplicationComponent.transferSessionProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Seven arguments: four user-data helpers plus commonUseCase, then the two schedulers
          // last.
          case 119:
            return new UserDataViewModel(ViewModelComponent.userDataUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.userDataRepository(viewModelComponentImpl),
                ViewModelComponent.userDataSource(viewModelComponentImpl),
                ViewModelComponent.userDataStore(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Follows the pattern of commonUseCase first, then its own use case and repository, then
          // the two schedulers.
          case 120:
            return new UserTermsViewModel(ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.userTermsUseCase(viewModelComponentImpl),
                ViewModelComponent.userTermsRepository(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Same shape as id 120, with the vouchers use case placed before commonUseCase.
          case 121:
            return new VouchersViewModel(ViewModelComponent.vouchersUseCase(viewModelComponentImpl),
                ViewModelComponent.commonUseCase(viewModelComponentImpl),
                ViewModelComponent.vouchersRepository(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Twenty positional arguments. startupConfig is read by calling ApplicationComponent
          // directly, while StartupSession, StartupSettings and StartupTracker each come from a
          // provider's get(); the two schedulers stay last.
          case 122:
            return new WelcomeViewModel(ViewModelComponent.userUseCase(viewModelComponentImpl),
                ViewModelComponent.welcomeUseCase(viewModelComponentImpl),
                ViewModelComponent.welcomeRepository(viewModelComponentImpl),
                ViewModelComponent.welcomeDataSource(viewModelComponentImpl),
                ApplicationComponent.startupConfig(appComponent),
                ViewModelComponent.welcomeStore(viewModelComponentImpl),
                ViewModelComponent.welcomeLoader(viewModelComponentImpl),
                ViewModelComponent.welcomeManager(viewModelComponentImpl),
                ViewModelComponent.welcomeController(viewModelComponentImpl),
                (StartupSession) ApplicationComponent.startupSessionProvider(appComponent).get(),
                ViewModelComponent.sessionUseCase(viewModelComponentImpl),
                (StartupSettings) ApplicationComponent.startupSettingsProvider(appComponent).get(),
                (StartupTracker) ApplicationComponent.startupTrackerProvider(appComponent).get(),
                ViewModelComponent.welcomeService(viewModelComponentImpl),
                ViewModelComponent.welcomeInteractor(viewModelComponentImpl),
                ViewModelComponent.welcomeHandler(viewModelComponentImpl),
                ViewModelComponent.welcomeResolver(viewModelComponentImpl),
                ViewModelComponent.welcomeProcessor(viewModelComponentImpl),
                (Scheduler) ApplicationComponent.subscribeSchedulerProvider(appComponent).get(),
                (Scheduler) ApplicationComponent.observeSchedulerProvider(appComponent).get());
          // Any id with no case here falls to default and throws AssertionError(id) rather than
          // returning null.
          default:
            throw new AssertionError(id);
        }
      }

      /**
       * Dispatches on the hundreds block. Example: id 113 gives block 1, so getSecondHundred
       * builds SuitabilityViewModel; id 57 gives block 0 and goes to getFirstHundred; id 250 gives
       * block 2 and throws.
       */
      @Override
      public Object get() {
        // ids are handled in blocks of one hundred
        int block = id / 100;
        // Java integer division truncates toward zero, so a negative id from -99 to -1 also lands
        // in block 0, while -150 gives block -1 and throws.
        if (block != 0) {
          if (block != 1) {
            throw new AssertionError(id);
          }
          // Block 1 covers ids 100 to 199; getSecondHundred throws for any of those without a
          // case.
          return getSecondHundred();
        }
        return getFirstHundred();
      }
    }
  }

  /**
   * Per-activity component; it hands out fragment builders and the view model factory inputs, both
   * tied to the same application and retained components.
   */
  public static final class ActivityComponentImpl extends ActivitySubcomponent {
    public final ActivityComponentImpl self = this;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Keeps only the application and retained components; the fragment and view model builders it
     * creates take these references from here.
     */
    public ActivityComponentImpl(ApplicationComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Each call returns a new FragmentComponentBuilder whose activity level is this very
     * component, passed as self.
     */
    @Override
    public t31 K() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, self);
    }

    @Override
    public void injectWelcomeActivity(WelcomeActivity welcomeActivity2) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity2) {
    }

    @Override
    public void injectFirstAccessActivity(FirstAccessActivity firstAccessActivity2) {
    }

    @Override
    public void injectOpenAccountActivity(OpenAccountActivity openAccountActivity2) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity2) {
    }

    @Override
    public void injectRegisterDeviceActivity(RegisterDeviceActivity registerDeviceActivity2) {
    }

    @Override
    public void injectRecoverPasswordActivity(
        RecoverPasswordActivity recoverPasswordActivity2) {
    }

    @Override
    public void injectSendEmailActivity(SendEmailActivity sendEmailActivity2) {
    }

    @Override
    public void injectPasswordRecoverySuccessActivity(
        PasswordRecoverySuccessActivity passwordRecoverySuccessActivity2) {
    }

    @Override
    public void injectOpenAccountSuccessActivity(
        OpenAccountSuccessActivity openAccountSuccessActivity2) {
    }

    @Override
    public void injectPromotionalCodeKnowMoreActivity(
        PromotionalCodeKnowMoreActivity promotionalCodeKnowMoreActivity2) {
    }

    @Override
    public void injectSpecialPromoCodeKnowMoreActivity(
        SpecialPromoCodeKnowMoreActivity specialPromoCodeKnowMoreActivity2) {
    }

    @Override
    public void injectCustomAcceptTermActivity(CustomAcceptTermActivity customAcceptTermActivity2) {
    }

    @Override
    public void injectCadastralUpdateActivity(CadastralUpdateActivity cadastralUpdateActivity2) {
    }

    @Override
    public void injectTermDetailActivity(TermDetailActivity termDetailActivity2) {
    }

    @Override
    public void injectAcceptPromotionalCodeTermActivity(
        AcceptPromotionalCodeTermActivity acceptPromotionalCodeTermActivity2) {
    }

    @Override
    public void injectPromotionalCodeTermActivity(
        PromotionalCodeTermActivity promotionalCodeTermActivity2) {
    }

    @Override
    public void injectAcceptSpecialPromoCodeTermActivity(
        AcceptSpecialPromoCodeTermActivity acceptSpecialPromoCodeTermActivity2) {
    }

    @Override
    public void injectCameraDocumentActivity(CameraDocumentActivity cameraDocumentActivity2) {
    }

    @Override
    public void injectSuitabilityActivity(SuitabilityActivity suitabilityActivity2) {
    }

    @Override
    public void injectAutoInvestmentActivity(AutoInvestmentActivity autoInvestmentActivity2) {
    }

    @Override
    public void injectRedemptionReasonActivity(RedemptionReasonActivity redemptionReasonActivity2) {
    }

    @Override
    public void injectUserTermsActivity(UserTermsActivity userTermsActivity2) {
    }

    @Override
    public void injectPromotionActivity(PromotionActivity promotionActivity2) {
    }

    @Override
    public void injectSuitabilityAnsweredSuccessfulActivity(
        SuitabilityAnsweredSuccessfulActivity suitabilityAnsweredSuccessfulActivity2) {
    }

    @Override
    public void injectRedeemInvestmentActivity(RedeemInvestmentActivity redeemInvestmentActivity2) {
    }

    @Override
    public void injectInvestmentActivity(InvestmentActivity investmentActivity2) {
    }

    @Override
    public void injectMyInvestmentDetailActivity(
        MyInvestmentDetailActivity myInvestmentDetailActivity2) {
    }

    @Override
    public void injectSimulatorActivity(SimulatorActivity simulatorActivity2) {
    }

    @Override
    public void injectSharePromotionalCodeActivity(
        SharePromotionalCodeActivity sharePromotionalCodeActivity2) {
    }

    @Override
    public void injectKnowMoreActivity(KnowMoreActivity knowMoreActivity2) {
    }

    @Override
    public void injectRedeemInvestmentAvailableWithFilterListActivity(
        RedeemInvestmentAvailableWithFilterListActivity redeemInvestmentAvailableWithFilterListActivity2) {
    }

    @Override
    public void injectTransferActivity(TransferActivity transferActivity2) {
    }

    @Override
    public void injectKnowMoreGoalsActivity(KnowMoreGoalsActivity knowMoreGoalsActivity2) {
    }

    @Override
    public void injectAddAccountToTransferActivity(
        AddAccountToTransferActivity addAccountToTransferActivity2) {
    }

    /**
     * Pairs the full key set from getViewModelKeys with a new ViewModelComponentBuilder bound to
     * this activity's application and retained components, and passes both to fe0.a.
     */
    @Override
    public ee0.c a() {
      return fe0.a(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    /**
     * Builds a fresh set on each call rather than caching one, so every factory request recomputes
     * the keys.
     */
    public Set getViewModelKeys() {
      // The value 123 given to i34.c equals the number of keys added next, ViewModelKey000 through
      // ViewModelKey122; adding or removing a key means changing this count too.
      return i34.c(123)
          .a(ViewModelKey000.provide()).a(ViewModelKey001.provide()).a(ViewModelKey002.provide())
          .a(ViewModelKey003.provide()).a(ViewModelKey004.provide()).a(ViewModelKey005.provide())
          .a(ViewModelKey006.provide()).a(ViewModelKey007.provide()).a(ViewModelKey008.provide())
          .a(ViewModelKey009.provide()).a(ViewModelKey010.provide()).a(ViewModelKey011.provide())
          .a(ViewModelKey012.provide()).a(ViewModelKey013.provide()).a(ViewModelKey014.provide())
          .a(ViewModelKey015.provide()).a(ViewModelKey016.provide()).a(ViewModelKey017.provide())
          .a(ViewModelKey018.provide()).a(ViewModelKey019.provide()).a(ViewModelKey020.provide())
          .a(ViewModelKey021.provide()).a(ViewModelKey022.provide()).a(ViewModelKey023.provide())
          .a(ViewModelKey024.provide()).a(ViewModelKey025.provide()).a(ViewModelKey026.provide())
          .a(ViewModelKey027.provide()).a(ViewModelKey028.provide()).a(ViewModelKey029.provide())
          .a(ViewModelKey030.provide()).a(ViewModelKey031.provide()).a(ViewModelKey032.provide())
          .a(ViewModelKey033.provide()).a(ViewModelKey034.provide()).a(ViewModelKey035.provide())
          .a(ViewModelKey036.provide()).a(ViewModelKey037.provide()).a(ViewModelKey038.provide())
          .a(ViewModelKey039.provide()).a(ViewModelKey040.provide()).a(ViewModelKey041.provide())
          .a(ViewModelKey042.provide()).a(ViewModelKey043.provide()).a(ViewModelKey044.provide())
          .a(ViewModelKey045.provide()).a(ViewModelKey046.provide()).a(ViewModelKey047.provide())
          .a(ViewModelKey048.provide()).a(ViewModelKey049.provide()).a(ViewModelKey050.provide())
          .a(ViewModelKey051.provide()).a(ViewModelKey052.provide()).a(ViewModelKey053.provide())
          .a(ViewModelKey054.provide()).a(ViewModelKey055.provide()).a(ViewModelKey056.provide())
          .a(ViewModelKey057.provide()).a(ViewModelKey058.provide()).a(ViewModelKey059.provide())
          .a(ViewModelKey060.provide()).a(ViewModelKey061.provide()).a(ViewModelKey062.provide())
          .a(ViewModelKey063.provide()).a(ViewModelKey064.provide()).a(ViewModelKey065.provide())
          .a(ViewModelKey066.provide()).a(ViewModelKey067.provide()).a(ViewModelKey068.provide())
          .a(ViewModelKey069.provide()).a(ViewModelKey070.provide()).a(ViewModelKey071.provide())
          .a(ViewModelKey072.provide()).a(ViewModelKey073.provide()).a(ViewModelKey074.provide())
          .a(ViewModelKey075.provide()).a(ViewModelKey076.provide()).a(ViewModelKey077.provide())
          .a(ViewModelKey078.provide()).a(ViewModelKey079.provide()).a(ViewModelKey080.provide())
          .a(ViewModelKey081.provide()).a(ViewModelKey082.provide()).a(ViewModelKey083.provide())
          .a(ViewModelKey084.provide()).a(ViewModelKey085.provide()).a(ViewModelKey086.provide())
          .a(ViewModelKey087.provide()).a(ViewModelKey088.provide()).a(ViewModelKey089.provide())
          .a(ViewModelKey090.provide()).a(ViewModelKey091.provide()).a(ViewModelKey092.provide())
          .a(ViewModelKey093.provide()).a(ViewModelKey094.provide()).a(ViewModelKey095.provide())
          .a(ViewModelKey096.provide()).a(ViewModelKey097.provide()).a(ViewModelKey098.provide())
          .a(ViewModelKey099.provide()).a(ViewModelKey100.provide()).a(ViewModelKey101.provide())
          .a(ViewModelKey102.provide()).a(ViewModelKey103.provide()).a(ViewModelKey104.provide())
          .a(ViewModelKey105.provide()).a(ViewModelKey106.provide()).a(ViewModelKey107.provide())
          .a(ViewModelKey108.provide()).a(ViewModelKey109.provide()).a(ViewModelKey110.provide())
          .a(ViewModelKey111.provide()).a(ViewModelKey112.provide()).a(ViewModelKey113.provide())
          .a(ViewModelKey114.provide()).a(ViewModelKey115.provide()).a(ViewModelKey116.provide())
          .a(ViewModelKey117.provide()).a(ViewModelKey118.provide()).a(ViewModelKey119.provide())
          .a(ViewModelKey120.provide()).a(ViewModelKey121.provide()).a(ViewModelKey122.provide())
          .b();
    }
  }

  /**
   * Lowest level of the tree; it holds the fragment's application, retained and activity
   * components so a fragment can reach any of those scopes.
   */
  public static final class FragmentComponentImpl extends FragmentSubcomponent {
    public final FragmentComponentImpl self = this;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    /**
     * Stores the three ancestor components passed down by FragmentComponentBuilder.build.
     */
    public FragmentComponentImpl(ApplicationComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public void injectFirstFragment(RegisterDeviceValidateTokenFragment RegisterDeviceValidatetoken) {
    }

    @Override
    public void injectSecondFragment(MenuFragment MenuFragment2) {
    }

    @Override
    public void injectThirdFragment(OpenAccountAddressConfirmationFragment openAccountAddressConfirmationFragment2) {
    }
  }
}
