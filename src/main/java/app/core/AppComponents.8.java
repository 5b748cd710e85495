/*
 * Assembles a layered dependency graph. Builder fills in any module left null and creates the
 * ApplicationComponent. ActivityRetainedComponentBuilder turns that component into an
 * ActivityRetainedComponent, and its b() hands out ActivityComponentBuilder instances. The
 * fragment and view-model builders take the parent components that are already built. Each lower
 * component keeps references to the components above it, so one ApplicationComponent is shared by
 * every retained, activity, fragment and view-model component made from it. The activity, fragment
 * and view-model builders store their Android object (or saved-state pair) through one-letter
 * setters; build() passes each stored value to da3.a and then into a new component.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialog;

import javax.inject.Provider;

import app.core.da3;
import app.core.dj0;
import app.core.ee0;
import app.core.hc;
import app.core.j4;
import app.core.q5;
import app.core.s5;
import app.core.t31;
import app.core.t5;
import app.core.xu4;
import app.core.zu4;

// Nested builders and component implementations that wire the dependency graph
// from the application scope down to activities, fragments and view models.
public abstract class AppComponents {

  // region application
  public static final class Builder {
    /**
     * All nine module fields are public and start as null. build() replaces each null one except
     * mainModule with a newly constructed module of the declared type, so a caller only needs to
     * assign the modules it wants to override. Several field names do not match their types
     * (clockModule holds a RemoteDataSourceModule, authModule a LocalDataSourceModule), so match
     * by type when overriding.
     */
    public DataSourceAdapter2 news_list;
    public hc mainModule;
    public AppModule2 dataModule;
    public AppModule networkModule;
    public LocalDataSourceModule authModule;
    public RemoteDataSourceModule clockModule;
    public StorageModule analyticsModule;
    public DataSourceAdapter analyticsModule2;
    public NetworkModule networkModule2;

    /**
     * Calling this twice gives two separate application components. Defaults created by the first
     * call stay in the fields, so the second call reuses those same module instances instead of
     * creating new ones.
     */
    public ApplicationComponentBase build() {
      if (news_list == null) {
        news_list = new DataSourceAdapter2();
      }
      // mainModule is the one module with no default. It is never created here, so unless
      // appModule() or a direct field assignment supplied it, da3.a receives null together with
      // hc.class.
      da3.a(mainModule, hc.class);
      if (dataModule == null) {
        dataModule = new AppModule2();
      }
      if (networkModule == null) {
        networkModule = new AppModule();
      }
      if (authModule == null) {
        authModule = new LocalDataSourceModule();
      }
      if (clockModule == null) {
        clockModule = new RemoteDataSourceModule();
      }
      if (analyticsModule == null) {
        analyticsModule = new StorageModule();
      }
      if (analyticsModule2 == null) {
        analyticsModule2 = new DataSourceAdapter();
      }
      if (networkModule2 == null) {
        networkModule2 = new NetworkModule();
      }
      // Each argument is the field value after the defaulting above. A module supplied by the
      // caller is passed on as given, and only the slots that were null receive fresh instances.
      return new ApplicationComponent(news_list, mainModule, dataModule, networkModule, authModule, clockModule, analyticsModule, analyticsModule2, networkModule2);
    }

    public Builder() {}

    /**
     * Fluent setter for the one module build() cannot create. The value goes through da3.b before
     * being stored, and returning this lets the caller chain into build(), e.g. new
     * Builder().appModule(m).build().
     */
    public Builder appModule(hc appModule) {
      mainModule = da3.b(appModule);
      return this;
    }
  }
  // endregion

  // region retained activity
  public static final class ActivityRetainedComponent extends RetainedSubcomponent {
    /**
     * Set once by initialize() during construction and null before that, so a() only returns a
     * value once the constructor has run initialize().
     */
    public Provider<t5> cacheProvider;
    /**
     * Holds a reference to this instance so that builders and providers created by this component
     * receive the same ActivityRetainedComponent as their parent. Field initializers run before
     * the constructor body, so self is already set when initialize() passes it along.
     */
    public final ActivityRetainedComponent self = this;
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponent(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
      // initialize() runs after appComponent is assigned because the SwitchingProvider it creates
      // captures appComponent. Reversing these two lines would hand the provider a null component.
      initialize();
    }

    @Override
    public t5 a() {
      // Every call reads through the provider stored by initialize(). Its underlying
      // SwitchingProvider has id 0 and so obtains the value from s5.a().
      return cacheProvider.get();
    }

    @Override
    public j4 b() {
      // Creates a fresh ActivityComponentBuilder on each call, bound to the application component
      // and to this retained component. Every activity component built from it therefore shares
      // the same retained level.
      return new ActivityComponentBuilder(appComponent, self);
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // The only provider created here uses id 0, the one id SwitchingProvider.get() accepts. The
      // SwitchingProvider is passed to dj0.a and the result is stored, and a() reads from that
      // stored provider.
      this.cacheProvider = dj0.a(new SwitchingProvider<t5>(appComponent, self, 0));
    }

    /**
     * Dispatches on the integer id fixed at construction to decide what get() produces. It keeps
     * references to both components alongside the id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationComponent component;
      public final ActivityRetainedComponent subcomponent;
      public final int id;

      public SwitchingProvider(
          ApplicationComponent component,
          ActivityRetainedComponent subcomponent,
          int id) {
        this.component = component;
        this.subcomponent = subcomponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 fails on the first get() instead of returning an object of the wrong
        // type. For example, an instance built with id 1 throws an AssertionError whose message is
        // 1.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The cast to T is unchecked. It holds only because id 0 is created solely as
        // SwitchingProvider<t5> in initialize(), so any new id needs a branch whose value matches
        // the type parameter it is created with.
        return (T) s5.a();
      }
    }
  }
  // endregion

  // region fragment
  public static final class FragmentComponent extends FragmentSubcomponent {
    public final FragmentComponent self = this;
    public final ApplicationComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    /**
     * Receives the three parent components from FragmentComponentBuilder.build() and keeps them so
     * that a() can delegate to the activity level.
     */
    public FragmentComponent(
        ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityComponentImpl activityComponent,
        Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Like every inject method in this class, this has an empty body, so calling it leaves the
     * passed fragment unchanged. A fragment that needs members set would have them assigned inside
     * its own method here.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {}

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {}

    @Override
    public void injectPasswordFragment(PasswordFragment passwordFragment) {}

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {}

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {}

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {}

    @Override
    public void injectRegisterAddressFragment(RegisterAddressFragment registerAddressFragment) {}

    @Override
    public void injectRegisterDocumentsFragment(RegisterDocumentsFragment registerDocumentsFragment) {}

    @Override
    public void injectRegisterContactFragment(RegisterContactFragment registerContactFragment) {}

    @Override
    public void injectRegisterConfirmationFragment(RegisterConfirmationFragment registerConfirmationFragment) {}

    @Override
    public void injectTermsFragment(TermsFragment termsFragment) {}

    @Override
    public void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment) {}

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {}

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {}

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {}

    @Override
    public void injectTokenFragment(TokenFragment tokenFragment) {}

    @Override
    public void injectTokenValidationFragment(TokenValidationFragment tokenValidationFragment) {}

    @Override
    public void injectBiometryFragment(BiometryFragment biometryFragment) {}

    @Override
    public void injectPinFragment(PinFragment pinFragment) {}

    @Override
    public void injectChangePinFragment(ChangePinFragment changePinFragment) {}

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {}

    @Override
    public void injectPersonalDataFragment(PersonalDataFragment personalDataFragment) {}

    @Override
    public void injectAddressFragment(AddressFragment addressFragment) {}

    @Override
    public void injectBankAccountsFragment(BankAccountsFragment bankAccountsFragment) {}

    @Override
    public void injectBankAccountDetailFragment(BankAccountDetailFragment bankAccountDetailFragment) {}

    @Override
    public void injectAddBankAccountFragment(AddBankAccountFragment addBankAccountFragment) {}

    @Override
    public void injectBankCodeFragment(BankCodeFragment bankCodeFragment) {}

    @Override
    public void injectContactDataFragment(ContactDataFragment contactDataFragment) {}

    @Override
    public void injectDocumentsFragment(DocumentsFragment documentsFragment) {}

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {}

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {}

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {}

    @Override
    public void injectNotificationDetailFragment(NotificationDetailFragment notificationDetailFragment) {}

    @Override
    public void injectHelpFragment(HelpFragment helpFragment) {}

    @Override
    public void injectFaqFragment(FaqFragment faqFragment) {}

    @Override
    public void injectFaqDetailFragment(FaqDetailFragment faqDetailFragment) {}

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {}

    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {}

    @Override
    public void injectInvestmentsFragment(InvestmentsFragment investmentsFragment) {}

    @Override
    public void injectInvestmentDetailFragment(InvestmentDetailFragment investmentDetailFragment) {}

    @Override
    public void injectInvestmentSummaryFragment(InvestmentSummaryFragment investmentSummaryFragment) {}

    @Override
    public void injectInvestmentConfirmationFragment(InvestmentConfirmationFragment investmentConfirmationFragment) {}

    @Override
    public void injectInvestmentReceiptFragment(InvestmentReceiptFragment investmentReceiptFragment) {}

    @Override
    public void injectInvestmentValueFragment(InvestmentValueFragment investmentValueFragment) {}

    @Override
    public void injectInvestmentTermFragment(InvestmentTermFragment investmentTermFragment) {}

    @Override
    public void injectProductsFragment(ProductsFragment productsFragment) {}

    @Override
    public void injectProductDetailFragment(ProductDetailFragment productDetailFragment) {}

    @Override
    public void injectProductFilterFragment(ProductFilterFragment productFilterFragment) {}

    /**
     * Forwards to the activity component given at construction. Every fragment component built
     * under the same ActivityComponentImpl therefore returns whatever that component's a()
     * returns, not a fragment-level ee0.c.
     */
    @Override
    public ee0.c a() {
      return activityComponent.a();
    }

    @Override
    public void injectSimulationFragment(SimulationFragment simulationFragment) {}

    @Override
    public void injectSimulationResultFragment(SimulationResultFragment simulationResultFragment) {}

    @Override
    public void injectRedeemFragment(RedeemFragment redeemFragment) {}

    @Override
    public void injectRedeemValueFragment(RedeemValueFragment redeemValueFragment) {}

    @Override
    public void injectRedeemConfirmationFragment(RedeemConfirmationFragment redeemConfirmationFragment) {}

    @Override
    public void injectRedeemReceiptFragment(RedeemReceiptFragment redeemReceiptFragment) {}

    @Override
    public void injectRedeemDaysFragment(RedeemDaysFragment redeemDaysFragment) {}

    @Override
    public void injectStatementFragment(StatementFragment statementFragment) {}

    @Override
    public void injectStatementDetailFragment(StatementDetailFragment statementDetailFragment) {}

    @Override
    public void injectStatementFilterFragment(StatementFilterFragment statementFilterFragment) {}

    @Override
    public void injectIncomeReportFragment(IncomeReportFragment incomeReportFragment) {}

    @Override
    public void injectReportsFragment(ReportsFragment reportsFragment) {}

    @Override
    public void injectPortfolioFragment(PortfolioFragment portfolioFragment) {}

    @Override
    public void injectPortfolioChartFragment(PortfolioChartFragment portfolioChartFragment) {}

    @Override
    public void injectBalanceFragment(BalanceFragment balanceFragment) {}

    @Override
    public void injectWalletFragment(WalletFragment walletFragment) {}

    @Override
    public void injectDepositFragment(DepositFragment depositFragment) {}

    @Override
    public void injectDepositInstructionsFragment(DepositInstructionsFragment depositInstructionsFragment) {}

    @Override
    public void injectTransferFragment(TransferFragment transferFragment) {}

    @Override
    public void injectTransferConfirmationFragment(TransferConfirmationFragment transferConfirmationFragment) {}

    @Override
    public void injectPixFragment(PixFragment pixFragment) {}

    @Override
    public void injectPixKeyFragment(PixKeyFragment pixKeyFragment) {}

    @Override
    public void injectGoalsFragment(GoalsFragment goalsFragment) {}

    @Override
    public void injectGoalDetailFragment(GoalDetailFragment goalDetailFragment) {}

    @Override
    public void injectGoalProgressFragment(GoalProgressFragment goalProgressFragment) {}

    @Override
    public void injectGoalDepositFragment(GoalDepositFragment goalDepositFragment) {}

    @Override
    public void injectProfilingFragment(ProfilingFragment profilingFragment) {}

    @Override
    public void injectProfilingQuestionFragment(ProfilingQuestionFragment profilingQuestionFragment) {}

    @Override
    public void injectProfilingResultFragment(ProfilingResultFragment profilingResultFragment) {}

    @Override
    public void injectSuitabilityFragment(SuitabilityFragment suitabilityFragment) {}

    @Override
    public void injectDeclarationFragment(DeclarationFragment declarationFragment) {}

    @Override
    public void injectSignatureFragment(SignatureFragment signatureFragment) {}

    @Override
    public void injectContractFragment(ContractFragment contractFragment) {}

    @Override
    public void injectContractDetailFragment(ContractDetailFragment contractDetailFragment) {}

    @Override
    public void injectCalendarFragment(CalendarFragment calendarFragment) {}

    @Override
    public void injectYearPickerFragment(YearPickerFragment yearPickerFragment) {}

    @Override
    public void injectMonthPickerFragment(MonthPickerFragment monthPickerFragment) {}

    @Override
    public void injectDayPickerFragment(DayPickerFragment dayPickerFragment) {}

    @Override
    public void injectDatePickerFragment(DatePickerFragment datePickerFragment) {}

    @Override
    public void injectSelectionFragment(SelectionFragment selectionFragment) {}

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {}

    @Override
    public void injectFilterFragment(FilterFragment filterFragment) {}

    @Override
    public void injectMessageDialogFragment(MessageDialogFragment messageDialogFragment) {}

    @Override
    public void injectErrorDialogFragment(ErrorDialogFragment errorDialogFragment) {}

    @Override
    public void injectLoadingDialogFragment(LoadingDialogFragment loadingDialogFragment) {}

    @Override
    public void injectConfirmDialogFragment(ConfirmDialogFragment confirmDialogFragment) {}

    @Override
    public void injectInfoBottomSheetFragment(InfoBottomSheetFragment infoBottomSheetFragment) {}

    @Override
    public void injectOptionsBottomSheetFragment(OptionsBottomSheetFragment optionsBottomSheetFragment) {}

    @Override
    public void injectShareFragment(ShareFragment shareFragment) {}

    @Override
    public void injectReceiptFragment(ReceiptFragment receiptFragment) {}

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {}

    @Override
    public void injectScheduleFragment(ScheduleFragment scheduleFragment) {}

    @Override
    public void injectScheduledDetailFragment(ScheduledDetailFragment scheduledDetailFragment) {}

    @Override
    public void injectUpdateFragment(UpdateFragment updateFragment) {}

    @Override
    public void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment) {}

    @Override
    public void injectCameraFragment(CameraFragment cameraFragment) {}

    @Override
    public void injectPhotoPreviewFragment(PhotoPreviewFragment photoPreviewFragment) {}

    /**
     * The dialog type here comes from the imported goals create/edit package rather than app.core.
     * Its method, like the other inject methods, sets nothing.
     */
    @Override
    public void injectCreateEditGoalDialog(CreateEditGoalDialog createEditGoalDialog) {}

    @Override
    public void injectSelfieFragment(SelfieFragment selfieFragment) {}

    @Override
    public void injectDocumentPhotoFragment(DocumentPhotoFragment documentPhotoFragment) {}

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {}

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {}

    @Override
    public void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment) {}

    @Override
    public void injectAccountClosingFragment(AccountClosingFragment accountClosingFragment) {}
  }
  // endregion

  // region view model
  public static final class ViewModelComponentBuilder implements xu4 {
    /**
     * Both fields start null and are filled only through b() and a(). build() reads them as they
     * are at that moment, so a setter not called before build() leaves null for da3.a and the new
     * component.
     */
    public androidx.lifecycle.m savedStateHandle;
    public zu4 savedStateOwner;
    public final ApplicationComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    @Override
    public BaseListenerAdapter build() {
      // Each stored value is passed with its expected class to da3.a before the component is
      // created: savedStateHandle first, then savedStateOwner.
      da3.a(savedStateHandle, androidx.lifecycle.m.class);
      da3.a(savedStateOwner, zu4.class);
      // A new ViewModelComponent is created on every build(). It shares the application and
      // retained components given to this builder, but not an activity component, which this
      // builder never receives.
      return new ViewModelComponent(appComponent, activityRetainedComponent, savedStateHandle, savedStateOwner);
    }

    public ViewModelComponentBuilder(
        ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The setter names are single letters: b() takes the androidx.lifecycle.m value and a() takes
     * the zu4 value. Both pass through da3.b and return this, so they can be chained in either
     * order before build().
     */
    @Override
    public ViewModelComponentBuilder b(androidx.lifecycle.m savedStateHandle) {
      this.savedStateHandle = da3.b(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(zu4 savedStateOwner) {
      this.savedStateOwner = da3.b(savedStateOwner);
      return this;
    }
  }
  // endregion

  // region fragment builder
  public static final class FragmentComponentBuilder implements t31 {
    /**
     * Null until a(Fragment) is called. build() passes it to da3.a with Fragment.class and then
     * into the new FragmentComponent.
     */
    public Fragment fragment;
    public final ApplicationComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    @Override
    public FragmentSubcomponent build() {
      da3.a(fragment, Fragment.class);
      // Each build() yields a separate FragmentComponent. The three parent components are the ones
      // fixed when this builder was constructed, so fragment components from one builder share one
      // activity component.
      return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
    }

    /**
     * Captures the full chain of parents. The activity component is required here, unlike in the
     * view-model builder, because FragmentComponent.a() delegates to it.
     */
    public FragmentComponentBuilder(
        ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      // Only the last value is kept, so calling a() again before build() replaces the earlier
      // fragment.
      this.fragment = da3.b(fragment);
      return this;
    }
  }
  // endregion

  // region activity
  public static final class ActivityComponentBuilder implements j4 {
    /**
     * Set through a(Activity) and read only by build(); it stays null if a() was never called.
     */
    public Activity activity;
    public final ApplicationComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    @Override
    public ActivitySubcomponent build() {
      da3.a(activity, Activity.class);
      // The activity is handed to ActivityComponentImpl together with both parent components. A
      // new instance is made on every build(), so two activities built through this builder get
      // separate activity components but share one retained component.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }

    /**
     * Receives its parents from ActivityRetainedComponent.b(), which passes the retained
     * component's own self reference.
     */
    public ActivityComponentBuilder(
        ApplicationComponent appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = da3.b(activity);
      return this;
    }
  }

  /**
   * Links the application level to the retained level and needs only the ApplicationComponent. It
   * has no setter, so build() has no value to pass to da3.a.
   */
  public static final class ActivityRetainedComponentBuilder implements q5 {
    public final ApplicationComponent appComponent;

    public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetainedSubcomponent build() {
      // Each call constructs a new ActivityRetainedComponent, whose constructor runs initialize().
      // Each result therefore holds its own cacheProvider rather than sharing one with earlier
      // results.
      return new ActivityRetainedComponent(appComponent);
    }
  }
  // endregion
}
