/*
 * Wires the application's object graph for Hilt. Builder assembles nine modules into an
 * ApplicationComponent with 101 bindings, each behind a DoubleCheck. A binding is built on its
 * first get() by a SwitchingProvider that switches on an integer id, and the same object is reused
 * afterwards. From that component come an ActivityRetainedComponent, then ActivityComponentImpl
 * and FragmentComponentImpl, whose only service is a ViewModel factory made of a key map and a
 * ViewModelComponentBuilder. Each ViewModel request opens a ViewModelComponent whose unscoped
 * providers build the ViewModel, wrapping the shared repositories, session holders and schedulers
 * in new use-case objects read through static accessors.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.allato.rci.rciinvestidor.App;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special.AcceptSpecialPromoCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferActivity;
import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentActivity;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity;
import com.allato.rci.rciinvestidor.ui.open_account.camera_document.CameraDocumentActivity;
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermActivity;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity;
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity;
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity;
import com.allato.rci.rciinvestidor.ui.know_more.KnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.goals.know_more.KnowMoreGoalsActivity;
import com.allato.rci.rciinvestidor.ui.login.LoginActivity;
import com.allato.rci.rciinvestidor.ui.main.MainActivity;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailActivity;
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity;
import com.allato.rci.rciinvestidor.ui.open_account.success.OpenAccountSuccessActivity;
import com.allato.rci.rciinvestidor.ui.recover_password.recovery_success.PasswordRecoverySuccessActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.PromotionalCodeKnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermActivity;
import com.allato.rci.rciinvestidor.ui.recover_password.RecoverPasswordActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListActivity;
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonActivity;
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity;
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionalCodeActivity;
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.SpecialPromoCodeKnowMoreActivity;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityActivity;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityAnsweredSuccessfulActivity;
import com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailActivity;
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferActivity;
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsActivity;
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity;

import com.allato.rci.rciinvestidor.ui.login.LoginViewModel;
import com.allato.rci.rciinvestidor.ui.main.MainViewModel;
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsViewModel;
import com.allato.rci.rciinvestidor.ui.terms.TermsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.share_user_link.ShareUserLinkViewModel;
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.user_data.UserDataViewModel;
import com.allato.rci.rciinvestidor.ui.logged.voucher.VouchersViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.available_products.AvailableProductsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.staggered.StaggeredProductInfoDialogViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.RegisteredAccountsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.confirmation.TransferConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.request_transfer.RequestTransferViewModel;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityInvestorProfileViewModel;
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionCodeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.campaings.SelectCampaignsViewModel;
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferViewModel;
import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.address.CadastralUpdateAddressViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.phone.CadastralUpdateCurrentPhoneViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document.CadastralUpdateDocumentValidationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_address.CadastralUpdateNewAddressViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_cellphone_sms.CadastralUpdateNewCellphoneConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.ppe.CadastralUpdatePPEViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.patrimony_income.CadastralUpdatePatrimonyIncomeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.profession.CadastralUpdateProfessionViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.sms.CadastralUpdateSmsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.sms.ContinueRegistrationSmsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialogViewModel;
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.month_deadline.DefineMonthsDeadlineViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.vehicle_version.DefineVehicleVersionViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.dealership_code.EasyCarDealershipCodeValidationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.montly_investment.EasyCarMonthlyInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.setup_conclusion.EasyCarProgramSetupConclusionViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.redeem.confirmation.EasyCarRedeemProgramConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.term.EasyCarTermViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.EasyCarUserProgramAdministrationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarViewModel;
import com.allato.rci.rciinvestidor.ui.logged.faq.FaqViewModel;
import com.allato.rci.rciinvestidor.ui.first_access.how_to_invest.FirstAccessHowToInvestViewModel;
import com.allato.rci.rciinvestidor.ui.first_access.new_password.FirstAccessNewPasswordViewModel;
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.gift_path.GiftPathViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.detail.GoalDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.goal_selector.GoalSelectorDialogViewModel;
import com.allato.rci.rciinvestidor.ui.logged.home.HomeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.income_report.IncomeReportViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.investment_confimation_data.InvestmentConfirmationDataViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.investment_detail.InvestmentDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.simulator.result.InvestmentSimulationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.list_of_goals.ListOfGoalsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.investments.ListOfMyInvestmentsWithGoalViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.chart.MyInvestmentsChartViewModel;
import com.allato.rci.rciinvestidor.ui.logged.notifications.NotificationsViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.accept_contract.OpenAccountAcceptContractViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.additional_info.OpenAccountAdditionalInfoViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.cep.OpenAccountCepViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.business.confirm_business_address.OpenAccountConfirmBusinessAddressViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.confirm_data.OpenAccountConfirmDataViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation.OpenAccountConfirmDocumentBackViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front_confirmation.OpenAccountConfirmDocumentFrontViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.cpf.OpenAccountCpfViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back.OpenAccountDocumentBackViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_info.OpenAccountDocumentInfoViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.email.OpenAccountEmailViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.business.has_business_address.OpenAccountHasBusinessAddressViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.income_equity.OpenAccountIncomeEquityViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.lgpd.OpenAccountLgpdViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.nationality.OpenAccountNationalityViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.phones.OpenAccountPhonesViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.professional_info.OpenAccountProfessionalInfoViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountViewModel;
import com.allato.rci.rciinvestidor.ui.logged.profile.ProfileViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.progression.PromotionalCodeProgressionAdmViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermViewModel;
import com.allato.rci.rciinvestidor.ui.recover_password.cpf.RecoverPasswordCpfViewModel;
import com.allato.rci.rciinvestidor.ui.recover_password.sms.RecoverPasswordSmsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_redeem.RedeemInvestmentAvailableListViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.confirmation.RedeemInvestmentConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.details.RedeemInvestmentDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonViewModel;
import com.allato.rci.rciinvestidor.ui.register_device.intro.RegisterDeviceIntroViewModel;
import com.allato.rci.rciinvestidor.ui.register_device.validate_token.RegisterDeviceValidateTokenViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.register.RegisterPromotionalCodeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.select_brand.DefineBrandProgramViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.faq.EasyCarFaqViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.select_car_model.SelectCarModelViewModel;
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.program_rules.EasyCarProgramRulesViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.redeem.confirmation.RedeemGoalConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.redeem.detail.RedeemGoalDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.product_types.ProductTypesViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.fatca.CadastralUpdateFatcaViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.email.CadastralUpdateEmailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.employment.CadastralUpdateEmploymentViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.fatca.OpenAccountFatcaViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.ppe.OpenAccountPpeViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.address_confirmation.OpenAccountAddressConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front.OpenAccountDocumentFrontViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.sms.OpenAccountSmsViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.username.OpenAccountUsernameViewModel;
import com.allato.rci.rciinvestidor.ui.logged.user_data.lgpd.LgpdViewModel;
import com.allato.rci.rciinvestidor.ui.logged.receipts.ReceiptsViewModel;
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Namespace for the component classes. It is abstract and has only static members, so it cannot be
 * instantiated directly; builder() is the way into the graph.
 */
public abstract class AppComponents {

  /**
   * Each call returns a fresh Builder with every module field null. Two builders therefore give
   * independent ApplicationComponents with separate singletons, even when they end up holding
   * equal default modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before the ApplicationComponent exists. Only ApplicationContextModule has
   * a setter, and it is required. The other eight fields are public and may be assigned directly;
   * build() fills any still null with a no-argument instance. Field names and held types differ in
   * places, so read each field by its declared type: the field appModule holds a
   * DataSourceAdapter2 and networkModule holds an AppModule.
   */
  public static final class Builder {
    /**
     * The required module. The Application it supplies reaches the OkHttpClient,
     * GlobalSettingsPrefs, SecureKeyStorage, EmailDataSourceImpl and open-account source bindings
     * through ApplicationContextModule_ProvideApplicationFactory.provideApplication.
     */
    public ApplicationContextModule mainModule;

    /**
     * Becomes ApplicationComponent.threadModule. It serves the io and main schedulers (ids 8 and
     * 9), GlobalSettingsPrefs (53) and the encryption handler (54). ViewModels also call its
     * provideRemoteDataSource and provideBiometricManager directly on every creation.
     */
    public AppModule2 dataModule;

    /**
     * Becomes ApplicationComponent.appModule, the module most create() cases call to adapt a
     * concrete source to its interface, for example provideRedeemDataSource for id 77.
     */
    public AppModule networkModule;

    /**
     * Becomes localDataSourceModule. Its three provide methods make the user, settings and account
     * sources (ids 42, 43 and 45) that VehicleInvestmentRepository needs.
     */
    public LocalDataSourceModule authModule;

    /**
     * Becomes goalModule. Its provideLocalSource and provideRemoteSource produce the two goal
     * sources, ids 36 and 37.
     */
    public RemoteDataSourceModule clockModule;

    /**
     * Becomes storageModule, from which only the HttpLoggingInterceptor (id 5) is drawn.
     */
    public StorageModule analyticsModule;

    /**
     * Becomes authModule. Its toDataSource wraps a new RemoteTransferDataSource to make the
     * transfer data source of id 60.
     */
    public DataSourceAdapter analyticsModule2;

    /**
     * Becomes contextModule. Its adapt() turns a new RestSessionGateway into the pending-list
     * source of id 100, the only id served by createWithArg().
     */
    public DataSourceAdapter2 appModule;

    /**
     * Becomes cacheModule. It provides the REST API, the OkHttpClient, the header interceptor and
     * Gson (ids 2, 3, 4 and 6).
     */
    public NetworkModule networkModule2;

    /**
     * Public, so a Builder can also be created without builder(); both paths start with every
     * field null.
     */
    public Builder() {
    }

    /**
     * Stores the required ApplicationContextModule in mainModule, not in the field called
     * appModule. A null argument throws NullPointerException here rather than later in build(). A
     * second call replaces the first module. Returns this for chaining.
     */
    public Builder appModule(ApplicationContextModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Fills defaults and creates the component. Defaults are written back into the Builder's
     * fields, so a second build() on one Builder reuses those module objects but creates a new
     * ApplicationComponent with fresh DoubleCheck providers, hence a second set of singletons.
     */
    public ApplicationComponent build() {
      // This default is assigned before the required-module check below, so a build() that then
      // throws still leaves this field set on the Builder.
      if (appModule == null) {
        this.appModule = new DataSourceAdapter2();
      }
      // This throws IllegalStateException naming ApplicationContextModule when appModule(...) was never called.
      // None of the defaults below this point can stand in for it.
      Preconditions.checkBuilderRequirement(mainModule, ApplicationContextModule.class);
      // Each remaining default is created only when its field is still null, so a module assigned
      // directly to the public field is kept as given.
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
      // Arguments go by position: DataSourceAdapter2, ApplicationContextModule, AppModule2,
      // AppModule, LocalDataSourceModule, RemoteDataSourceModule, StorageModule,
      // DataSourceAdapter, NetworkModule. The constructor runs initialize(), but no binding is
      // built until some caller asks a provider for it.
      return new ApplicationComponent(appModule, mainModule, dataModule, networkModule, authModule, clockModule, analyticsModule, analyticsModule2, networkModule2);
    }
  }


  /**
   * The builder Hilt's ViewModel factory receives from ActivityComponentImpl, used to open one
   * ViewModelComponent per request. It carries the application and retained components it was made
   * from, so every ViewModel built through it reaches the same application singletons. Both
   * setters must be called before build().
   */
  public static final class ViewModelComponentBuilder implements ViewModelSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Holds the SavedStateHandle given to setLifecycleOwner; null until that call.
     */
    public SavedStateHandle lifecycleOwner;

    /**
     * Holds the ViewModelLifecycle given to setSavedState; null until that call.
     */
    public ViewModelLifecycle savedStateOwner;

    public ViewModelComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder setLifecycleOwner(SavedStateHandle lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setSavedState(ViewModelLifecycle savedState) {
      this.savedStateOwner = Preconditions.checkNotNull(savedState);
      return this;
    }

    @Override
    public BaseListenerAdapter build() {
      Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(savedStateOwner, ViewModelLifecycle.class);
      return new ViewModelComponent(appComponent, activityRetainedComponent, lifecycleOwner, savedStateOwner);
    }
  }

  /**
   * Builds the per-activity component. It is created by
   * ActivityRetainedComponent.activityComponentBuilder(), so activity components built from one
   * retained component share that retained component and its application component.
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
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Made by ApplicationComponent.retainedComponentBuilder(). Apart from the holder handed over by
   * savedStateHandleHolder, it needs nothing but the application component, so build() works
   * without calling that setter.
   */
  public static final class ActivityRetainedComponentBuilder implements RetainedSubcomponentBuilder {
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Hilt's ActivityRetainedComponentManager hands over the activity's SavedStateHandleHolder; no
     * binding of this graph reads it.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder still throws NullPointerException here before the value is dropped.
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public RetainedSubcomponent build() {
      // Every call yields a new ActivityRetainedComponent with its own cacheProvider, so the
      // lifecycle object behind getCache() is resolved once per retained component, not once per
      // application.
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Application-wide scope. It keeps the nine modules and 101 provider fields, and each provider
   * is a DoubleCheck over a SwitchingProvider, so every binding is built at most once per
   * ApplicationComponent. The nested SwitchingProvider classes here and in ViewModelComponent read
   * its fields through the public static accessors.
   */
  public static final class ApplicationComponent extends BaseApplicationComponent {
    /**
     * The module fields are final and set only by the constructor, so every SwitchingProvider case
     * sees the same module object on every call.
     */
    public final AppModule appModule;

    /**
     * Holds the NetworkModule. The REST API, OkHttpClient, header interceptor and Gson (ids 2, 3,
     * 4 and 6) come from it.
     */
    public final NetworkModule cacheModule;

    /**
     * Holds the ApplicationContextModule. getNetworkModule() returns it, and every Application
     * passed to a binding is drawn from it.
     */
    public final ApplicationContextModule networkModule;

    public final StorageModule storageModule;

    /**
     * Holds AppModule2. getThreadModule() returns it to the application switch and to the
     * ViewModel switch.
     */
    public final AppModule2 threadModule;

    public final RemoteDataSourceModule goalModule;

    public final LocalDataSourceModule localDataSourceModule;

    public final DataSourceAdapter authModule;

    public final DataSourceAdapter2 contextModule;

    /**
     * Self reference handed to every SwitchingProvider and to ActivityRetainedComponentBuilder.
     * Field initializers run before the constructor body, so it is already set when initialize()
     * uses it.
     */
    public final ApplicationComponent applicationComponent = this;

    /**
     * Raw Provider type: get() returns Object, so each reader casts the result, and a wrong type
     * only shows up as ClassCastException at that cast. What a field holds is decided by the id it
     * receives in initialize(), not by its name.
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

    /**
     * Holds the BankAccountHolder of id 14. localAccountDataSourceProvider (id 13) returns that
     * same object.
     */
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

    /**
     * Id 54: AppModule2.provideEncryptionHandler over the Application. GlobalSettingsPrefs (id 53)
     * needs it, so the first use of id 53 builds this too.
     */
    public Provider secureKeyStorageProvider;

    public Provider myInvestmentsRepositoryProvider;

    public Provider remoteInvestmentsDataSourceProvider;

    public Provider localInvestmentsAuxDataSourceProvider;

    public Provider tokenDataAccessProvider;

    public Provider tokenLocalDataSourceProvider;

    public Provider loginDataSourceProvider;

    public Provider globalSettingsWrapperProvider;

    /**
     * Holds the FcmTokenRepository of id 64, built over the FcmTokenRegistrar of id 65. The
     * ViewModels that register an FCM token read this field.
     */
    public Provider allAccountRepositoryProvider;

    public Provider allAccountRemoteDataSourceProvider;

    /**
     * Holds a second FcmTokenRepository (id 66), built over the source of id 67. It is a separate
     * object from the one in allAccountRepositoryProvider.
     */
    public Provider fcmTokenRepositoryProvider;

    public Provider fcmTokenDataSourceProvider;

    /**
     * Holds NotificationUseCases (id 68), not a repository class, and readers cast it to that
     * type.
     */
    public Provider notificationRepositoryProvider;

    public Provider notificationDataSourceProvider;

    public Provider productDataSourceProvider;

    public Provider receiptDataSourceProvider;

    public Provider recoverPasswordDataSourceProvider;

    public Provider redeemDataSourceProvider;

    public Provider globalSettingsPrefsProvider;

    public Provider cadastralDataSourceProvider;

    /**
     * The shared InvestorApi (id 2). Every create...() factory method reads it, so the first of
     * them to run also builds the REST client chain of ids 3 to 6.
     */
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

    /**
     * The io (id 8) and main (id 9) schedulers. Most ViewModels take both, and one pair of objects
     * serves the whole application.
     */
    public Provider ioSchedulerProvider;

    public Provider mainSchedulerProvider;

    public Provider computationSchedulerProvider;

    public Provider executorProvider;

    public Provider localTempPasswordDataSourceProvider;

    public Provider transferDataSourceProvider;

    public Provider loginRequestUseCaseProvider;

    public Provider productRepositoryProvider;

    public Provider receiptRepositoryProvider;

    public Provider passwordRecoveryRepositoryProvider;

    public Provider redeemRepositoryProvider;

    public Provider cadastralRepositoryProvider;

    public Provider contactEmailRepositoryProvider;

    public Provider tokenRepositoryProvider;

    public Provider suitabilityRepositoryProvider;

    /**
     * Holds a RemoteFetcher (id 88); TermsViewModel casts it back to RemoteFetcher.
     */
    public Provider documentRepositoryProvider;

    public Provider inMemoryCacheProvider;

    public Provider userDataRepositoryProvider;

    public Provider userTermsRepositoryProvider;

    public Provider voucherRepositoryProvider;

    /**
     * Id 99. Its first get() also builds id 100, the only binding made by createWithArg().
     */
    public Provider pendingListUseCaseProvider;

    /**
     * The modules come from the Builder, by position. initialize() then sets every provider field,
     * so none is null once the constructor returns.
     */
    public ApplicationComponent(DataSourceAdapter2 contextModule, ApplicationContextModule networkModule,
        AppModule2 threadModule, AppModule appModule, LocalDataSourceModule localDataSourceModule,
        RemoteDataSourceModule goalModule, StorageModule storageModule, DataSourceAdapter authModule,
        NetworkModule cacheModule) {
      this.contextModule = contextModule;
      this.networkModule = networkModule;
      this.threadModule = threadModule;
      this.appModule = appModule;
      this.localDataSourceModule = localDataSourceModule;
      this.goalModule = goalModule;
      this.storageModule = storageModule;
      this.authModule = authModule;
      this.cacheModule = cacheModule;
      // initialize() runs after every module field is set. It only creates provider wrappers, so
      // no module method runs while the component is being constructed.
      initialize();
    }

    /**
     * Each binding is held once for the life of the application: DoubleCheck builds it on the first
     * get() through the SwitchingProvider case with the same id and returns that object afterwards.
     */
    public final void initialize() {
      // Only wrappers are made here and no get() is called, so these assignments need not follow
      // dependency order. For example investorApiProvider (id 2) is assigned before
      // okHttpClientProvider (id 3), yet its first get() finds id 3 in place, because initialize()
      // has finished by then.
      this.tokenRepositoryWrapperProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 0));
      this.promotionalCodeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 1));
      // Field order and id order differ; executorProvider takes 47 and
      // localTempPasswordDataSourceProvider 50. Each field must pair with the create() case of the
      // same id. Changing an id here without moving its case makes the field hold a different
      // object.
      this.investorApiProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 2));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 3));
      this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 4));
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 5));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 6));
      this.tokenHolderProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 7));
      this.ioSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 8));
      this.mainSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 9));
      this.computationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 10));
      this.userSessionProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 11));
      this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 12));
      this.localAccountDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 13));
      this.localAccountDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 14));
      this.remoteAccountDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 15));
      this.autoInvestmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 16));
      this.autoInvestmentApiProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 17));
      this.dashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 18));
      this.dataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 19));
      this.localDashboardDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 20));
      this.localDashboardDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 21));
      this.investmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 22));
      this.authRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 23));
      this.investmentServiceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 24));
      this.itemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 25));
      this.itemDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 26));
      this.investmentSimulatorProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 27));
      this.cadastralUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 28));
      this.remoteCadastralUpdateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 29));
      this.cadastralFormProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 30));
      this.cadastralSessionProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 31));
      this.openAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 32));
      this.accountServiceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 33));
      this.openAccountSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 34));
      this.goalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 35));
      this.goalRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 36));
      this.goalLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 37));
      this.goalsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 38));
      this.requestGatewayProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 39));
      this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 40));
      this.vehicleInvestmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 41));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 42));
      this.dealershipSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 43));
      this.vehicleRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 44));
      this.accountSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 45));
      this.noOpParamsHandlerProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 46));
      this.executorProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 47));
      this.faqRemoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 48));
      this.remoteFaqDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 49));
      this.localTempPasswordDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 50));
      this.newPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 51));
      this.passwordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 52));
      this.globalSettingsPrefsProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 53));
      this.secureKeyStorageProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 54));
      this.myInvestmentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 55));
      this.remoteInvestmentsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 56));
      this.localInvestmentsAuxDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 57));
      this.tokenDataAccessProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 58));
      this.tokenLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 59));
      this.transferDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 60));
      this.loginRequestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 61));
      this.loginDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 62));
      this.globalSettingsWrapperProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 63));
      this.allAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 64));
      this.allAccountRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 65));
      this.fcmTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 66));
      this.fcmTokenDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 67));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 68));
      this.notificationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 69));
      this.productRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 70));
      this.productDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 71));
      this.receiptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 72));
      this.receiptDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 73));
      this.passwordRecoveryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 74));
      this.recoverPasswordDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 75));
      this.redeemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 76));
      this.redeemDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 77));
      this.cadastralRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 78));
      this.cadastralDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 79));
      this.cadastralLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 80));
      this.contactEmailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 81));
      this.contactDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 82));
      this.emailDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 83));
      this.tokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 84));
      this.tokenRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 85));
      this.suitabilityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 86));
      this.suitabilityDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 87));
      this.documentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 88));
      this.documentDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 89));
      this.inMemoryCacheProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 90));
      this.userDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 91));
      this.pushTokenStatusProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 92));
      this.optionsSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 93));
      this.selectionOptionsProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 94));
      this.userTermsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 95));
      this.investmentDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 96));
      this.voucherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 97));
      this.reportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 98));
      this.pendingListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 99));
      this.pendingListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(applicationComponent, 100));
    }

    /**
     * Empty body: App receives nothing through member injection from this graph, so the call
     * returns at once.
     */
    @Override
    public void inject(App app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public RetainedSubcomponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(applicationComponent);
    }

    /**
     * Unscoped factory: each call makes a new AuthRemoteSource over the shared InvestorApi. Case
     * 19 reaches it through getAuthRemoteSource and passes the result to
     * AppModule.provideDataRepository, and that result is held, so one instance backs the data
     * repository.
     */
    public final AuthRemoteSource createAuthRemoteSource() {
      return new AuthRemoteSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * New AuthRepositoryImpl per call; case 42 hands it to
     * LocalDataSourceModule.provideUserSource, and the held result becomes the AuthRepository of
     * VehicleInvestmentRepository.
     */
    public final AuthRepositoryImpl createAuthRepositoryImpl() {
      return new AuthRepositoryImpl((InvestorApi) investorApiProvider.get());
    }

    /**
     * Returns a RestVehicleDataSource. Case 49 uses it as the remote FAQ source, so
     * FaqRemoteRepository (id 48) reads through it.
     */
    public final RestVehicleDataSource createCustomerRemoteSource() {
      return new RestVehicleDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * New FcmTokenRegistrar per call. Case 65 returns it directly as the FcmTokenDataSource behind
     * the repository of id 64.
     */
    public final FcmTokenRegistrar createFcmTokenRegistrar() {
      return new FcmTokenRegistrar((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 36 passes the new GoalRepositoryImpl to RemoteDataSourceModule.provideLocalSource, and
     * the held result is GoalRepository's first constructor argument.
     */
    public final GoalRepositoryImpl createGoalRepositoryImpl() {
      return new GoalRepositoryImpl((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 59 adapts this RestAuthRepository into the TokenLocalDataSource that TokenDataAccess
     * (id 58) wraps.
     */
    public final RestAuthRepository createRestAuthRepository() {
      return new RestAuthRepository((InvestorApi) investorApiProvider.get());
    }

    /**
     * Returned as-is by case 24 and used as the InvestmentService of InvestmentRepository (id 22).
     */
    public final InvestmentRestRepository createInvestmentRestRepository() {
      return new InvestmentRestRepository((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 60 wraps this source with DataSourceAdapter.toDataSource; the held result feeds every
     * SmsTokenRepository built in the ViewModel switch.
     */
    public final RemoteTransferDataSource createRemoteTransferDataSource() {
      return new RemoteTransferDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Besides InvestorApi it reads GlobalSettingsPrefs, so the first call also builds ids 53 and
     * 54 if nothing else has. Case 62 passes the result to
     * ServiceProviderModule.provideDependency.
     */
    public final LoginRepositoryImpl createLoginRepositoryImpl() {
      return new LoginRepositoryImpl((GlobalSettingsPrefs) globalSettingsPrefsProvider.get(), (InvestorApi) investorApiProvider.get());
    }

    /**
     * Also returns a new FcmTokenRegistrar, separate from createFcmTokenRegistrar's; case 67
     * adapts it through AppModule.provideFcmTokenDataSource.
     */
    public final FcmTokenRegistrar createAuthRestRepository() {
      return new FcmTokenRegistrar((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 56 adapts it into the RemoteInvestmentsDataSource of MyInvestmentsRepository (id 55).
     */
    public final RestApiAuthRepository createRestApiAuthRepository() {
      return new RestApiAuthRepository((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 52 adapts it into the PasswordRepository that NewPasswordRepository and
     * SetNewPasswordUseCase use.
     */
    public final PasswordRepositoryImpl createPasswordRepositoryImpl() {
      return new PasswordRepositoryImpl((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 69 adapts it into the NotificationDataSource behind NotificationUseCases.
     */
    public final RestApiAdapter createRestApiAdapter() {
      return new RestApiAdapter((InvestorApi) investorApiProvider.get());
    }

    /**
     * Returned as-is by case 33 as the AccountService of OpenAccountRepository.
     */
    public final RestApiAccountService createRestApiAccountService() {
      return new RestApiAccountService((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 23 passes it, with the AppModule, to InjectedServiceBase.provideAuthRemoteDataSource.
     */
    public final RestAuthDataSource createRestAuthDataSource() {
      return new RestAuthDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 71 adapts it into the ProductDataSource.
     */
    public final ApiDataSource createApiDataSource() {
      return new ApiDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 1 adapts it into the PromotionalCodeDataSource behind TokenRepositoryWrapper.
     */
    public final RemotePromotionalCodeDataSourceImpl createRemotePromotionalCodeDataSourceImpl() {
      return new RemotePromotionalCodeDataSourceImpl((InvestorApi) investorApiProvider.get());
    }

    /**
     * Returned as-is by case 73 and used as the receipts source of ReceiptRepository (id 72).
     */
    public final PeriodOptionsRepository createPeriodOptionsRepository() {
      return new PeriodOptionsRepository((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 75 adapts it into the RecoverPasswordDataSource of PasswordRecoveryRepository.
     */
    public final RecoverPasswordRemoteDataSource createRecoverPasswordRemoteDataSource() {
      return new RecoverPasswordRemoteDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 77 adapts it into the RedeemDataSource of RedeemRepository.
     */
    public final RedeemRestDataSource createRedeemRestDataSource() {
      return new RedeemRestDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Like createLoginRepositoryImpl it reads GlobalSettingsPrefs as well as InvestorApi. Case 79
     * returns the result as the cadastral remote source.
     */
    public final CadastralRemoteSource createCadastralRemoteDataSource() {
      return new CadastralRemoteSource((GlobalSettingsPrefs) globalSettingsPrefsProvider.get(), (InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 87 adapts it into the suitability remote source.
     */
    public final RestApiDataSource createRestApiDataSource() {
      return new RestApiDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 89 adapts it into the DocumentDataSource of RemoteFetcher.
     */
    public final RemoteDataSource createRemoteDataSource() {
      return new RemoteDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 15 adapts it into the RemoteAccountDataSource of AccountRepository.
     */
    public final TransferAccountRepository createTransferAccountRepository() {
      return new TransferAccountRepository((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 85 adapts it into the TokenRemoteDataSource of TokenRepository.
     */
    public final RestAuthDataSource2 createRestAuthDataSource2() {
      return new RestAuthDataSource2((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 92 adapts it into the PushTokenStatus read by UserDataRepository.
     */
    public final PushTokenStatusChecker createPushTokenStatusChecker() {
      return new PushTokenStatusChecker((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 96 adapts it into the InvestmentDataSource of UserTermsRepository.
     */
    public final InvestmentDataSourceImpl createInvestmentDataSourceImpl() {
      return new InvestmentDataSourceImpl((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 98 passes it, with the AppModule, to ReportProviderModule.provideDependency.
     */
    public final ReportPeriodRepository createReportPeriodRepository() {
      return new ReportPeriodRepository((InvestorApi) investorApiProvider.get());
    }

    /**
     * Returned as-is by case 17 and cast to AutoInvestmentApi by case 16.
     */
    public final AutoInvestmentRemoteSource createAutoInvestmentRemoteSource() {
      return new AutoInvestmentRemoteSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 82 passes it, with the AppModule, to InjectedProviderBase.provideContactDataSource.
     */
    public final EmailRemoteDataSource createEmailRemoteDataSource() {
      return new EmailRemoteDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Returns a TermsRemoteDataSource; case 40 uses it as the DataSource of RequestGateway.
     */
    public final TermsRemoteDataSource createPortfolioRemoteSource() {
      return new TermsRemoteDataSource((InvestorApi) investorApiProvider.get());
    }

    /**
     * Case 29 adapts it into the RemoteCadastralUpdateDataSource of CadastralUpdateRepository.
     */
    public final RemoteCadastralUpdateDataSourceImpl createRemoteCadastralUpdateDataSourceImpl() {
      return new RemoteCadastralUpdateDataSourceImpl((InvestorApi) investorApiProvider.get());
    }

    /**
     * Only reached from createWithArg() (id 100), where DataSourceAdapter2.adapt wraps it.
     */
    public final RestSessionGateway createRestSessionGateway() {
      return new RestSessionGateway((InvestorApi) investorApiProvider.get());
    }

    /**
     * Static accessors through which SwitchingProvider reaches the modules, the provider fields and
     * the factory methods of its component.
     */
    public static Provider getAccountServiceProvider(ApplicationComponent applicationComponent) {
      // Provider getters read the field when called, not when the SwitchingProvider was made. They
      // return whatever initialize() stored, the same DoubleCheck on every call.
      return applicationComponent.accountServiceProvider;
    }

    public static Provider getAccountSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.accountSourceProvider;
    }

    public static Provider getAllAccountRemoteDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.allAccountRemoteDataSourceProvider;
    }

    /**
     * Getters that return a concrete source call the matching create method, so each call makes a
     * new object. Only the held provider that wraps it gives a shared instance.
     */
    public static ApiDataSource getApiDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createApiDataSource();
    }

    /**
     * Module getters return final fields, so every call gives the same module object.
     */
    public static AppModule getAppModule(ApplicationComponent applicationComponent) {
      return applicationComponent.appModule;
    }

    public static DataSourceAdapter getAuthModule(ApplicationComponent applicationComponent) {
      return applicationComponent.authModule;
    }

    public static Provider getAuthRemoteDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.authRemoteDataSourceProvider;
    }

    public static AuthRemoteSource getAuthRemoteSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createAuthRemoteSource();
    }

    public static AuthRepositoryImpl getAuthRepositoryImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createAuthRepositoryImpl();
    }

    public static Provider getAuthRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.authRepositoryProvider;
    }

    /**
     * Returns an FcmTokenRegistrar, the type createAuthRestRepository builds.
     */
    public static FcmTokenRegistrar getAuthRestRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createAuthRestRepository();
    }

    public static Provider getAutoInvestmentApiProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.autoInvestmentApiProvider;
    }

    public static AutoInvestmentRemoteSource getAutoInvestmentRemoteSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createAutoInvestmentRemoteSource();
    }

    public static NetworkModule getCacheModule(ApplicationComponent applicationComponent) {
      return applicationComponent.cacheModule;
    }

    public static Provider getCadastralDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.cadastralDataSourceProvider;
    }

    public static Provider getCadastralFormProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.cadastralFormProvider;
    }

    public static Provider getCadastralLocalDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.cadastralLocalDataSourceProvider;
    }

    public static CadastralRemoteSource getCadastralRemoteDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createCadastralRemoteDataSource();
    }

    public static Provider getCadastralSessionProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.cadastralSessionProvider;
    }

    public static Provider getContactDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.contactDataSourceProvider;
    }

    public static EmailRemoteDataSource getEmailRemoteDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createEmailRemoteDataSource();
    }

    public static DataSourceAdapter2 getContextModule(ApplicationComponent applicationComponent) {
      return applicationComponent.contextModule;
    }

    /**
     * Returns a RestVehicleDataSource made by createCustomerRemoteSource.
     */
    public static RestVehicleDataSource getCustomerRemoteSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createCustomerRemoteSource();
    }

    public static Provider getDataRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.dataRepositoryProvider;
    }

    public static Provider getDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.dataSourceProvider;
    }

    public static Provider getDealershipSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.dealershipSourceProvider;
    }

    public static Provider getDocumentDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.documentDataSourceProvider;
    }

    public static Provider getEmailDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.emailDataSourceProvider;
    }

    public static Provider getFcmTokenDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.fcmTokenDataSourceProvider;
    }

    public static FcmTokenRegistrar getFcmTokenRegistrar(ApplicationComponent applicationComponent) {
      return applicationComponent.createFcmTokenRegistrar();
    }

    public static Provider getGlobalSettingsPrefsProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.globalSettingsPrefsProvider;
    }

    public static Provider getGoalLocalDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.goalLocalDataSourceProvider;
    }

    public static RemoteDataSourceModule getGoalModule(ApplicationComponent applicationComponent) {
      return applicationComponent.goalModule;
    }

    public static Provider getGoalRemoteDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.goalRemoteDataSourceProvider;
    }

    public static GoalRepositoryImpl getGoalRepositoryImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createGoalRepositoryImpl();
    }

    public static Provider getGoalsRepositoryImplProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.goalsRepositoryImplProvider;
    }

    public static Provider getGsonProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.gsonProvider;
    }

    public static Provider getHeaderInterceptorProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.headerInterceptorProvider;
    }

    public static Provider getHttpLoggingInterceptorProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.httpLoggingInterceptorProvider;
    }

    public static InvestmentDataSourceImpl getInvestmentDataSourceImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createInvestmentDataSourceImpl();
    }

    public static Provider getInvestmentDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.investmentDataSourceProvider;
    }

    public static InvestmentRestRepository getInvestmentRestRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createInvestmentRestRepository();
    }

    public static Provider getInvestmentServiceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.investmentServiceProvider;
    }

    public static Provider getInvestmentSimulatorProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.investmentSimulatorProvider;
    }

    public static Provider getItemDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.itemDataSourceProvider;
    }

    public static Provider getLocalAccountDataSourceImplProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.localAccountDataSourceImplProvider;
    }

    public static Provider getLocalAccountDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.localAccountDataSourceProvider;
    }

    public static Provider getLocalDashboardDataSourceImplProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.localDashboardDataSourceImplProvider;
    }

    public static Provider getLocalDashboardDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.localDashboardDataSourceProvider;
    }

    public static LocalDataSourceModule getLocalDataSourceModule(ApplicationComponent applicationComponent) {
      return applicationComponent.localDataSourceModule;
    }

    public static Provider getLocalInvestmentsAuxDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.localInvestmentsAuxDataSourceProvider;
    }

    public static Provider getLoginDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.loginDataSourceProvider;
    }

    public static LoginRepositoryImpl getLoginRepositoryImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createLoginRepositoryImpl();
    }

    /**
     * Returns the ApplicationContextModule; every provideApplication call in both switches starts
     * here.
     */
    public static ApplicationContextModule getNetworkModule(ApplicationComponent applicationComponent) {
      return applicationComponent.networkModule;
    }

    public static Provider getNoOpParamsHandlerProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.noOpParamsHandlerProvider;
    }

    public static Provider getNotificationDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.notificationDataSourceProvider;
    }

    public static Provider getOkHttpClientProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.okHttpClientProvider;
    }

    public static Provider getOpenAccountSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.openAccountSourceProvider;
    }

    public static Provider getOptionsSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.optionsSourceProvider;
    }

    public static PasswordRepositoryImpl getPasswordRepositoryImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createPasswordRepositoryImpl();
    }

    public static Provider getPasswordRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.passwordRepositoryProvider;
    }

    public static Provider getPendingListDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.pendingListDataSourceProvider;
    }

    public static PeriodOptionsRepository getPeriodOptionsRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createPeriodOptionsRepository();
    }

    /**
     * Returns a TermsRemoteDataSource, built anew on each call.
     */
    public static TermsRemoteDataSource getPortfolioRemoteSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createPortfolioRemoteSource();
    }

    public static Provider getProductDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.productDataSourceProvider;
    }

    public static Provider getPromotionalCodeDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.promotionalCodeDataSourceProvider;
    }

    public static PushTokenStatusChecker getPushTokenStatusChecker(ApplicationComponent applicationComponent) {
      return applicationComponent.createPushTokenStatusChecker();
    }

    public static Provider getPushTokenStatusProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.pushTokenStatusProvider;
    }

    public static Provider getReceiptDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.receiptDataSourceProvider;
    }

    public static Provider getRecoverPasswordDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.recoverPasswordDataSourceProvider;
    }

    public static RecoverPasswordRemoteDataSource getRecoverPasswordRemoteDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createRecoverPasswordRemoteDataSource();
    }

    public static Provider getRedeemDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.redeemDataSourceProvider;
    }

    public static RedeemRestDataSource getRedeemRestDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createRedeemRestDataSource();
    }

    public static Provider getRemoteAccountDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.remoteAccountDataSourceProvider;
    }

    public static Provider getRemoteCadastralUpdateDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.remoteCadastralUpdateDataSourceProvider;
    }

    public static RemoteCadastralUpdateDataSourceImpl getRemoteCadastralUpdateDataSourceImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createRemoteCadastralUpdateDataSourceImpl();
    }

    public static RemoteDataSource getRemoteDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createRemoteDataSource();
    }

    public static Provider getRemoteFaqDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.remoteFaqDataSourceProvider;
    }

    public static Provider getRemoteInvestmentsDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.remoteInvestmentsDataSourceProvider;
    }

    public static RemotePromotionalCodeDataSourceImpl getRemotePromotionalCodeDataSourceImpl(ApplicationComponent applicationComponent) {
      return applicationComponent.createRemotePromotionalCodeDataSourceImpl();
    }

    public static RemoteTransferDataSource getRemoteTransferDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createRemoteTransferDataSource();
    }

    public static ReportPeriodRepository getReportPeriodRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createReportPeriodRepository();
    }

    public static RestAuthDataSource2 getRestAuthDataSource2(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestAuthDataSource2();
    }

    public static Provider getReportRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.reportRepositoryProvider;
    }

    public static RestApiAccountService getRestApiAccountService(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestApiAccountService();
    }

    public static RestApiAdapter getRestApiAdapter(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestApiAdapter();
    }

    public static RestApiAuthRepository getRestApiAuthRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestApiAuthRepository();
    }

    public static RestApiDataSource getRestApiDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestApiDataSource();
    }

    public static RestAuthDataSource getRestAuthDataSource(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestAuthDataSource();
    }

    public static RestAuthRepository getRestAuthRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestAuthRepository();
    }

    public static RestSessionGateway getRestSessionGateway(ApplicationComponent applicationComponent) {
      return applicationComponent.createRestSessionGateway();
    }

    public static Provider getSecureKeyStorageProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.secureKeyStorageProvider;
    }

    public static Provider getSelectionOptionsProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.selectionOptionsProvider;
    }

    public static StorageModule getStorageModule(ApplicationComponent applicationComponent) {
      return applicationComponent.storageModule;
    }

    public static Provider getSuitabilityDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.suitabilityDataSourceProvider;
    }

    /**
     * Returns AppModule2. The ViewModel switch calls its provideRemoteDataSource and
     * provideBiometricManager directly on every creation, with no DoubleCheck in between.
     */
    public static AppModule2 getThreadModule(ApplicationComponent applicationComponent) {
      return applicationComponent.threadModule;
    }

    public static Provider getTokenLocalDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.tokenLocalDataSourceProvider;
    }

    public static Provider getTokenRemoteDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.tokenRemoteDataSourceProvider;
    }

    public static TransferAccountRepository getTransferAccountRepository(ApplicationComponent applicationComponent) {
      return applicationComponent.createTransferAccountRepository();
    }

    public static Provider getVehicleRepositoryImplProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.vehicleRepositoryImplProvider;
    }

    public static Provider getTokenRepositoryWrapperProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.tokenRepositoryWrapperProvider;
    }

    /**
     * The ViewModel switch also reads InvestorApi directly, in the logout chain of MainViewModel
     * and in GetRemoteUserLinkUseCase.
     */
    public static Provider getInvestorApiProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.investorApiProvider;
    }

    public static Provider getTokenHolderProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.tokenHolderProvider;
    }

    /**
     * Read twice by most ViewModel cases; DoubleCheck returns the same scheduler both times and on
     * every later call.
     */
    public static Provider getIoSchedulerProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.ioSchedulerProvider;
    }

    public static Provider getMainSchedulerProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.mainSchedulerProvider;
    }

    public static Provider getComputationSchedulerProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.computationSchedulerProvider;
    }

    public static Provider getUserSessionProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.userSessionProvider;
    }

    public static Provider getAccountRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.accountRepositoryProvider;
    }

    public static Provider getAutoInvestmentRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.autoInvestmentRepositoryProvider;
    }

    public static Provider getDashboardRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.dashboardRepositoryProvider;
    }

    public static Provider getInvestmentRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.investmentRepositoryProvider;
    }

    public static Provider getItemRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.itemRepositoryProvider;
    }

    public static Provider getCadastralUpdateRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.cadastralUpdateRepositoryProvider;
    }

    public static Provider getOpenAccountRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.openAccountRepositoryProvider;
    }

    public static Provider getGoalRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.goalRepositoryProvider;
    }

    public static Provider getRequestGatewayProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.requestGatewayProvider;
    }

    public static Provider getVehicleInvestmentRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.vehicleInvestmentRepositoryProvider;
    }

    public static Provider getExecutorProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.executorProvider;
    }

    public static Provider getFaqRemoteRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.faqRemoteRepositoryProvider;
    }

    public static Provider getLocalTempPasswordDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.localTempPasswordDataSourceProvider;
    }

    public static Provider getNewPasswordRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.newPasswordRepositoryProvider;
    }

    public static Provider getMyInvestmentsRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.myInvestmentsRepositoryProvider;
    }

    public static Provider getTokenDataAccessProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.tokenDataAccessProvider;
    }

    public static Provider getTransferDataSourceProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.transferDataSourceProvider;
    }

    public static Provider getLoginRequestUseCaseProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.loginRequestUseCaseProvider;
    }

    public static Provider getGlobalSettingsWrapperProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.globalSettingsWrapperProvider;
    }

    /**
     * Returns the FcmTokenRepository of id 64, which the ViewModel switch casts to
     * FcmTokenRepository for RegisterFcmTokenUseCase.
     */
    public static Provider getAllAccountRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.allAccountRepositoryProvider;
    }

    /**
     * Returns the other FcmTokenRepository, id 66, distinct from the one above.
     */
    public static Provider getFcmTokenRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.fcmTokenRepositoryProvider;
    }

    public static Provider getNotificationRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.notificationRepositoryProvider;
    }

    public static Provider getProductRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.productRepositoryProvider;
    }

    public static Provider getReceiptRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.receiptRepositoryProvider;
    }

    public static Provider getPasswordRecoveryRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.passwordRecoveryRepositoryProvider;
    }

    public static Provider getRedeemRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.redeemRepositoryProvider;
    }

    public static Provider getCadastralRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.cadastralRepositoryProvider;
    }

    public static Provider getContactEmailRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.contactEmailRepositoryProvider;
    }

    public static Provider getTokenRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.tokenRepositoryProvider;
    }

    public static Provider getSuitabilityRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.suitabilityRepositoryProvider;
    }

    public static Provider getDocumentRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.documentRepositoryProvider;
    }

    public static Provider getInMemoryCacheProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.inMemoryCacheProvider;
    }

    public static Provider getUserDataRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.userDataRepositoryProvider;
    }

    public static Provider getUserTermsRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.userTermsRepositoryProvider;
    }

    public static Provider getVoucherRepositoryProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.voucherRepositoryProvider;
    }

    /**
     * Reached by WelcomeViewModel's GetAppVersionStatusValidationUseCase; the first get() also
     * builds id 100.
     */
    public static Provider getPendingListUseCaseProvider(ApplicationComponent applicationComponent) {
      return applicationComponent.pendingListUseCaseProvider;
    }

    /**
     * One class stands in for all 101 application bindings. An instance remembers only its
     * component and id, and get() builds the object for that id, reading dependencies through the
     * static accessors at that moment. Each instance sits inside DoubleCheck, so get() normally
     * runs once per id; DoubleCheck then drops its reference to the SwitchingProvider.
     */
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent applicationComponent;

      /**
       * Fixed at construction; initialize() uses only 0 to 100.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponent applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
      }

      // Ids 0-99 are created by create(), ids from 100 on by createWithArg().
      @Override
      public Object get() {
        // Integer division picks the method: id 47 gives 0 and goes to create(), id 100 gives 1
        // and goes to createWithArg(). Id 150 also gives 1, but createWithArg() has no case for it
        // and throws AssertionError(150); id 250 gives 2 and throws here. A negative id such as -5
        // truncates to 0 in Java, so create() is the one that throws.
        switch (id / 100) {
          case 0:
          return create();

          case 1:
          return createWithArg();

          default: throw new AssertionError(id);
        }
      }

      public final Object create() {
        switch (id) {
          // TokenRepositoryWrapper over the promotional-code source of id 1. All promotional-code
          // ViewModels (cases 14, 78, 79, 89 and 108) share this one wrapper.
          case 0:
          return new TokenRepositoryWrapper((PromotionalCodeDataSource) getPromotionalCodeDataSourceProvider(applicationComponent).get());

          // AppModule adapts a new RemotePromotionalCodeDataSourceImpl. checkNotNullFromProvides
          // turns a null from the module into a NullPointerException, so DoubleCheck never caches
          // null for this id.
          case 1:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).providePromotionalCodeDataSource(getRemotePromotionalCodeDataSourceImpl(applicationComponent)));

          // The first get() of the REST API pulls the OkHttpClient (id 3), then Gson (id 6). Id 3
          // in turn pulls ids 4 and 5, so one call here can build five objects: get(2) leads to
          // get(3), which calls get(4) and get(5); after it returns comes get(6), then
          // provideRestApi.
          case 2:
          return Preconditions.checkNotNullFromProvides(getCacheModule(applicationComponent).provideRestApi((OkHttpClient) getOkHttpClientProvider(applicationComponent).get(), (Gson) getGsonProvider(applicationComponent).get()));

          // The Application is fetched from ApplicationContextModule each time this case runs. The
          // two interceptors come from held providers, so they are the same objects that later
          // get() calls on ids 4 and 5 return.
          case 3:
          return Preconditions.checkNotNullFromProvides(getCacheModule(applicationComponent).provideOkHttpClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(getNetworkModule(applicationComponent)), (HeaderInterceptor) getHeaderInterceptorProvider(applicationComponent).get(), (HttpLoggingInterceptor) getHttpLoggingInterceptorProvider(applicationComponent).get()));

          // Held once, so the same HeaderInterceptor instance sits inside the shared OkHttpClient.
          case 4:
          return Preconditions.checkNotNullFromProvides(getCacheModule(applicationComponent).provideHeaderInterceptor());

          // The only binding drawn from StorageModule.
          case 5:
          return Preconditions.checkNotNullFromProvides(getStorageModule(applicationComponent).provideHttpLoggingInterceptor());

          // Gson from NetworkModule; the held instance is what provideRestApi receives.
          case 6:
          return Preconditions.checkNotNullFromProvides(getCacheModule(applicationComponent).provideGson());

          // Built directly, with no module. Being held, it is the one TokenHolder that
          // AuthSessionSaver, GetTokenUseCase, AuthTokenProvider and provideBiometricManager
          // receive in every ViewModel.
          case 7:
          return new TokenHolder();

          // Both schedulers come from AppModule2 and are held like any other binding.
          case 8:
          return Preconditions.checkNotNullFromProvides(getThreadModule(applicationComponent).provideIoScheduler());

          case 9:
          return Preconditions.checkNotNullFromProvides(getThreadModule(applicationComponent).provideMainScheduler());

          // Schedulers.computation() returns RxJava's shared computation scheduler; holding it
          // adds only a cached reference.
          case 10:
          return Schedulers.computation();

          // Built directly and held. ViewModels reach it raw and through small wrappers such as
          // UserDataSaver, TokenProvider, IsUsersFirstAccessUseCase and BooleanStateReader.
          case 11:
          return new UserSession();

          // AccountRepository joins the local source of id 13 and the remote source of id 15. Both
          // are held, so every AccountRepository wrapper in the ViewModel switch (cases 15, 102,
          // 103 and 104) reaches the same BankAccountHolder.
          case 12:
          return new AccountRepository((LocalAccountDataSource) getLocalAccountDataSourceProvider(applicationComponent).get(), (RemoteAccountDataSource) getRemoteAccountDataSourceProvider(applicationComponent).get());

          // Makes no new object: it returns what id 14 holds. Both fields keep their own
          // DoubleCheck, but both caches point to one BankAccountHolder.
          case 13:
          return getLocalAccountDataSourceImplProvider(applicationComponent).get();

          case 14:
          return new BankAccountHolder();

          // A new TransferAccountRepository, adapted by AppModule into RemoteAccountDataSource and
          // held from then on.
          case 15:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideRemoteAccountDataSource(getTransferAccountRepository(applicationComponent)));

          // Reads id 17, an AutoInvestmentRemoteSource passed through without a module step. The
          // cast to AutoInvestmentApi is checked only at run time.
          case 16:
          return new AutoInvestmentRepository((AutoInvestmentApi) getAutoInvestmentApiProvider(applicationComponent).get());

          case 17:
          return getAutoInvestmentRemoteSource(applicationComponent);

          // DashboardRepository is the binding the ViewModel switch reads most. Building it first
          // pulls id 19 (AuthRemoteSource through AppModule) and id 20 (the DashboardStore of id
          // 21 through AppModule).
          case 18:
          return new DashboardRepository((DataRepository) getDataRepositoryProvider(applicationComponent).get(), (LocalDashboardDataSource) getLocalDashboardDataSourceProvider(applicationComponent).get());

          case 19:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideDataRepository(getAuthRemoteSource(applicationComponent)));

          case 20:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideLocalDashboardDataSource((DashboardStore) getLocalDashboardDataSourceImplProvider(applicationComponent).get()));

          // Built directly and held, so every path to the local dashboard source ends at this one
          // DashboardStore.
          case 21:
          return new DashboardStore();

          // InvestmentRepository over ids 23 and 24. ViewModel cases 34, 48, 50, 100 and 101 share
          // it.
          case 22:
          return new InvestmentRepository((AuthRemoteDataSource) getAuthRemoteDataSourceProvider(applicationComponent).get(), (InvestmentService) getInvestmentServiceProvider(applicationComponent).get());

          // A static helper receives the AppModule and a new RestAuthDataSource. Unlike the module
          // calls around it, no checkNotNullFromProvides wraps the result, so DoubleCheck keeps
          // whatever comes back.
          case 23:
          return InjectedServiceBase.provideAuthRemoteDataSource(getAppModule(applicationComponent), getRestAuthDataSource(applicationComponent));

          case 24:
          return getInvestmentRestRepository(applicationComponent);

          // ItemRepository reads id 26, which AppModule builds from the InvestmentSimulator of id
          // 27. All three are held, so ViewModel cases 50 and 100 work on one repository and one
          // simulator.
          case 25:
          return new ItemRepository((SimulatorContract) getItemDataSourceProvider(applicationComponent).get());

          case 26:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideSimulatorContract((InvestmentSimulator) getInvestmentSimulatorProvider(applicationComponent).get()));

          case 27:
          return new InvestmentSimulator();

          // CadastralUpdateRepository backs cadastral-update ViewModels 9 to 11 and 17 to 26, and
          // the login paths. Its CadastralForm comes from id 30, which wraps the held
          // CadastralSession of id 31, so that session object lives as long as the component.
          case 28:
          return new CadastralUpdateRepository((RemoteCadastralUpdateDataSource) getRemoteCadastralUpdateDataSourceProvider(applicationComponent).get(), (CadastralForm) getCadastralFormProvider(applicationComponent).get());

          case 29:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideRemoteCadastralUpdateDataSource(getRemoteCadastralUpdateDataSourceImpl(applicationComponent)));

          case 30:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideCadastralForm((CadastralSession) getCadastralSessionProvider(applicationComponent).get()));

          case 31:
          return new CadastralSession();

          // OpenAccountRepository is shared by the account-opening ViewModels: cases 12, 13, 18,
          // 27, 58 to 63, 65 to 75 and 140 to 143. Its second argument is id 34, cast at run time
          // to LocalStartProcessDataSource.
          case 32:
          return new OpenAccountRepository((AccountService) getAccountServiceProvider(applicationComponent).get(), (LocalStartProcessDataSource) getOpenAccountSourceProvider(applicationComponent).get());

          case 33:
          return getRestApiAccountService(applicationComponent);

          // AuthTokenFactory.provide receives the AppModule and the Application. As in case 23,
          // the result is returned without a null check.
          case 34:
          return AuthTokenFactory.provide(getAppModule(applicationComponent), ApplicationContextModule_ProvideApplicationFactory.provideApplication(getNetworkModule(applicationComponent)));

          // GoalRepository's first argument is id 36, which
          // RemoteDataSourceModule.provideLocalSource makes from a new GoalRepositoryImpl. Its
          // second is id 37, which provideRemoteSource makes from the held GoalsRepositoryImpl of
          // id 38. The casts only require those results to implement GoalRemoteDataSource and
          // GoalLocalDataSource.
          case 35:
          return new GoalRepository((GoalRemoteDataSource) getGoalRemoteDataSourceProvider(applicationComponent).get(), (GoalLocalDataSource) getGoalLocalDataSourceProvider(applicationComponent).get());

          case 36:
          return Preconditions.checkNotNullFromProvides(getGoalModule(applicationComponent).provideLocalSource(getGoalRepositoryImpl(applicationComponent)));

          case 37:
          return Preconditions.checkNotNullFromProvides(getGoalModule(applicationComponent).provideRemoteSource((GoalsRepositoryImpl) getGoalsRepositoryImplProvider(applicationComponent).get()));

          case 38:
          return new GoalsRepositoryImpl();

          // RequestGateway over id 40, a TermsRemoteDataSource. CustomAcceptTermViewModel (case
          // 29) builds two use cases over this one gateway.
          case 39:
          return new RequestGateway((DataSource) getDataSourceProvider(applicationComponent).get());

          case 40:
          return getPortfolioRemoteSource(applicationComponent);

          // VehicleInvestmentRepository takes three held sources from LocalDataSourceModule: id 42
          // (over a new AuthRepositoryImpl), id 43 (over the VehicleRepositoryImpl of id 44) and
          // id 45 (over the NoOpParamsHandler of id 46). Its first get() therefore also builds ids
          // 42 to 46.
          case 41:
          return new VehicleInvestmentRepository((AuthRepository) getAuthRepositoryProvider(applicationComponent).get(), (DealershipSource) getDealershipSourceProvider(applicationComponent).get(), (AccountSource) getAccountSourceProvider(applicationComponent).get());

          case 42:
          return Preconditions.checkNotNullFromProvides(getLocalDataSourceModule(applicationComponent).provideUserSource(getAuthRepositoryImpl(applicationComponent)));

          case 43:
          return Preconditions.checkNotNullFromProvides(getLocalDataSourceModule(applicationComponent).provideSettingsSource((VehicleRepositoryImpl) getVehicleRepositoryImplProvider(applicationComponent).get()));

          case 44:
          return new VehicleRepositoryImpl();

          case 45:
          return Preconditions.checkNotNullFromProvides(getLocalDataSourceModule(applicationComponent).provideAccountSource((NoOpParamsHandler) getNoOpParamsHandlerProvider(applicationComponent).get()));

          case 46:
          return new NoOpParamsHandler();

          // Static factory call. The held result means one executor object per component.
          case 47:
          return ExecutorFactory.provideExecutor();

          case 48:
          return new FaqRemoteRepository((RemoteFaqDataSource) getRemoteFaqDataSourceProvider(applicationComponent).get());

          case 49:
          return getCustomerRemoteSource(applicationComponent);

          // Built directly and held. NewPasswordUseCase (cases 1 and 92), TempNewPasswordHolder
          // (41 and 42) and ClearTempPasswordUseCase (42) all wrap this same object.
          case 50:
          return new LocalTempPasswordDataSource();

          case 51:
          return new NewPasswordRepository((PasswordRepository) getPasswordRepositoryProvider(applicationComponent).get());

          // AppModule adapts a new PasswordRepositoryImpl. NewPasswordRepository (id 51) and
          // SetNewPasswordUseCase both read the held result.
          case 52:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).providePasswordRepository(getPasswordRepositoryImpl(applicationComponent)));

          // GlobalSettingsPrefs needs the Application and the SecureKeyStorage of id 54, so its
          // first get() builds both. createLoginRepositoryImpl and createCadastralRemoteDataSource
          // read it too, so the login and cadastral sources can start this chain.
          case 53:
          return Preconditions.checkNotNullFromProvides(getThreadModule(applicationComponent).provideGlobalSettings(ApplicationContextModule_ProvideApplicationFactory.provideApplication(getNetworkModule(applicationComponent)), (SecureKeyStorage) getSecureKeyStorageProvider(applicationComponent).get()));

          case 54:
          return Preconditions.checkNotNullFromProvides(getThreadModule(applicationComponent).provideEncryptionHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(getNetworkModule(applicationComponent))));

          // MyInvestmentsRepository over id 56 (RestApiAuthRepository through AppModule) and id
          // 57.
          case 55:
          return new MyInvestmentsRepository((RemoteInvestmentsDataSource) getRemoteInvestmentsDataSourceProvider(applicationComponent).get(), (LocalInvestmentsAuxDataSource) getLocalInvestmentsAuxDataSourceProvider(applicationComponent).get());

          case 56:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideRemoteInvestmentsDataSource(getRestApiAuthRepository(applicationComponent)));

          // The LocalInvestmentsAuxDataSourceImpl is created inline rather than through a provider
          // field. Id 57 is held, so only one such object is made per component.
          case 57:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideLocalInvestmentsAuxDataSource(new LocalInvestmentsAuxDataSourceImpl()));

          case 58:
          return new TokenDataAccess((TokenLocalDataSource) getTokenLocalDataSourceProvider(applicationComponent).get());

          case 59:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideTokenLocalDataSource(getRestAuthRepository(applicationComponent)));

          // DataSourceAdapter.toDataSource wraps a new RemoteTransferDataSource. Each
          // SmsTokenRepository built in ViewModel cases 0, 1, 90 and 92 is built over this held
          // result.
          case 60:
          return Preconditions.checkNotNullFromProvides(getAuthModule(applicationComponent).toDataSource(getRemoteTransferDataSource(applicationComponent)));

          // Held at application scope, unlike the DoLoginUseCase wrappers that ViewModel cases 0,
          // 1 and 92 build around it.
          case 61:
          return new LoginRequestUseCase((LoginRepository) getLoginDataSourceProvider(applicationComponent).get());

          // ServiceProviderModule.provideDependency receives the AppModule and a new
          // LoginRepositoryImpl. Case 61 casts the result to LoginRepository, and no null check
          // applies here.
          case 62:
          return ServiceProviderModule.provideDependency(getAppModule(applicationComponent), getLoginRepositoryImpl(applicationComponent));

          case 63:
          return new GlobalSettingsWrapper((GlobalSettingsPrefs) getGlobalSettingsPrefsProvider(applicationComponent).get());

          // An FcmTokenRepository over id 65. Case 66 builds a second FcmTokenRepository over id
          // 67, held in a different field. ViewModel cases 75 and 93 read this one.
          case 64:
          return new FcmTokenRepository((FcmTokenDataSource) getAllAccountRemoteDataSourceProvider(applicationComponent).get());

          // The new FcmTokenRegistrar itself serves as the FcmTokenDataSource for case 64.
          case 65:
          return getFcmTokenRegistrar(applicationComponent);

          case 66:
          return new FcmTokenRepository((FcmTokenDataSource) getFcmTokenDataSourceProvider(applicationComponent).get());

          // AppModule adapts a separate FcmTokenRegistrar into the source for case 66.
          case 67:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideFcmTokenDataSource(getAuthRestRepository(applicationComponent)));

          // ViewModel case 57 casts this back to NotificationUseCases for its get and delete use
          // cases.
          case 68:
          return new NotificationUseCases((NotificationDataSource) getNotificationDataSourceProvider(applicationComponent).get());

          case 69:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideNotificationDataSource(getRestApiAdapter(applicationComponent)));

          case 70:
          return new ProductRepository((ProductDataSource) getProductDataSourceProvider(applicationComponent).get());

          // AppModule adapts a new ApiDataSource. The held ProductDataSource is read by
          // ProductRepository (id 70) and, directly, by PromotionViewModel.
          case 71:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideProductDataSource(getApiDataSource(applicationComponent)));

          case 72:
          return new ReceiptRepository((ReceiptsDataSource) getReceiptDataSourceProvider(applicationComponent).get());

          // A PeriodOptionsRepository, held once, serves as the receipts source.
          case 73:
          return getPeriodOptionsRepository(applicationComponent);

          case 74:
          return new PasswordRecoveryRepository((RecoverPasswordDataSource) getRecoverPasswordDataSourceProvider(applicationComponent).get());

          // PasswordRecoveryRepository, shared by the two password-recovery ViewModels (cases 80
          // and 81).
          case 75:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideRecoverPasswordDataSource(getRecoverPasswordRemoteDataSource(applicationComponent)));

          case 76:
          return new RedeemRepository((RedeemDataSource) getRedeemDataSourceProvider(applicationComponent).get());

          case 77:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideRedeemDataSource(getRedeemRestDataSource(applicationComponent)));

          // CadastralRepository pairs the CadastralRemoteSource of id 79, which also reads
          // GlobalSettingsPrefs, with the source of id 80. It backs device-registration ViewModels
          // 87, 88 and 92.
          case 78:
          return new CadastralRepository((CadastralRemoteDataSource) getCadastralDataSourceProvider(applicationComponent).get(), (CadastralLocalDataSource) getCadastralLocalDataSourceProvider(applicationComponent).get());

          case 79:
          return getCadastralRemoteDataSource(applicationComponent);

          // cadastralLocalDataSourceProvider wraps this case in DoubleCheck, so the CpfStore built
          // here is made once and returned on every later get().
          case 80:
          // As in case 57, each call passes a new CpfStore that is not shared.
          return new CpfStore();

          // Two sources: id 82 from a static helper over a new EmailRemoteDataSource, returned
          // without a null check, and id 83, an EmailDataSourceImpl over the Application.
          case 81:
          return new ContactEmailRepository((ContactDataSource) getContactDataSourceProvider(applicationComponent).get(), (EmailDataSource) getEmailDataSourceProvider(applicationComponent).get());

          case 82:
          return InjectedProviderBase.provideContactDataSource(getAppModule(applicationComponent), getEmailRemoteDataSource(applicationComponent));

          case 83:
          return new EmailDataSourceImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(getNetworkModule(applicationComponent)));

          // TokenRepository over id 85, a RestAuthDataSource2 adapted by AppModule.
          case 84:
          return new TokenRepository((TokenRemoteDataSource) getTokenRemoteDataSourceProvider(applicationComponent).get());

          case 85:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideTokenRemoteDataSource(getRestAuthDataSource2(applicationComponent)));

          // SuitabilityRepository, shared by the two suitability ViewModels (cases 106 and 107).
          case 86:
          return new SuitabilityRepository((RemoteSuitabilityDataSource) getSuitabilityDataSourceProvider(applicationComponent).get());

          case 87:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideRemoteSuitabilityDataSource(getRestApiDataSource(applicationComponent)));

          // RemoteFetcher, the object documentRepositoryProvider holds, over the
          // DocumentDataSource of id 89.
          case 88:
          return new RemoteFetcher((DocumentDataSource) getDocumentDataSourceProvider(applicationComponent).get());

          case 89:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideDocumentDataSource(getRemoteDataSource(applicationComponent)));

          case 90:
          return new InMemoryCache();

          // UserDataRepository joins id 92 (push-token status from a new PushTokenStatusChecker)
          // with id 93 (the options provider AppModule builds over the held SelectionOptions of id
          // 94).
          case 91:
          return new UserDataRepository((PushTokenStatus) getPushTokenStatusProvider(applicationComponent).get(), (OptionsProvider) getOptionsSourceProvider(applicationComponent).get());

          case 92:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).providePushTokenStatus(getPushTokenStatusChecker(applicationComponent)));

          case 93:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideOptionsProvider((SelectionOptions) getSelectionOptionsProvider(applicationComponent).get()));

          case 94:
          return new SelectionOptions();

          // UserTermsRepository over the InvestmentDataSource of id 96. UserTermsViewModel builds
          // both its get and accept use cases on it.
          case 95:
          return new UserTermsRepository((InvestmentDataSource) getInvestmentDataSourceProvider(applicationComponent).get());

          case 96:
          return Preconditions.checkNotNullFromProvides(getAppModule(applicationComponent).provideInvestmentDataSource(getInvestmentDataSourceImpl(applicationComponent)));

          // VoucherRepository over id 98, whose static helper result has no null check.
          case 97:
          return new VoucherRepository((ReportRepository) getReportRepositoryProvider(applicationComponent).get());

          case 98:
          return ReportProviderModule.provideDependency(getAppModule(applicationComponent), getReportPeriodRepository(applicationComponent));

          // PendingListUseCase over id 100, so its first get() also runs createWithArg().
          case 99:
          return new PendingListUseCase((PendingListDataSource) getPendingListDataSourceProvider(applicationComponent).get());

          // Every id from 0 to 99 has a case above, so this is reached only for a negative id.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Only id 100 is handled: DataSourceAdapter2.adapt wraps a new RestSessionGateway, and
       * checkNotNullFromProvides rejects a null result.
       */
      public final Object createWithArg() {
        switch (id) {
          case 100:
          return Preconditions.checkNotNullFromProvides(getContextModule(applicationComponent).adapt(getRestSessionGateway(applicationComponent)));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the application component and the activity components. It keeps only the
   * lifecycle object from getCache() and hands out activity builders. It passes itself down, so
   * every activity and ViewModel component below it reaches the same application singletons.
   */
  public static final class ActivityRetainedComponent extends RetainedSubcomponent {
    public final ApplicationComponent appComponent;

    /**
     * Self reference for SwitchingProvider and ActivityComponentBuilder; field initializers set it
     * before the constructor body calls initialize().
     */
    public final ActivityRetainedComponent activityRetainedComponent = this;

    /**
     * Null until initialize() runs in the constructor, then a DoubleCheck over id 0.
     */
    public Provider cacheProvider;

    public ActivityRetainedComponent(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
      initialize();

    }

    public final void initialize() {
      // Because of DoubleCheck, ComponentProvider.resolve() runs on the first getCache() only;
      // later calls return that first result.
      this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
    }

    /**
     * The cast is checked only at run time. It throws ClassCastException if the provider yields
     * anything other than an ActivityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getCache() {
      return (ActivityRetainedLifecycle) cacheProvider.get();
    }

    @Override
    public ActivitySubcomponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponent);
    }

    /**
     * Only id 0 exists and any other id throws AssertionError. The switch calls the static
     * ComponentProvider.resolve() and reads neither stored component.
     */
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
        switch (id) {
          case 0:
          return ComponentProvider.resolve();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Short-lived component, one per ViewModel request. initialize() creates 115 unscoped providers,
   * and getHiltViewModelMap() indexes them by ViewModel class. Everything application-scoped that
   * a ViewModel needs is read from appComponent through the static accessors when the provider
   * runs.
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

    /**
     * From here to the end of the field list are the providers initialize() fills, one per entry
     * of getHiltViewModelMap().
     */
    public Provider welcomeViewModelProvider;

    public Provider loginViewModelProvider;

    public Provider defineBrandProgramViewModelProvider;

    public Provider easyCarFaqViewModelProvider;

    public Provider easyCarProgramRulesViewModelProvider;

    public Provider redeemGoalConfirmationViewModelProvider;

    public Provider redeemGoalDetailViewModelProvider;

    public Provider productTypesViewModelProvider;

    public Provider redeemInvestmentViewModelProvider;

    public Provider cadastralUpdateFatcaViewModelProvider;

    public Provider cadastralUpdateEmailViewModelProvider;

    public Provider cadastralUpdateEmploymentViewModelProvider;

    public Provider openAccountFatcaViewModelProvider;

    public Provider openAccountPpeViewModelProvider;

    public Provider acceptPromotionalCodeTermViewModelProvider;

    public Provider addAccountToTransferViewModelProvider;

    public Provider autoInvestmentViewModelProvider;

    public Provider cadastralUpdateAddressViewModelProvider;

    public Provider cadastralUpdateCurrentPhoneViewModelProvider;

    public Provider cadastralUpdateDocumentValidationViewModelProvider;

    public Provider cadastralUpdateNewAddressViewModelProvider;

    public Provider cadastralUpdateNewCellphoneConfirmationViewModelProvider;

    public Provider cadastralUpdatePPEViewModelProvider;

    public Provider cadastralUpdatePatrimonyIncomeViewModelProvider;

    public Provider cadastralUpdateProfessionViewModelProvider;

    public Provider cadastralUpdateSmsViewModelProvider;

    public Provider cadastralUpdateViewModelProvider;

    public Provider continueRegistrationSmsViewModelProvider;

    public Provider createEditGoalDialogViewModelProvider;

    public Provider customAcceptTermViewModelProvider;

    public Provider defineMonthsDeadlineViewModelProvider;

    public Provider defineVehicleVersionViewModelProvider;

    public Provider easyCarDealershipCodeValidationViewModelProvider;

    public Provider easyCarMonthlyInvestmentViewModelProvider;

    public Provider easyCarProgramSetupConclusionViewModelProvider;

    public Provider easyCarRedeemProgramConfirmationViewModelProvider;

    public Provider easyCarTermViewModelProvider;

    public Provider easyCarUserProgramAdministrationViewModelProvider;

    public Provider easyCarViewModelProvider;

    public Provider faqViewModelProvider;

    public Provider firstAccessHowToInvestViewModelProvider;

    public Provider firstAccessNewPasswordViewModelProvider;

    public Provider firstAccessViewModelProvider;

    public Provider giftPathViewModelProvider;

    public Provider goalDetailViewModelProvider;

    public Provider goalSelectorDialogViewModelProvider;

    public Provider homeViewModelProvider;

    public Provider incomeReportViewModelProvider;

    public Provider investmentConfirmationDataViewModelProvider;

    public Provider investmentDetailViewModelProvider;

    public Provider investmentSimulationViewModelProvider;

    public Provider investmentViewModelProvider;

    public Provider listOfGoalsViewModelProvider;

    public Provider listOfMyInvestmentsWithGoalViewModelProvider;

    public Provider myInvestmentDetailViewModelProvider;

    public Provider myInvestmentViewModelProvider;

    public Provider myInvestmentsChartViewModelProvider;

    public Provider notificationsViewModelProvider;

    public Provider openAccountAcceptContractViewModelProvider;

    public Provider openAccountAdditionalInfoViewModelProvider;

    public Provider openAccountCepViewModelProvider;

    public Provider openAccountConfirmBusinessAddressViewModelProvider;

    public Provider openAccountConfirmDataViewModelProvider;

    public Provider openAccountConfirmDocumentBackViewModelProvider;

    public Provider openAccountConfirmDocumentFrontViewModelProvider;

    public Provider openAccountCpfViewModelProvider;

    public Provider openAccountDocumentBackViewModelProvider;

    public Provider openAccountDocumentInfoViewModelProvider;

    public Provider openAccountEmailViewModelProvider;

    public Provider openAccountHasBusinessAddressViewModelProvider;

    public Provider openAccountIncomeEquityViewModelProvider;

    public Provider openAccountLgpdViewModelProvider;

    public Provider openAccountNationalityViewModelProvider;

    public Provider openAccountPhonesViewModelProvider;

    public Provider openAccountProfessionalInfoViewModelProvider;

    public Provider openAccountViewModelProvider;

    public Provider profileViewModelProvider;

    public Provider promotionViewModelProvider;

    public Provider promotionalCodeProgressionAdmViewModelProvider;

    public Provider promotionalCodeTermViewModelProvider;

    public Provider recoverPasswordCpfViewModelProvider;

    public Provider recoverPasswordSmsViewModelProvider;

    public Provider redeemInvestmentAvailableListViewModelProvider;

    public Provider redeemInvestmentAvailableWithFilterListViewModelProvider;

    public Provider redeemInvestmentConfirmationViewModelProvider;

    public Provider redeemInvestmentDetailViewModelProvider;

    public Provider redemptionReasonViewModelProvider;

    public Provider registerDeviceIntroViewModelProvider;

    public Provider registerDeviceValidateTokenViewModelProvider;

    public Provider registerPromotionalCodeViewModelProvider;

    public Provider lgpdViewModelProvider;

    public Provider receiptsViewModelProvider;

    public Provider registerDeviceViewModelProvider;

    public Provider mainViewModelProvider;

    public Provider userTermsViewModelProvider;

    public Provider termsViewModelProvider;

    public Provider shareUserLinkViewModelProvider;

    public Provider sendEmailViewModelProvider;

    public Provider userDataViewModelProvider;

    public Provider vouchersViewModelProvider;

    public Provider availableProductsViewModelProvider;

    public Provider staggeredProductInfoDialogViewModelProvider;

    public Provider registeredAccountsViewModelProvider;

    public Provider requestTransferViewModelProvider;

    public Provider transferConfirmationViewModelProvider;

    public Provider transferViewModelProvider;

    public Provider suitabilityViewModelProvider;

    public Provider suitabilityInvestorProfileViewModelProvider;

    public Provider sharePromotionCodeViewModelProvider;

    public Provider selectCampaignsViewModelProvider;

    public Provider selectCarModelViewModelProvider;
    public Provider openAccountAddressConfirmationViewModelProvider;

    public Provider openAccountDocumentFrontViewModelProvider;

    public Provider openAccountSmsViewModelProvider;

    public Provider openAccountUsernameViewModelProvider;

    /**
     * Only the two parent components are kept. The SavedStateHandle and ViewModelLifecycle are not
     * stored, so none of the cases in SwitchingProvider can pass them to a ViewModel.
     */
    public ViewModelComponent(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      initialize();
    }

    /**
     * ViewModel providers are not held: each get() builds a new ViewModel, which the activity's or
     * fragment's ViewModelStore then keeps.
     */
    public final void initialize() {
      // Each provider captures all three components, so a ViewModel built later still reaches this
      // component's ApplicationComponent singletons.
      this.welcomeViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 0);
      this.loginViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 1);
      this.defineBrandProgramViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 2);
      this.easyCarFaqViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 3);
      this.easyCarProgramRulesViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 4);
      this.redeemGoalConfirmationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 5);
      this.redeemGoalDetailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 6);
      this.productTypesViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 7);
      this.redeemInvestmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 8);
      this.cadastralUpdateFatcaViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 9);
      this.cadastralUpdateEmailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 10);
      this.cadastralUpdateEmploymentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 11);
      this.openAccountFatcaViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 12);
      this.openAccountPpeViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 13);
      this.acceptPromotionalCodeTermViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 14);
      this.addAccountToTransferViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 15);
      this.autoInvestmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 16);
      this.cadastralUpdateAddressViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 17);
      this.cadastralUpdateCurrentPhoneViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 18);
      this.cadastralUpdateDocumentValidationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 19);
      this.cadastralUpdateNewAddressViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 20);
      this.cadastralUpdateNewCellphoneConfirmationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 21);
      this.cadastralUpdatePPEViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 22);
      this.cadastralUpdatePatrimonyIncomeViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 23);
      this.cadastralUpdateProfessionViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 24);
      this.cadastralUpdateSmsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 25);
      this.cadastralUpdateViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 26);
      this.continueRegistrationSmsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 27);
      this.createEditGoalDialogViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 28);
      this.customAcceptTermViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 29);
      this.defineMonthsDeadlineViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 30);
      this.defineVehicleVersionViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 31);
      this.easyCarDealershipCodeValidationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 32);
      this.easyCarMonthlyInvestmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 33);
      this.easyCarProgramSetupConclusionViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 34);
      this.easyCarRedeemProgramConfirmationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 35);
      this.easyCarTermViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 36);
      this.easyCarUserProgramAdministrationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 37);
      this.easyCarViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 38);
      this.faqViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 39);
      this.firstAccessHowToInvestViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 40);
      this.firstAccessNewPasswordViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 41);
      this.firstAccessViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 42);
      this.giftPathViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 43);
      this.goalDetailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 44);
      this.goalSelectorDialogViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 45);
      this.homeViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 46);
      this.incomeReportViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 47);
      this.investmentConfirmationDataViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 48);
      this.investmentDetailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 49);
      this.investmentSimulationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 50);
      this.investmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 51);
      this.listOfGoalsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 52);
      this.listOfMyInvestmentsWithGoalViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 53);
      this.myInvestmentDetailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 54);
      this.myInvestmentViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 55);
      this.myInvestmentsChartViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 56);
      this.notificationsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 57);
      this.openAccountAcceptContractViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 58);
      this.openAccountAdditionalInfoViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 59);
      this.openAccountCepViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 60);
      this.openAccountConfirmBusinessAddressViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 61);
      this.openAccountConfirmDataViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 62);
      this.openAccountConfirmDocumentBackViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 63);
      this.openAccountConfirmDocumentFrontViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 64);
      this.openAccountCpfViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 65);
      this.openAccountDocumentBackViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 66);
      this.openAccountDocumentInfoViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 67);
      this.openAccountEmailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 68);
      this.openAccountHasBusinessAddressViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 69);
      this.openAccountIncomeEquityViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 70);
      this.openAccountLgpdViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 71);
      this.openAccountNationalityViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 72);
      this.openAccountPhonesViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 73);
      this.openAccountProfessionalInfoViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 74);
      this.openAccountViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 75);
      this.profileViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 76);
      this.promotionViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 77);
      this.promotionalCodeProgressionAdmViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 78);
      this.promotionalCodeTermViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 79);
      this.recoverPasswordCpfViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 80);
      this.recoverPasswordSmsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 81);
      this.redeemInvestmentAvailableListViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 82);
      this.redeemInvestmentAvailableWithFilterListViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 83);
      this.redeemInvestmentConfirmationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 84);
      this.redeemInvestmentDetailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 85);
      this.redemptionReasonViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 86);
      this.registerDeviceIntroViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 87);
      this.registerDeviceValidateTokenViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 88);
      this.registerPromotionalCodeViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 89);
      this.lgpdViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 90);
      this.receiptsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 91);
      this.registerDeviceViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 92);
      this.mainViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 93);
      this.userTermsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 94);
      this.termsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 95);
      this.shareUserLinkViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 96);
      this.sendEmailViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 97);
      this.userDataViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 98);
      this.vouchersViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 99);
      this.availableProductsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 100);
      this.staggeredProductInfoDialogViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 101);
      this.registeredAccountsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 102);
      this.requestTransferViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 103);
      this.transferConfirmationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 104);
      this.transferViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 105);
      this.suitabilityViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 106);
      this.suitabilityInvestorProfileViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 107);
      this.sharePromotionCodeViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 108);
      this.selectCampaignsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 109);
      // Ids jump from 109 to 130 and then to 140-143, and each must match a case in
      // SwitchingProvider.get(). For example, if this provider were given 110, get() would throw
      // AssertionError(110) the first time Hilt asked for SelectCarModelViewModel.
      this.selectCarModelViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 130);
      this.openAccountAddressConfirmationViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 140);
      this.openAccountDocumentFrontViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 141);
      this.openAccountSmsViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 142);
      this.openAccountUsernameViewModelProvider = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelComponent, 143);
    }

    /**
     * The ViewModel classes this component builds, as Hilt's ActivityCreatorEntryPoint lists them.
     */
    public static Map<Class<?>, Boolean> viewModelKeys() {
      // Sized for exactly 115 entries: ids 0 to 109 give 110, plus 130 and 140 to 143. MapBuilder
      // keeps insertion order, a repeated key would replace the earlier entry, and build() returns
      // an unmodifiable map. Being static, it builds a new map on every call; every value is
      // Boolean.TRUE.
      return MapBuilder.<Class<?>, Boolean>newMapBuilder(115)
          .put(WelcomeViewModel.class, Boolean.TRUE)
          .put(LoginViewModel.class, Boolean.TRUE)
          .put(DefineBrandProgramViewModel.class, Boolean.TRUE)
          .put(EasyCarFaqViewModel.class, Boolean.TRUE)
          .put(EasyCarProgramRulesViewModel.class, Boolean.TRUE)
          .put(RedeemGoalConfirmationViewModel.class, Boolean.TRUE)
          .put(RedeemGoalDetailViewModel.class, Boolean.TRUE)
          .put(ProductTypesViewModel.class, Boolean.TRUE)
          .put(RedeemInvestmentViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateFatcaViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateEmailViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateEmploymentViewModel.class, Boolean.TRUE)
          .put(OpenAccountFatcaViewModel.class, Boolean.TRUE)
          .put(OpenAccountPpeViewModel.class, Boolean.TRUE)
          .put(AcceptPromotionalCodeTermViewModel.class, Boolean.TRUE)
          .put(AddAccountToTransferViewModel.class, Boolean.TRUE)
          .put(AutoInvestmentViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateAddressViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateCurrentPhoneViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateDocumentValidationViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateNewAddressViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateNewCellphoneConfirmationViewModel.class, Boolean.TRUE)
          .put(CadastralUpdatePPEViewModel.class, Boolean.TRUE)
          .put(CadastralUpdatePatrimonyIncomeViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateProfessionViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateSmsViewModel.class, Boolean.TRUE)
          .put(CadastralUpdateViewModel.class, Boolean.TRUE)
          .put(ContinueRegistrationSmsViewModel.class, Boolean.TRUE)
          .put(CreateEditGoalDialogViewModel.class, Boolean.TRUE)
          .put(CustomAcceptTermViewModel.class, Boolean.TRUE)
          .put(DefineMonthsDeadlineViewModel.class, Boolean.TRUE)
          .put(DefineVehicleVersionViewModel.class, Boolean.TRUE)
          .put(EasyCarDealershipCodeValidationViewModel.class, Boolean.TRUE)
          .put(EasyCarMonthlyInvestmentViewModel.class, Boolean.TRUE)
          .put(EasyCarProgramSetupConclusionViewModel.class, Boolean.TRUE)
          .put(EasyCarRedeemProgramConfirmationViewModel.class, Boolean.TRUE)
          .put(EasyCarTermViewModel.class, Boolean.TRUE)
          .put(EasyCarUserProgramAdministrationViewModel.class, Boolean.TRUE)
          .put(EasyCarViewModel.class, Boolean.TRUE)
          .put(FaqViewModel.class, Boolean.TRUE)
          .put(FirstAccessHowToInvestViewModel.class, Boolean.TRUE)
          .put(FirstAccessNewPasswordViewModel.class, Boolean.TRUE)
          .put(FirstAccessViewModel.class, Boolean.TRUE)
          .put(GiftPathViewModel.class, Boolean.TRUE)
          .put(GoalDetailViewModel.class, Boolean.TRUE)
          .put(GoalSelectorDialogViewModel.class, Boolean.TRUE)
          .put(HomeViewModel.class, Boolean.TRUE)
          .put(IncomeReportViewModel.class, Boolean.TRUE)
          .put(InvestmentConfirmationDataViewModel.class, Boolean.TRUE)
          .put(InvestmentDetailViewModel.class, Boolean.TRUE)
          .put(InvestmentSimulationViewModel.class, Boolean.TRUE)
          .put(InvestmentViewModel.class, Boolean.TRUE)
          .put(ListOfGoalsViewModel.class, Boolean.TRUE)
          .put(ListOfMyInvestmentsWithGoalViewModel.class, Boolean.TRUE)
          .put(MyInvestmentDetailViewModel.class, Boolean.TRUE)
          .put(MyInvestmentViewModel.class, Boolean.TRUE)
          .put(MyInvestmentsChartViewModel.class, Boolean.TRUE)
          .put(NotificationsViewModel.class, Boolean.TRUE)
          .put(OpenAccountAcceptContractViewModel.class, Boolean.TRUE)
          .put(OpenAccountAdditionalInfoViewModel.class, Boolean.TRUE)
          .put(OpenAccountCepViewModel.class, Boolean.TRUE)
          .put(OpenAccountConfirmBusinessAddressViewModel.class, Boolean.TRUE)
          .put(OpenAccountConfirmDataViewModel.class, Boolean.TRUE)
          .put(OpenAccountConfirmDocumentBackViewModel.class, Boolean.TRUE)
          .put(OpenAccountConfirmDocumentFrontViewModel.class, Boolean.TRUE)
          .put(OpenAccountCpfViewModel.class, Boolean.TRUE)
          .put(OpenAccountDocumentBackViewModel.class, Boolean.TRUE)
          .put(OpenAccountDocumentInfoViewModel.class, Boolean.TRUE)
          .put(OpenAccountEmailViewModel.class, Boolean.TRUE)
          .put(OpenAccountHasBusinessAddressViewModel.class, Boolean.TRUE)
          .put(OpenAccountIncomeEquityViewModel.class, Boolean.TRUE)
          .put(OpenAccountLgpdViewModel.class, Boolean.TRUE)
          .put(OpenAccountNationalityViewModel.class, Boolean.TRUE)
          .put(OpenAccountPhonesViewModel.class, Boolean.TRUE)
          .put(OpenAccountProfessionalInfoViewModel.class, Boolean.TRUE)
          .put(OpenAccountViewModel.class, Boolean.TRUE)
          .put(ProfileViewModel.class, Boolean.TRUE)
          .put(PromotionViewModel.class, Boolean.TRUE)
          .put(PromotionalCodeProgressionAdmViewModel.class, Boolean.TRUE)
          .put(PromotionalCodeTermViewModel.class, Boolean.TRUE)
          .put(RecoverPasswordCpfViewModel.class, Boolean.TRUE)
          .put(RecoverPasswordSmsViewModel.class, Boolean.TRUE)
          .put(RedeemInvestmentAvailableListViewModel.class, Boolean.TRUE)
          .put(RedeemInvestmentAvailableWithFilterListViewModel.class, Boolean.TRUE)
          .put(RedeemInvestmentConfirmationViewModel.class, Boolean.TRUE)
          .put(RedeemInvestmentDetailViewModel.class, Boolean.TRUE)
          .put(RedemptionReasonViewModel.class, Boolean.TRUE)
          .put(RegisterDeviceIntroViewModel.class, Boolean.TRUE)
          .put(RegisterDeviceValidateTokenViewModel.class, Boolean.TRUE)
          .put(RegisterPromotionalCodeViewModel.class, Boolean.TRUE)
          .put(LgpdViewModel.class, Boolean.TRUE)
          .put(ReceiptsViewModel.class, Boolean.TRUE)
          .put(RegisterDeviceViewModel.class, Boolean.TRUE)
          .put(MainViewModel.class, Boolean.TRUE)
          .put(UserTermsViewModel.class, Boolean.TRUE)
          .put(TermsViewModel.class, Boolean.TRUE)
          .put(ShareUserLinkViewModel.class, Boolean.TRUE)
          .put(SendEmailViewModel.class, Boolean.TRUE)
          .put(UserDataViewModel.class, Boolean.TRUE)
          .put(VouchersViewModel.class, Boolean.TRUE)
          .put(AvailableProductsViewModel.class, Boolean.TRUE)
          .put(StaggeredProductInfoDialogViewModel.class, Boolean.TRUE)
          .put(RegisteredAccountsViewModel.class, Boolean.TRUE)
          .put(RequestTransferViewModel.class, Boolean.TRUE)
          .put(TransferConfirmationViewModel.class, Boolean.TRUE)
          .put(TransferViewModel.class, Boolean.TRUE)
          .put(SuitabilityViewModel.class, Boolean.TRUE)
          .put(SuitabilityInvestorProfileViewModel.class, Boolean.TRUE)
          .put(SharePromotionCodeViewModel.class, Boolean.TRUE)
          .put(SelectCampaignsViewModel.class, Boolean.TRUE)
          .put(SelectCarModelViewModel.class, Boolean.TRUE)
          .put(OpenAccountAddressConfirmationViewModel.class, Boolean.TRUE)
          .put(OpenAccountDocumentFrontViewModel.class, Boolean.TRUE)
          .put(OpenAccountSmsViewModel.class, Boolean.TRUE)
          .put(OpenAccountUsernameViewModel.class, Boolean.TRUE)
          .build();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call, with the same 115 keys in the same order as
      // viewModelKeys(). The two lists must stay in step: a class in viewModelKeys but missing
      // here would pass the key lookup and then find no provider in this map.
      return MapBuilder.<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>>newMapBuilder(115)
          .put(WelcomeViewModel.class, welcomeViewModelProvider)
          .put(LoginViewModel.class, loginViewModelProvider)
          .put(DefineBrandProgramViewModel.class, defineBrandProgramViewModelProvider)
          .put(EasyCarFaqViewModel.class, easyCarFaqViewModelProvider)
          .put(EasyCarProgramRulesViewModel.class, easyCarProgramRulesViewModelProvider)
          .put(RedeemGoalConfirmationViewModel.class, redeemGoalConfirmationViewModelProvider)
          .put(RedeemGoalDetailViewModel.class, redeemGoalDetailViewModelProvider)
          .put(ProductTypesViewModel.class, productTypesViewModelProvider)
          .put(RedeemInvestmentViewModel.class, redeemInvestmentViewModelProvider)
          .put(CadastralUpdateFatcaViewModel.class, cadastralUpdateFatcaViewModelProvider)
          .put(CadastralUpdateEmailViewModel.class, cadastralUpdateEmailViewModelProvider)
          .put(CadastralUpdateEmploymentViewModel.class, cadastralUpdateEmploymentViewModelProvider)
          .put(OpenAccountFatcaViewModel.class, openAccountFatcaViewModelProvider)
          .put(OpenAccountPpeViewModel.class, openAccountPpeViewModelProvider)
          .put(AcceptPromotionalCodeTermViewModel.class, acceptPromotionalCodeTermViewModelProvider)
          .put(AddAccountToTransferViewModel.class, addAccountToTransferViewModelProvider)
          .put(AutoInvestmentViewModel.class, autoInvestmentViewModelProvider)
          .put(CadastralUpdateAddressViewModel.class, cadastralUpdateAddressViewModelProvider)
          .put(CadastralUpdateCurrentPhoneViewModel.class, cadastralUpdateCurrentPhoneViewModelProvider)
          .put(CadastralUpdateDocumentValidationViewModel.class, cadastralUpdateDocumentValidationViewModelProvider)
          .put(CadastralUpdateNewAddressViewModel.class, cadastralUpdateNewAddressViewModelProvider)
          .put(CadastralUpdateNewCellphoneConfirmationViewModel.class, cadastralUpdateNewCellphoneConfirmationViewModelProvider)
          .put(CadastralUpdatePPEViewModel.class, cadastralUpdatePPEViewModelProvider)
          .put(CadastralUpdatePatrimonyIncomeViewModel.class, cadastralUpdatePatrimonyIncomeViewModelProvider)
          .put(CadastralUpdateProfessionViewModel.class, cadastralUpdateProfessionViewModelProvider)
          .put(CadastralUpdateSmsViewModel.class, cadastralUpdateSmsViewModelProvider)
          .put(CadastralUpdateViewModel.class, cadastralUpdateViewModelProvider)
          .put(ContinueRegistrationSmsViewModel.class, continueRegistrationSmsViewModelProvider)
          .put(CreateEditGoalDialogViewModel.class, createEditGoalDialogViewModelProvider)
          .put(CustomAcceptTermViewModel.class, customAcceptTermViewModelProvider)
          .put(DefineMonthsDeadlineViewModel.class, defineMonthsDeadlineViewModelProvider)
          .put(DefineVehicleVersionViewModel.class, defineVehicleVersionViewModelProvider)
          .put(EasyCarDealershipCodeValidationViewModel.class, easyCarDealershipCodeValidationViewModelProvider)
          .put(EasyCarMonthlyInvestmentViewModel.class, easyCarMonthlyInvestmentViewModelProvider)
          .put(EasyCarProgramSetupConclusionViewModel.class, easyCarProgramSetupConclusionViewModelProvider)
          .put(EasyCarRedeemProgramConfirmationViewModel.class, easyCarRedeemProgramConfirmationViewModelProvider)
          .put(EasyCarTermViewModel.class, easyCarTermViewModelProvider)
          .put(EasyCarUserProgramAdministrationViewModel.class, easyCarUserProgramAdministrationViewModelProvider)
          .put(EasyCarViewModel.class, easyCarViewModelProvider)
          .put(FaqViewModel.class, faqViewModelProvider)
          .put(FirstAccessHowToInvestViewModel.class, firstAccessHowToInvestViewModelProvider)
          .put(FirstAccessNewPasswordViewModel.class, firstAccessNewPasswordViewModelProvider)
          .put(FirstAccessViewModel.class, firstAccessViewModelProvider)
          .put(GiftPathViewModel.class, giftPathViewModelProvider)
          .put(GoalDetailViewModel.class, goalDetailViewModelProvider)
          .put(GoalSelectorDialogViewModel.class, goalSelectorDialogViewModelProvider)
          .put(HomeViewModel.class, homeViewModelProvider)
          .put(IncomeReportViewModel.class, incomeReportViewModelProvider)
          .put(InvestmentConfirmationDataViewModel.class, investmentConfirmationDataViewModelProvider)
          .put(InvestmentDetailViewModel.class, investmentDetailViewModelProvider)
          .put(InvestmentSimulationViewModel.class, investmentSimulationViewModelProvider)
          .put(InvestmentViewModel.class, investmentViewModelProvider)
          .put(ListOfGoalsViewModel.class, listOfGoalsViewModelProvider)
          .put(ListOfMyInvestmentsWithGoalViewModel.class, listOfMyInvestmentsWithGoalViewModelProvider)
          .put(MyInvestmentDetailViewModel.class, myInvestmentDetailViewModelProvider)
          .put(MyInvestmentViewModel.class, myInvestmentViewModelProvider)
          .put(MyInvestmentsChartViewModel.class, myInvestmentsChartViewModelProvider)
          .put(NotificationsViewModel.class, notificationsViewModelProvider)
          .put(OpenAccountAcceptContractViewModel.class, openAccountAcceptContractViewModelProvider)
          .put(OpenAccountAdditionalInfoViewModel.class, openAccountAdditionalInfoViewModelProvider)
          .put(OpenAccountCepViewModel.class, openAccountCepViewModelProvider)
          .put(OpenAccountConfirmBusinessAddressViewModel.class, openAccountConfirmBusinessAddressViewModelProvider)
          .put(OpenAccountConfirmDataViewModel.class, openAccountConfirmDataViewModelProvider)
          .put(OpenAccountConfirmDocumentBackViewModel.class, openAccountConfirmDocumentBackViewModelProvider)
          .put(OpenAccountConfirmDocumentFrontViewModel.class, openAccountConfirmDocumentFrontViewModelProvider)
          .put(OpenAccountCpfViewModel.class, openAccountCpfViewModelProvider)
          .put(OpenAccountDocumentBackViewModel.class, openAccountDocumentBackViewModelProvider)
          .put(OpenAccountDocumentInfoViewModel.class, openAccountDocumentInfoViewModelProvider)
          .put(OpenAccountEmailViewModel.class, openAccountEmailViewModelProvider)
          .put(OpenAccountHasBusinessAddressViewModel.class, openAccountHasBusinessAddressViewModelProvider)
          .put(OpenAccountIncomeEquityViewModel.class, openAccountIncomeEquityViewModelProvider)
          .put(OpenAccountLgpdViewModel.class, openAccountLgpdViewModelProvider)
          .put(OpenAccountNationalityViewModel.class, openAccountNationalityViewModelProvider)
          .put(OpenAccountPhonesViewModel.class, openAccountPhonesViewModelProvider)
          .put(OpenAccountProfessionalInfoViewModel.class, openAccountProfessionalInfoViewModelProvider)
          .put(OpenAccountViewModel.class, openAccountViewModelProvider)
          .put(ProfileViewModel.class, profileViewModelProvider)
          .put(PromotionViewModel.class, promotionViewModelProvider)
          .put(PromotionalCodeProgressionAdmViewModel.class, promotionalCodeProgressionAdmViewModelProvider)
          .put(PromotionalCodeTermViewModel.class, promotionalCodeTermViewModelProvider)
          .put(RecoverPasswordCpfViewModel.class, recoverPasswordCpfViewModelProvider)
          .put(RecoverPasswordSmsViewModel.class, recoverPasswordSmsViewModelProvider)
          .put(RedeemInvestmentAvailableListViewModel.class, redeemInvestmentAvailableListViewModelProvider)
          .put(RedeemInvestmentAvailableWithFilterListViewModel.class, redeemInvestmentAvailableWithFilterListViewModelProvider)
          .put(RedeemInvestmentConfirmationViewModel.class, redeemInvestmentConfirmationViewModelProvider)
          .put(RedeemInvestmentDetailViewModel.class, redeemInvestmentDetailViewModelProvider)
          .put(RedemptionReasonViewModel.class, redemptionReasonViewModelProvider)
          .put(RegisterDeviceIntroViewModel.class, registerDeviceIntroViewModelProvider)
          .put(RegisterDeviceValidateTokenViewModel.class, registerDeviceValidateTokenViewModelProvider)
          .put(RegisterPromotionalCodeViewModel.class, registerPromotionalCodeViewModelProvider)
          .put(LgpdViewModel.class, lgpdViewModelProvider)
          .put(ReceiptsViewModel.class, receiptsViewModelProvider)
          .put(RegisterDeviceViewModel.class, registerDeviceViewModelProvider)
          .put(MainViewModel.class, mainViewModelProvider)
          .put(UserTermsViewModel.class, userTermsViewModelProvider)
          .put(TermsViewModel.class, termsViewModelProvider)
          .put(ShareUserLinkViewModel.class, shareUserLinkViewModelProvider)
          .put(SendEmailViewModel.class, sendEmailViewModelProvider)
          .put(UserDataViewModel.class, userDataViewModelProvider)
          .put(VouchersViewModel.class, vouchersViewModelProvider)
          .put(AvailableProductsViewModel.class, availableProductsViewModelProvider)
          .put(StaggeredProductInfoDialogViewModel.class, staggeredProductInfoDialogViewModelProvider)
          .put(RegisteredAccountsViewModel.class, registeredAccountsViewModelProvider)
          .put(RequestTransferViewModel.class, requestTransferViewModelProvider)
          .put(TransferConfirmationViewModel.class, transferConfirmationViewModelProvider)
          .put(TransferViewModel.class, transferViewModelProvider)
          .put(SuitabilityViewModel.class, suitabilityViewModelProvider)
          .put(SuitabilityInvestorProfileViewModel.class, suitabilityInvestorProfileViewModelProvider)
          .put(SharePromotionCodeViewModel.class, sharePromotionCodeViewModelProvider)
          .put(SelectCampaignsViewModel.class, selectCampaignsViewModelProvider)
          .put(SelectCarModelViewModel.class, selectCarModelViewModelProvider)
          .put(OpenAccountAddressConfirmationViewModel.class, openAccountAddressConfirmationViewModelProvider)
          .put(OpenAccountDocumentFrontViewModel.class, openAccountDocumentFrontViewModelProvider)
          .put(OpenAccountSmsViewModel.class, openAccountSmsViewModelProvider)
          .put(OpenAccountUsernameViewModel.class, openAccountUsernameViewModelProvider)
          .build();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Builds one ViewModel per get(). The switch uses the id directly, with none of the id / 100
     * split of the application switch, and creates fresh use-case wrappers around the held
     * application bindings. Two get() calls for one id give two ViewModels that share
     * repositories, TokenHolder, UserSession and schedulers, but no wrappers.
     */
    public static final class SwitchingProvider implements Provider {
      public final ApplicationComponent appComponent;

      public final ActivityRetainedComponent activityRetainedComponent;

      public final ViewModelComponent viewModelComponent;

      /**
       * Valid values are 0 to 109, 130 and 140 to 143.
       */
      public final int id;

      public SwitchingProvider(ApplicationComponent appComponent,
          ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModelComponent,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // An id without a case, such as 110, reaches the default branch and throws AssertionError
        // carrying that id.
        switch (id) {
          // TokenHolder reaches WelcomeViewModel raw and again inside AuthSessionSaver,
          // GetTokenUseCase and provideBiometricManager; all four see one held instance.
          // GetUserLgpdTermStatusUseCase gets a new SmsTokenRepository each time, built over the
          // held transfer source of application id 60.
          case 0:
          // WelcomeViewModel's own constructor, argument by argument; the last two are the io and
          // the main-thread schedulers.
          return new WelcomeViewModel(
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DoLoginUseCase((LoginRequestUseCase) ApplicationComponent.getLoginRequestUseCaseProvider(appComponent).get()),
              new GetUserStatusUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveProcessUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideBiometricManager(
                  ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.getNetworkModule(appComponent)),
                  (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
                  (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new AuthSessionSaver((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetTokenUseCase((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new UserDataSaver((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetMyInvestmentsWalletProgressUseCase((MyInvestmentsRepository) ApplicationComponent.getMyInvestmentsRepositoryProvider(appComponent).get()),
              (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get(),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              (UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get(),
              new GetRemoteUserCadastralStatusUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new CadastralStatusSaver((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetAppVersionStatusValidationUseCase((PendingListUseCase) ApplicationComponent.getPendingListUseCaseProvider(appComponent).get()),
              new GetUserLgpdTermStatusUseCase(new SmsTokenRepository((TransferDataSource) ApplicationComponent.getTransferDataSourceProvider(appComponent).get())),
              new SaveLocalUserLgpdTermStatusUseCase((GlobalSettingsWrapper) ApplicationComponent.getGlobalSettingsWrapperProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Takes many of WelcomeViewModel's arguments in another order, 21 in all. It adds
          // NewPasswordUseCase and IsUsersFirstAccessUseCase and drops
          // GetAppVersionStatusValidationUseCase. Arguments match by position. Two of the same
          // type, such as the io and main schedulers, would compile in either order, so keep the
          // order the constructor declares.
          case 1:
          // LoginViewModel's own constructor, argument by argument.
          return new LoginViewModel(
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DoLoginUseCase((LoginRequestUseCase) ApplicationComponent.getLoginRequestUseCaseProvider(appComponent).get()),
              new GetUserStatusUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveProcessUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new AuthSessionSaver((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetTokenUseCase((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new UserDataSaver((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get(),
              (UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get(),
              new NewPasswordUseCase((LocalTempPasswordDataSource) ApplicationComponent.getLocalTempPasswordDataSourceProvider(appComponent).get()),
              new IsUsersFirstAccessUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetMyInvestmentsWalletProgressUseCase((MyInvestmentsRepository) ApplicationComponent.getMyInvestmentsRepositoryProvider(appComponent).get()),
              new GetRemoteUserCadastralStatusUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideBiometricManager(
                  ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.getNetworkModule(appComponent)),
                  (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
                  (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new CadastralStatusSaver((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetUserLgpdTermStatusUseCase(new SmsTokenRepository((TransferDataSource) ApplicationComponent.getTransferDataSourceProvider(appComponent).get())),
              new SaveLocalUserLgpdTermStatusUseCase((GlobalSettingsWrapper) ApplicationComponent.getGlobalSettingsWrapperProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // ViewModels with no arguments (cases 2, 4, 5, 6, 40 and 64) touch no application
          // binding, so creating them builds nothing else in the graph.
          case 2:
          return new DefineBrandProgramViewModel();

          // The FAQ use case reads VehicleInvestmentRepository, so the first such ViewModel also
          // builds application ids 41 to 46 if nothing has yet.
          case 3:
          return new EasyCarFaqViewModel(
              new GetEasyCarFaqUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 4:
          return new EasyCarProgramRulesViewModel();

          case 5:
          return new RedeemGoalConfirmationViewModel();

          case 6:
          return new RedeemGoalDetailViewModel();

          // provideRemoteDataSource is called on AppModule2 directly, not through a held provider.
          // The module method therefore runs again for every ViewModel that takes it: cases 7, 8,
          // 15, 48, 49, 51, 77, 82, 84, 85, 100, 102, 104 and 105.
          case 7:
          return new ProductTypesViewModel(ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource());

          case 8:
          return new RedeemInvestmentViewModel(ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource());

          // The FATCA reader wraps the shared CadastralUpdateRepository. This ViewModel takes no
          // schedulers and no token provider.
          case 9:
          return new CadastralUpdateFatcaViewModel(
              new GetLocalCadastralDataFATCAUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()));

          // The getter and the update use case are separate objects over the same held
          // CadastralUpdateRepository.
          case 10:
          return new CadastralUpdateEmailViewModel(
              new GetLocalCadastralDataEmailUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new UpdateEmailUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()));

          case 11:
          return new CadastralUpdateEmploymentViewModel(
              new GetLocalCadastralDataEmployerUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new EmployerUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()));

          // ToggleController and OpenAccountProvider both wrap the held OpenAccountRepository. As
          // in cases 9, 13, 23 and 143, no schedulers are passed.
          case 12:
          return new OpenAccountFatcaViewModel(
              new ToggleController((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()));

          case 13:
          return new OpenAccountPpeViewModel(
              new SettingsUpdater((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()));

          // Both promotional-code use cases wrap the TokenRepositoryWrapper of application id 0,
          // whose first get() also builds the source of id 1.
          case 14:
          return new AcceptPromotionalCodeTermViewModel(
              new GetDealershipUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              new AcceptAutoInvestmentTermUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Three wrappers (add account, account types, banks) sit over one held
          // AccountRepository, beside a DataSourceReader over UserSession and a direct
          // provideRemoteDataSource call.
          case 15:
          return new AddAccountToTransferViewModel(
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              new DataSourceReader((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new AddAccountToTransferUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              new GetAccountTypesMap((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetListOfBanks((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Terms and investment use cases read AutoInvestmentRepository (application id 16, over
          // the remote source of id 17). The dashboard read and save go through
          // DashboardRepository.
          case 16:
          return new AutoInvestmentViewModel(
              new GetAutoInvestmentTermsUseCase((AutoInvestmentRepository) ApplicationComponent.getAutoInvestmentRepositoryProvider(appComponent).get()),
              new GetInvestmentUseCase((AutoInvestmentRepository) ApplicationComponent.getAutoInvestmentRepositoryProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Four of the seven arguments wrap CadastralUpdateRepository, so the CEP query, the
          // saving of its result and the address readers all act on one repository object.
          case 17:
          return new CadastralUpdateAddressViewModel(
              new GetCadastralUpdateConsultCepUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new SaveLocalUserCadastralCepConsultResultUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataCepUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalUserAddressDataUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Phone codes come from OpenAccountRepository and the other use cases from
          // CadastralUpdateRepository, so this ViewModel's first creation can build both
          // repositories.
          case 18:
          return new CadastralUpdateCurrentPhoneViewModel(
              new GetCountriesPhoneCodeListUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataPhoneUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new PhoneVerificationUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new CancelTransactionUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new ProfileUpdateUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 19:
          return new CadastralUpdateDocumentValidationViewModel(
              new GetSummaryUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new UpdateCellphoneUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new DocumentInfoUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new SaveLocalCadastralUpdateHasValidatedNewDocumentUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 20:
          return new CadastralUpdateNewAddressViewModel(
              new GetLocalCadastralDataAddressUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalUfListUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetRemoteCadastraUpdateCitiesByUfUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new SaveLocalCadastralDataAddressUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 21:
          return new CadastralUpdateNewCellphoneConfirmationViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new ValidateNewCellphoneUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new ProfileUpdateUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataPhoneUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetUserNameUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // ProcessSaver and SaveCadastralProcessUseCase are both new here and both wrap the same
          // held repository.
          case 22:
          return new CadastralUpdatePPEViewModel(
              new GetLocalCadastralDataPPEUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new PreferenceToggle((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralUpdateProcessUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new ProcessSaver((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new SaveCadastralProcessUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // All five arguments wrap CadastralUpdateRepository. No schedulers or AuthTokenProvider
          // are passed.
          case 23:
          return new CadastralUpdatePatrimonyIncomeViewModel(
              new GetLocalCadastralPatrimonyUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new SetLocalCadastralDataPatrimonyUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataRangesOfPatrimonyUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataMonthlyIncomeUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new SetMonthlyIncomeUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()));

          case 24:
          return new CadastralUpdateProfessionViewModel(
              new SingleQueryUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalOccupationNameAndCode((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataOccupationUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new SaveOccupationUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // UpdateCellphoneUseCase and ProcessSaver are types that cases 19 and 22 also build;
          // each ViewModel gets its own instances.
          case 25:
          return new CadastralUpdateSmsViewModel(
              new UpdateCellphoneUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralUpdateProcessUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new ProcessSaver((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // 11 arguments: eight CadastralUpdateRepository wrappers, one AuthTokenProvider and the
          // two schedulers.
          case 26:
          return new CadastralUpdateViewModel(
              new SimulatorNameUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new UserDataValidator((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new RepositoryStatus((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetLocalCadastralDataIsUnemployedUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new GetSummaryUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new UserHasValidatedNewPhoneUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new ClearLocalCadastralDataProcessUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new ChangedCellphoneAndDocumentUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Five OpenAccountRepository wrappers, so validating the SMS token and persisting the
          // process act on the same held repository.
          case 27:
          return new ContinueRegistrationSmsViewModel(
              new ValidateSmsTokenUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new PersistOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetUserContinueProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ResendSmsTokenUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Four wrappers over the held GoalRepository of application id 35, with
          // SmsCompletableUseCase among them.
          case 28:
          return new CreateEditGoalDialogViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new CreateEditGoalUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new SmsCompletableUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new UpdateLocalGoalUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new GetRemoteGoalCategoriesUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetAnyTermUseCase and RepositoryExecutor both wrap the held RequestGateway of
          // application id 39, which sits over a TermsRemoteDataSource.
          case 29:
          return new CustomAcceptTermViewModel(
              new GetAnyTermUseCase((RequestGateway) ApplicationComponent.getRequestGatewayProvider(appComponent).get()),
              new RepositoryExecutor((RequestGateway) ApplicationComponent.getRequestGatewayProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Reading the selected vehicle and saving the deadline both go through the same held
          // VehicleInvestmentRepository.
          case 30:
          return new DefineMonthsDeadlineViewModel(
              new GetDeadlineMonthsListUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveLocalSelectedDeadlineUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new GetLocalSelectedVehicleUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 31:
          return new DefineVehicleVersionViewModel(
              new SaveLocalSelectedVehicleModelUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // DealershipPresenter receives its own TokenHolder, repository and both schedulers, and
          // the ViewModel receives the schedulers again. All are the same held objects, so
          // presenter and ViewModel use identical Scheduler instances.
          case 32:
          return new EasyCarDealershipCodeValidationViewModel(
              new GetLocalEasyCarDefinedProgram((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveLocalEasyCarDealershipCodeUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new DealershipPresenter((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get(), (VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get(), (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(), (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // BalanceProvider, DashboardSaver and GetDashboardUseCase wrap DashboardRepository,
          // while the parcel use cases wrap VehicleInvestmentRepository, so first use can build
          // both chains.
          case 33:
          return new EasyCarMonthlyInvestmentViewModel(
              new BalanceProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new PayCurrentParcelUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new RemoteMonthParcelUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // The only ViewModel that wraps InvestmentRepository in RepositoryViewModel.
          // UserNameProvider reads the held UserSession.
          case 34:
          return new EasyCarProgramSetupConclusionViewModel(
              new RepositoryViewModel((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new UserNameProvider((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 35:
          return new EasyCarRedeemProgramConfirmationViewModel(
              new GetSimulateRedeemProgramUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new RedeemEasyCarProgramInvestmentUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetLocalEasyCarDefinedProgram is also built in cases 32 and 43; each ViewModel gets
          // its own instance over the shared repository.
          case 36:
          return new EasyCarTermViewModel(
              new GetRemoteTermUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new SubmitProgramSetupUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new GetLocalEasyCarDefinedProgram((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveLocalParcelsUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 37:
          return new EasyCarUserProgramAdministrationViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new CustomerDashboardUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new RegistrationStatusUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetUserStatusUseCase and SaveProcessUseCase are the same types WelcomeViewModel and
          // LoginViewModel take, over the same held VehicleInvestmentRepository.
          case 38:
          return new EasyCarViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetUserStatusUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveProcessUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new GetEasyCarListOfOptionsUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new SaveManufacturersUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // FaqRemoteRepository (application id 48) sits over the RestVehicleDataSource of id 49.
          case 39:
          return new FaqViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetFaqUseCase((FaqRemoteRepository) ApplicationComponent.getFaqRemoteRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 40:
          return new FirstAccessHowToInvestViewModel();

          // 16 arguments. TokenHolder appears raw, inside AuthSessionSaver and AuthTokenProvider,
          // and in provideBiometricManager; GlobalSettingsPrefs appears raw and in
          // provideBiometricManager. DoubleCheck returns one object each time, so the repeated
          // get() calls are only cache reads.
          case 41:
          return new FirstAccessNewPasswordViewModel(
              new TempNewPasswordHolder((LocalTempPasswordDataSource) ApplicationComponent.getLocalTempPasswordDataSourceProvider(appComponent).get()),
              new SetNewPasswordUseCase((PasswordRepository) ApplicationComponent.getPasswordRepositoryProvider(appComponent).get()),
              new AuthSessionSaver((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              new UserDataSaver((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get(),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetMyInvestmentsWalletProgressUseCase((MyInvestmentsRepository) ApplicationComponent.getMyInvestmentsRepositoryProvider(appComponent).get()),
              new GetRemoteUserCadastralStatusUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new CadastralStatusSaver((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new IsUsersFirstAccessUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideBiometricManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.getNetworkModule(appComponent)), (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(), (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Both arguments wrap the held LocalTempPasswordDataSource of application id 50, so the
          // holder and the clearing use case act on one object.
          case 42:
          return new FirstAccessViewModel(
              new TempNewPasswordHolder((LocalTempPasswordDataSource) ApplicationComponent.getLocalTempPasswordDataSourceProvider(appComponent).get()),
              new ClearTempPasswordUseCase((LocalTempPasswordDataSource) ApplicationComponent.getLocalTempPasswordDataSourceProvider(appComponent).get()));

          case 43:
          return new GiftPathViewModel(
              new GetGiftPathByModelVersionIdUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new GetLocalEasyCarDefinedProgram((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Six wrappers over GoalRepository and three over DashboardRepository, so
          // goal–investment links are changed through two separate held repositories.
          case 44:
          return new GoalDetailViewModel(
              new DeleteGoalUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new IdLoadUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new SmsCompletableUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new UpdateLocalInvestmentGoalUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalInvestmentsByGoalIdUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new RemoteCreateRelationshipUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new UpdateLocalGoalUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new DeleteRemoteRelationshipGoalInvestmentUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new DeleteLocalGoalFromInvestmentsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 45:
          return new GoalSelectorDialogViewModel(
              new GetListOfGoalsUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetLocalGoalsListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new SaveLocalGoalListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GlobalSettingsPrefs is passed raw; if nothing has built it before, this creation
          // builds application ids 53 and 54.
          case 46:
          return new HomeViewModel(
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // The download use case wraps TokenDataAccess (application id 58), which sits over the
          // source of id 59.
          case 47:
          return new IncomeReportViewModel(
              new DownloadIncomeReportUseCase((TokenDataAccess) ApplicationComponent.getTokenDataAccessProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 48:
          return new InvestmentConfirmationDataViewModel(
              new DoInvestmentUseCase((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetLocalGoalsListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Two arguments and no schedulers: a BalanceProvider and a direct
          // provideRemoteDataSource call.
          case 49:
          return new InvestmentDetailViewModel(
              new BalanceProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource());

          // Three InvestmentRepository wrappers and a result use case over ItemRepository, which
          // AvailableProductsViewModel (case 100) shares.
          case 50:
          return new InvestmentSimulationViewModel(
              new GetResultUseCase((ItemRepository) ApplicationComponent.getItemRepositoryProvider(appComponent).get()),
              new GetProductsUseCase((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new GetRemoteSimulatorFeesUseCase((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new GetStaggeredRatesUseCase((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 51:
          return new InvestmentViewModel(
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource());

          // HasUnclassifiedInvestmentsUseCase and GetLocalTotalInvestedByGoalIdUseCase read
          // DashboardRepository; the other four wrappers read GoalRepository.
          case 52:
          return new ListOfGoalsViewModel(
              new GetListOfGoalsUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new HasUnclassifiedInvestmentsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalGoalsListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new SaveLocalGoalListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new GetIsKnowMoreShowedUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new GetLocalTotalInvestedByGoalIdUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 53:
          return new ListOfMyInvestmentsWithGoalViewModel(
              new GetInvestmentsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new UpdateLocalInvestmentGoalUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalGoalsListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new GetLocalInvestmentsByGoalIdUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new UpdateLocalGoalUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new RemoteCreateRelationshipUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new DeleteRemoteRelationshipGoalInvestmentUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 54:
          return new MyInvestmentDetailViewModel(
              new GetInvestmentsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalGoalsListUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new GetListOfGoalsUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new UpdateLocalGoalUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new RemoteCreateRelationshipUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              new UpdateLocalInvestmentGoalUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DeleteRemoteRelationshipGoalInvestmentUseCase((GoalRepository) ApplicationComponent.getGoalRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // A single ProfileSummaryProvider argument. Like every ViewModel here it is unscoped, so
          // each call to this provider makes a new MyInvestmentViewModel.
          case 55:
          return new MyInvestmentViewModel(
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()));

          // MyInvestmentsRepository (application id 55) appears twice, in ItemListQuery and in the
          // wallet-progress use case, and both wrap one held instance.
          case 56:
          return new MyInvestmentsChartViewModel(
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new ItemListQuery((MyInvestmentsRepository) ApplicationComponent.getMyInvestmentsRepositoryProvider(appComponent).get()),
              new GetMyInvestmentsWalletProgressUseCase((MyInvestmentsRepository) ApplicationComponent.getMyInvestmentsRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Both notification use cases cast the held binding of application id 68 to
          // NotificationUseCases; the cast is checked at run time.
          case 57:
          return new NotificationsViewModel(
              new GetNotificationsUseCase((NotificationUseCases) ApplicationComponent.getNotificationRepositoryProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DeleteNotificationsUseCase((NotificationUseCases) ApplicationComponent.getNotificationRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 58:
          return new OpenAccountAcceptContractViewModel(
              new GetOpeningAccountContractUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // SaveUserOpenAccountProcessUseCase and SaveUserUseCase also appear together in cases
          // 61, 67, 68, 70, 72, 73, 74 and 140. Each ViewModel gets fresh wrappers around one
          // OpenAccountRepository.
          case 59:
          return new OpenAccountAdditionalInfoViewModel(
              new GetGenderListUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new QuestionListFetcher((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveOpenAccountAdditionalInfoUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 60:
          return new OpenAccountCepViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CepConsultUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveCepUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AddressValidator((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new RepositoryClearer((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 61:
          return new OpenAccountConfirmBusinessAddressViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OptionListFetcher((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetCitiesByUfUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AddressRemover((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CitySaveUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 62:
          return new OpenAccountConfirmDataViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ConfirmUserProcessDataUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetEquityOptionsList((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // SendDocumentImagesUseCase is the same type case 66 builds; the two instances wrap one
          // repository.
          case 63:
          return new OpenAccountConfirmDocumentBackViewModel(
              new SendDocumentImagesUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 64:
          return new OpenAccountConfirmDocumentFrontViewModel();

          // Starting, persisting and clearing the opening process are three wrappers over the held
          // OpenAccountRepository.
          case 65:
          return new OpenAccountCpfViewModel(
              new StartOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new PersistOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ClearUserProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 66:
          return new OpenAccountDocumentBackViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new InvestmentListQuery((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SendDocumentImagesUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveLocalBackDocumentFromGalleryUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 67:
          return new OpenAccountDocumentInfoViewModel(
              new ListQueryUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new DocumentSaver((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetStatesUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 68:
          return new OpenAccountEmailViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountEmailSender((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new EmailValidationUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // CepConsultUseCase, CepSearchUseCase and AddressRemover also appear in case 74, each
          // built anew there.
          case 69:
          return new OpenAccountHasBusinessAddressViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CepConsultUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CepSearchUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AddressRemover((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveHasBusinessAddressUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 70:
          return new OpenAccountIncomeEquityViewModel(
              new GetEquityOptionsList((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveIncomeAndEquityUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 71:
          return new OpenAccountLgpdViewModel(
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetLgpdTermUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AcceptLgpdTermUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // 14 arguments: twelve wrappers over the same OpenAccountRepository, then the two
          // schedulers.
          case 72:
          return new OpenAccountNationalityViewModel(
              new NationalitySaver((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetCountriesUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetStatesUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveCountriesListUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ListInvestmentsUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetCitiesByUfUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new DataUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new NationalityTempSaver((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 73:
          return new OpenAccountPhonesViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CellPhoneUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new PhoneUpdater((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetCountriesPhoneCodeListUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // 18 arguments: sixteen wrappers over OpenAccountRepository, then the io and main
          // schedulers.
          case 74:
          return new OpenAccountProfessionalInfoViewModel(
              new GetOccupationsUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveHasBusinessAddressUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveEmploymentUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CodeSubmitUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SetCompanyUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new LocalDataCleaner((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CepConsultUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new CepSearchUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AddressRemover((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new EmployListUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AccountListProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ListRepositoryReader((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // One of the two ViewModels, with MainViewModel, that take RegisterFcmTokenUseCase; both
          // use the FcmTokenRepository of application id 64.
          case 75:
          return new OpenAccountViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ClearUserProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new RegisterFcmTokenUseCase((FcmTokenRepository) ApplicationComponent.getAllAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new IsFrontDocumentImageFromGalleryUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new IsBackDocumentImageFromGalleryUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // TokenProvider over UserSession and AuthTokenProvider over TokenHolder wrap different
          // held objects. The three registration and term use cases share DashboardRepository.
          case 76:
          return new ProfileViewModel(
              new TokenProvider((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetLocalCanUserCancelRegistrationUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DoCancelRegistrationUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetAcceptedAutoInvestmentTerm((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // ProductDataSourceWrapper is built anew over the held ProductDataSource of application
          // id 71, without going through ProductRepository (id 70).
          case 77:
          return new PromotionViewModel(
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetPromotionProductsUseCase(new ProductDataSourceWrapper((ProductDataSource) ApplicationComponent.getProductDataSourceProvider(appComponent).get())),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 78:
          return new PromotionalCodeProgressionAdmViewModel(
              new GetActiveCouponUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetPromotionalCodeBonusPercentageUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetDealershipUseCase is also built in case 14; both instances wrap one
          // TokenRepositoryWrapper.
          case 79:
          return new PromotionalCodeTermViewModel(
              new GetDealershipUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 80:
          return new RecoverPasswordCpfViewModel(
              new ValidateCpfUseCase((PasswordRecoveryRepository) ApplicationComponent.getPasswordRecoveryRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // ValidateCpfUseCase appears in both password-recovery ViewModels, each time over the
          // held PasswordRecoveryRepository of application id 74.
          case 81:
          return new RecoverPasswordSmsViewModel(
              new ValidateRecoverPasswordUseCase((PasswordRecoveryRepository) ApplicationComponent.getPasswordRecoveryRepositoryProvider(appComponent).get()),
              new ValidateCpfUseCase((PasswordRecoveryRepository) ApplicationComponent.getPasswordRecoveryRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 82:
          return new RedeemInvestmentAvailableListViewModel(
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              new GetRedeemableInvestmentsListUseCase((RedeemRepository) ApplicationComponent.getRedeemRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Same kinds of arguments as case 82 except the direct provideRemoteDataSource call,
          // which this one does not take.
          case 83:
          return new RedeemInvestmentAvailableWithFilterListViewModel(
              new GetRedeemableInvestmentsListUseCase((RedeemRepository) ApplicationComponent.getRedeemRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 84:
          return new RedeemInvestmentConfirmationViewModel(
              new DoRedeemInvestmentUseCase((RedeemRepository) ApplicationComponent.getRedeemRepositoryProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 85:
          return new RedeemInvestmentDetailViewModel(
              new SimulateRedeemUseCase((RedeemRepository) ApplicationComponent.getRedeemRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Both reason use cases share RedeemRepository (application id 76) with the other redeem
          // ViewModels, cases 82 to 85.
          case 86:
          return new RedemptionReasonViewModel(
              new GetListOfRedemptionReasonsUseCase((RedeemRepository) ApplicationComponent.getRedeemRepositoryProvider(appComponent).get()),
              new SetRedemptionReasonUseCase((RedeemRepository) ApplicationComponent.getRedeemRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 87:
          return new RegisterDeviceIntroViewModel(
              new GetUserCpfUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new StartRegisterDeviceProcessUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new SaveCadastralDataUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // StartRegisterDeviceProcessUseCase is built in cases 87, 88 and 92, each over the held
          // CadastralRepository of application id 78.
          case 88:
          return new RegisterDeviceValidateTokenViewModel(
              new StartRegisterDeviceProcessUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new GetUserStartProcessResponseUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new ValidateDeviceCodeUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new SaveCadastralDataUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new SaveGlobalRegistrationCodeUseCase((GlobalSettingsWrapper) ApplicationComponent.getGlobalSettingsWrapperProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // 11 arguments over TokenHolder, TokenRepositoryWrapper (status, registration, bonus
          // percentage), DashboardRepository (counts, dashboard, coupon) and GlobalSettingsPrefs
          // passed raw.
          case 89:
          return new RegisterPromotionalCodeViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetPromotionalCodeStatusUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              new RegisterPromotionalCodeUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              new RepositoryCountReader((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetPromotionalCodeBonusPercentageUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetActiveCouponUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetRemoteLgpdTokenUseCase gets a new SmsTokenRepository over the held transfer source
          // of application id 60, the chain GetUserLgpdTermStatusUseCase uses in cases 0, 1 and
          // 92.
          case 90:
          return new LgpdViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetRemoteLgpdTokenUseCase(new SmsTokenRepository((TransferDataSource) ApplicationComponent.getTransferDataSourceProvider(appComponent).get())),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 91:
          return new ReceiptsViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetListOfReceiptsUseCase((ReceiptRepository) ApplicationComponent.getReceiptRepositoryProvider(appComponent).get()),
              new GetReceiptsFilterItemsUseCase((ReceiptRepository) ApplicationComponent.getReceiptRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // 23 arguments: the device-registration use cases over CadastralRepository, then much of
          // the login set cases 0 and 1 take, with the schedulers last.
          case 92:
          return new RegisterDeviceViewModel(
              new StartRegisterDeviceProcessUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new ValidateDeviceCodeUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new SaveGlobalRegistrationCodeUseCase((GlobalSettingsWrapper) ApplicationComponent.getGlobalSettingsWrapperProvider(appComponent).get()),
              new NewPasswordUseCase((LocalTempPasswordDataSource) ApplicationComponent.getLocalTempPasswordDataSourceProvider(appComponent).get()),
              new SaveUserCpfUseCase((CadastralRepository) ApplicationComponent.getCadastralRepositoryProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DoLoginUseCase((LoginRequestUseCase) ApplicationComponent.getLoginRequestUseCaseProvider(appComponent).get()),
              new AuthSessionSaver((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetTokenUseCase((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new UserDataSaver((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get(),
              (UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get(),
              ApplicationComponent.getThreadModule(appComponent).provideBiometricManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.getNetworkModule(appComponent)), (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(), (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new IsUsersFirstAccessUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetMyInvestmentsWalletProgressUseCase((MyInvestmentsRepository) ApplicationComponent.getMyInvestmentsRepositoryProvider(appComponent).get()),
              new GetRemoteUserCadastralStatusUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new CadastralStatusSaver((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetUserLgpdTermStatusUseCase(new SmsTokenRepository((TransferDataSource) ApplicationComponent.getTransferDataSourceProvider(appComponent).get())),
              new SaveLocalUserLgpdTermStatusUseCase((GlobalSettingsWrapper) ApplicationComponent.getGlobalSettingsWrapperProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // The only ViewModel whose schedulers are not last: five use cases and the biometric
          // manager follow them, 27 arguments in all. The logout chain is rebuilt for each
          // ViewModel over the held InvestorApi, not over a held repository.
          case 93:
          // MainViewModel's own constructor, argument by argument; the schedulers are its 19th and
          // 20th arguments, and logout revokes the token through CityRepository.
          return new MainViewModel(
              (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get(),
              (UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get(),
              new GetUserHasAcceptedTermsUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetUserHasAnsweredAutoInvestmentTermsUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetHasUserAcceptedRelationshipTermsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new RegisterFcmTokenUseCase((FcmTokenRepository) ApplicationComponent.getAllAccountRepositoryProvider(appComponent).get()),
              new TokenProvider((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new NullableFlagReader((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetUnreadNotificationsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new ClearUnreadNotificationsUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(),
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalUserCadastralDataIsNeedUpdateUseCase((CadastralUpdateRepository) ApplicationComponent.getCadastralUpdateRepositoryProvider(appComponent).get()),
              new DoLogoutUseCase(new CityRepository(new AuthRepositoryImpl2((InvestorApi) ApplicationComponent.getInvestorApiProvider(appComponent).get()))),
              new ShouldShowNewProductsDialogUseCase((GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get()),
              new GetAcceptedAutoInvestmentTerm((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetActivePromotionUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get(),
              new GetLocalHasCampaignsToSelectUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalShouldShowCampaignsOnMenuUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetIsPromotionalCodesAvailableUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new BooleanStateReader((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetLocalHasUserAnsweredLgpdTermUseCase((GlobalSettingsWrapper) ApplicationComponent.getGlobalSettingsWrapperProvider(appComponent).get()),
              new GetShouldShowEasyCarOpenParcelDialogUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideBiometricManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(ApplicationComponent.getNetworkModule(appComponent)), (GlobalSettingsPrefs) ApplicationComponent.getGlobalSettingsPrefsProvider(appComponent).get(), (TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()));

          case 94:
          return new UserTermsViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetUserTermsUseCase((UserTermsRepository) ApplicationComponent.getUserTermsRepositoryProvider(appComponent).get()),
              new AcceptUserTermsUseCase((UserTermsRepository) ApplicationComponent.getUserTermsRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetAllTermsUseCase needs the RemoteFetcher built by application id 88; the cast is
          // checked only at run time.
          case 95:
          return new TermsViewModel(
              new GetAllTermsUseCase((RemoteFetcher) ApplicationComponent.getDocumentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // One argument: GetRemoteUserLinkUseCase takes the held InvestorApi itself plus a new
          // AuthTokenProvider, with no repository or scheduler in between.
          case 96:
          return new ShareUserLinkViewModel(
              new GetRemoteUserLinkUseCase(
                  (InvestorApi) ApplicationComponent.getInvestorApiProvider(appComponent).get(),
                  new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get())));

          // Both use cases share the ContactEmailRepository of application id 81, so the first
          // SendEmailViewModel builds ids 81, 82 and 83.
          case 97:
          return new SendEmailViewModel(
              new SendEmailUseCase((ContactEmailRepository) ApplicationComponent.getContactEmailRepositoryProvider(appComponent).get()),
              new GetRciEmailUseCase((ContactEmailRepository) ApplicationComponent.getContactEmailRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 98:
          return new UserDataViewModel(
              new GetUserDataUseCase((UserDataRepository) ApplicationComponent.getUserDataRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetLocalEquityListUseCase((UserDataRepository) ApplicationComponent.getUserDataRepositoryProvider(appComponent).get()),
              new ConfigListProvider((UserDataRepository) ApplicationComponent.getUserDataRepositoryProvider(appComponent).get()),
              new ListProvider((UserDataRepository) ApplicationComponent.getUserDataRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 99:
          return new VouchersViewModel(
              new GetVouchersUseCase((VoucherRepository) ApplicationComponent.getVoucherRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetVouchersFilterListUseCase((VoucherRepository) ApplicationComponent.getVoucherRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Reads InvestmentRepository, ItemRepository and UserSession, the last through
          // GetSuitabilityStatusUseCase, and calls provideRemoteDataSource directly.
          case 100:
          return new AvailableProductsViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              new ItemLoader((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new GetSuitabilityStatusUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new SaveLocalAvailableProductsUseCase((ItemRepository) ApplicationComponent.getItemRepositoryProvider(appComponent).get()),
              new GetAllUseCase((ItemRepository) ApplicationComponent.getItemRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 101:
          return new StaggeredProductInfoDialogViewModel(
              new GetStaggeredRatesUseCase((InvestmentRepository) ApplicationComponent.getInvestmentRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // GetRegisteredAccountsUseCase and BankAccountSaver both wrap the held AccountRepository
          // of application id 12.
          case 102:
          return new RegisteredAccountsViewModel(
              new GetRegisteredAccountsUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new BankAccountSaver((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // RegisterTransferUseCase is built here and again in case 104; each ViewModel holds its
          // own wrapper over one AccountRepository.
          case 103:
          return new RequestTransferViewModel(
              new ProfileSummaryProvider((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetLocalAccountToTransferUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new RegisterTransferUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              new DeleteRegisteredAccountUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Only here is the provideRemoteDataSource result cast, to GsonProvider. The cast is
          // checked at run time and throws ClassCastException if AppModule2 returns another type.
          case 104:
          return new TransferConfirmationViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new DoTransferUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (GsonProvider) ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              new RegisterTransferUseCase((AccountRepository) ApplicationComponent.getAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Only the provideRemoteDataSource result and the two schedulers.
          case 105:
          return new TransferViewModel(
              ApplicationComponent.getThreadModule(appComponent).provideRemoteDataSource(),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // SuitabilityStatusUseCase reads UserSession, while the question and answer use cases
          // share SuitabilityRepository (application id 86).
          case 106:
          return new SuitabilityViewModel(
              new GetSuitabilityQuestionsUseCase((SuitabilityRepository) ApplicationComponent.getSuitabilityRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new SendSuitabilityAnswersUseCase((SuitabilityRepository) ApplicationComponent.getSuitabilityRepositoryProvider(appComponent).get()),
              new DashboardSaver((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new SuitabilityStatusUseCase((UserSession) ApplicationComponent.getUserSessionProvider(appComponent).get()),
              new GetDashboardUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 107:
          return new SuitabilityInvestorProfileViewModel(
              new GetInvestorProfileUseCase((SuitabilityRepository) ApplicationComponent.getSuitabilityRepositoryProvider(appComponent).get()),
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 108:
          return new SharePromotionCodeViewModel(
              new AuthTokenProvider((TokenHolder) ApplicationComponent.getTokenHolderProvider(appComponent).get()),
              new GetMyPromotionalCodeUseCase((TokenRepositoryWrapper) ApplicationComponent.getTokenRepositoryWrapperProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // No schedulers: two DashboardRepository wrappers only.
          case 109:
          return new SelectCampaignsViewModel(
              new RepositoryCountReader((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()),
              new GetActivePromotionUseCase((DashboardRepository) ApplicationComponent.getDashboardRepositoryProvider(appComponent).get()));

          // Id 130, not 110; it must equal the id initialize() gives
          // selectCarModelViewModelProvider.
          case 130:
          return new SelectCarModelViewModel(
              new GetLocalListOfManufacturersUseCase((VehicleInvestmentRepository) ApplicationComponent.getVehicleInvestmentRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 140:
          return new OpenAccountAddressConfirmationViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OptionListFetcher((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new GetCitiesByUfUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new AddressValidator((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveUserOpenAccountProcessUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          // Three arguments and no schedulers. SaveIsFrontDocumentFromGallery and case 75's
          // IsFrontDocumentImageFromGalleryUseCase both wrap one OpenAccountRepository.
          case 141:
          return new OpenAccountDocumentFrontViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new InvestmentListQuery((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new SaveIsFrontDocumentFromGallery((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()));

          case 142:
          return new OpenAccountSmsViewModel(
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ValidateOpenAccountSmsTokenUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new ResendOpenAccountSmsTokenUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountInfo((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              (Scheduler) ApplicationComponent.getIoSchedulerProvider(appComponent).get(),
              (Scheduler) ApplicationComponent.getMainSchedulerProvider(appComponent).get());

          case 143:
          return new OpenAccountUsernameViewModel(
              new SaveFullNameUseCase((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()),
              new OpenAccountProvider((OpenAccountRepository) ApplicationComponent.getOpenAccountRepositoryProvider(appComponent).get()));

          // Reached for ids 110 to 129, 131 to 139, above 143 or negative; initialize() creates no
          // provider with such an id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Made by ActivityComponentImpl.fragmentComponentBuilder() with that activity component;
   * setFragment must be called before build().
   */
  public static final class FragmentComponentBuilder implements FragmentSubcomponentBuilder {
    /**
     * Null until setFragment. The field is public, so direct assignment would skip the setter's
     * null check.
     */
    public Fragment fragment;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    @Override
    public FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    public FragmentComponentBuilder(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Per-activity component. It injects nothing into activities, hands Hilt the ViewModel factory
   * wiring, and creates fragment builders that point back to it.
   */
  public static final class ActivityComponentImpl extends ActivitySubcomponent {
    /**
     * Self reference given to FragmentComponentBuilder, so each fragment component can delegate
     * its factory request to this activity component.
     */
    public final ActivityComponentImpl self = this;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponentImpl;

    /**
     * The Activity argument is required by the builder but not kept here.
     */
    public ActivityComponentImpl(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponentImpl, Activity activity) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public FragmentSubcomponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, self);
    }

    /**
     * Every inject method here has an empty body: the activities receive no members from this
     * graph, and the only thing this component provides to them is the ViewModel factory below.
     */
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
    public void injectEasyCarActivity(EasyCarActivity easyCarActivity2) {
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
     * Each call makes a new key map and a new ViewModelComponentBuilder tied to this activity's
     * retained component, so ViewModels for activities under one retained component all reach the
     * same parents.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    /**
     * The ViewModel classes this graph can build; HiltViewModelFactory builds these through a
     * ViewModelComponent and hands every other class to the activity's default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Delegates to the static map, so activities and fragments see the same 115 keys; a new map
      // is built on every call.
      return ViewModelComponent.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl);
    }
  }

  /**
   * Per-fragment component. It keeps its three parent components and serves the ViewModel factory
   * of its activity.
   */
  public static final class FragmentComponentImpl extends FragmentSubcomponent {
    public final FragmentComponentImpl self = this;

    public final ApplicationComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    /**
     * The Fragment argument is not kept; only the parent components are stored.
     */
    public FragmentComponentImpl(ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Empty like the activity inject methods: the fragments and the dialog receive nothing from
     * this graph beyond the shared ViewModel factory.
     */
    @Override
    public void injectFirstFragment(RegisterDeviceValidateTokenFragment RegisterDeviceValidatetoken) {
    }

    @Override
    public void injectSecondFragment(MenuFragment MenuFragment2) {
    }

    @Override
    public void injectThirdFragment(OpenAccountAddressConfirmationFragment openAccountAddressConfirmationFragment2) {
    }

    @Override
    public void injectFourthFragment(EasyCarKnowMoreDialog easyCarKnowMoreDialog2) {
    }

    @Override
    public void injectOpenAccountPhoneFragment(OpenAccountPhoneFragment openAccountPhoneFragment) {
    }

    @Override
    public void injectRedeemInvestmentDetailFragment(RedeemInvestmentDetailFragment redeemInvestmentDetailFragment) {
    }

    @Override
    public void injectFirstAccessFragment(FirstAccessFragment firstAccessFragment) {
    }

    @Override
    public void injectProduct(ProductInjector product) {
    }
  }
}
