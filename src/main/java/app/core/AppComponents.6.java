/*
 * Builds and wires the app's dependency graph. A Builder gathers module objects, supplies defaults
 * for every module except the main one, and passes all nine to AppComponentImpl. From that
 * component, each ActivityRetainedComponentBuilder.build call makes a new activity-retained
 * component, which holds one wrapped provider whose id 0 yields CacheFactory.create().
 * ViewModelCImpl.SwitchingProvider turns an integer id into a newly constructed view model.
 * Screen-specific arguments come from static helpers on ViewModelCImpl, and shared ones
 * (schedulers, session, storage, investment flow state, authentication handler) come from
 * AppComponentImpl. Because javax.inject.Provider is used raw, every provided value is cast where
 * it is used.
 */
package app.core;

import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermViewModel;
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessViewModel;
import com.allato.rci.rciinvestidor.ui.first_access.how_to_invest.FirstAccessHowToInvestViewModel;
import com.allato.rci.rciinvestidor.ui.first_access.new_password.FirstAccessNewPasswordViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.address.CadastralUpdateAddressViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document.CadastralUpdateDocumentValidationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.email.CadastralUpdateEmailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.employment.CadastralUpdateEmploymentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.fatca.CadastralUpdateFatcaViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_address.CadastralUpdateNewAddressViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_cellphone_sms.CadastralUpdateNewCellphoneConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.patrimony_income.CadastralUpdatePatrimonyIncomeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.phone.CadastralUpdateCurrentPhoneViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.ppe.CadastralUpdatePPEViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.profession.CadastralUpdateProfessionViewModel;
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.sms.CadastralUpdateSmsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.faq.FaqViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialogViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.detail.GoalDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.goal_selector.GoalSelectorDialogViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.investments.ListOfMyInvestmentsWithGoalViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.list_of_goals.ListOfGoalsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.redeem.confirmation.RedeemGoalConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.goals.redeem.detail.RedeemGoalDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.home.HomeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.income_report.IncomeReportViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.available_products.AvailableProductsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.investment_confimation_data.InvestmentConfirmationDataViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.investment_detail.InvestmentDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.investment.product_types.ProductTypesViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.chart.MyInvestmentsChartViewModel;
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.notifications.NotificationsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.profile.ProfileViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.progression.PromotionalCodeProgressionAdmViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.register.RegisterPromotionalCodeViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermViewModel;
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special.AcceptSpecialPromoCodeTermViewModel;
import com.allato.rci.rciinvestidor.ui.logged.receipts.ReceiptsViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_redeem.RedeemInvestmentAvailableListViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.confirmation.RedeemInvestmentConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.details.RedeemInvestmentDetailViewModel;
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonViewModel;
import com.allato.rci.rciinvestidor.ui.logged.simulator.result.InvestmentSimulationViewModel;
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferViewModel;
import com.allato.rci.rciinvestidor.ui.logged.user_data.lgpd.LgpdViewModel;
import com.allato.rci.rciinvestidor.ui.login.LoginViewModel;
import com.allato.rci.rciinvestidor.ui.main.MainViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.accept_contract.OpenAccountAcceptContractViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.additional_info.OpenAccountAdditionalInfoViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.address_confirmation.OpenAccountAddressConfirmationViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.business.confirm_business_address.OpenAccountConfirmBusinessAddressViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.business.has_business_address.OpenAccountHasBusinessAddressViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.cep.OpenAccountCepViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.confirm_data.OpenAccountConfirmDataViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.cpf.OpenAccountCpfViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back.OpenAccountDocumentBackViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation.OpenAccountConfirmDocumentBackViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front.OpenAccountDocumentFrontViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_front_confirmation.OpenAccountConfirmDocumentFrontViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.document.document_info.OpenAccountDocumentInfoViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.email.OpenAccountEmailViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.fatca.OpenAccountFatcaViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.income_equity.OpenAccountIncomeEquityViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.lgpd.OpenAccountLgpdViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.nationality.OpenAccountNationalityViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.phones.OpenAccountPhonesViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.ppe.OpenAccountPpeViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.professional_info.OpenAccountProfessionalInfoViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.sms.ContinueRegistrationSmsViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.sms.OpenAccountSmsViewModel;
import com.allato.rci.rciinvestidor.ui.open_account.username.OpenAccountUsernameViewModel;
import com.allato.rci.rciinvestidor.ui.recover_password.cpf.RecoverPasswordCpfViewModel;
import com.allato.rci.rciinvestidor.ui.recover_password.sms.RecoverPasswordSmsViewModel;
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceViewModel;
import com.allato.rci.rciinvestidor.ui.register_device.intro.RegisterDeviceIntroViewModel;
import com.allato.rci.rciinvestidor.ui.register_device.validate_token.RegisterDeviceValidateTokenViewModel;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds no state or methods of its own and only groups the nested builder, component and provider
 * classes, so nothing here is instantiated directly.
 */
public abstract class AppComponents {

    /**
     * Collects module instances before the component graph exists. Every field is public, so
     * callers may set any of them directly instead of through a setter. build2 then replaces each
     * still-null field except appModule with a default instance.
     */
    public static final class Builder {
        /**
         * The field names do not follow the types they hold, so match each one by its type and its
         * position in the AppComponentImpl constructor call, not by its name.
         */
        public DataSourceAdapter2 dataSourceAdapter2;
        public MainModule appModule;
        public AppModule2 dataModule;
        public AppModule networkModule;
        public LocalDataSourceModule authModule;
        public RemoteDataSourceModule clockModule;
        public StorageModule analyticsModule;
        public DataSourceAdapter analyticsModule2;
        public NetworkModule networkModule2;

        /**
         * Fills defaults and creates the component in one pass. The defaults are written back into
         * the fields, not kept in locals. For example, a Builder with only appModule set gets
         * eight fresh default modules on its first build2 call, and a second call reuses those
         * same eight instances. Two components built from one Builder therefore share their module
         * objects.
         */
        public ApplicationComponent build2() {
            // The first default is filled before the appModule check runs. Keep this in mind if
            // the check's failure behaviour or the order of these blocks changes.
            if (dataSourceAdapter2 == null) {
                this.dataSourceAdapter2 = new DataSourceAdapter2();
            }
            // The application module has no default and must have been supplied.
            NonNullChecks.requireModule(appModule, MainModule.class);
            // Each of the following null checks works the same way: a value supplied by the caller
            // is kept as is, and a default no-arg instance is stored only when the field is still
            // null.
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
            // The arguments follow the field declaration order, dataSourceAdapter2 first and
            // appModule second. Reordering the fields or the parameters without matching both
            // would hand modules to the wrong constructor slots.
            return new AppComponentImpl(dataSourceAdapter2, appModule, dataModule, networkModule, authModule,
                    clockModule, analyticsModule, analyticsModule2, networkModule2);
        }

        /**
         * Starts with every module field null. Any field that nothing sets before build2 runs is
         * given a default, except appModule.
         */
        public Builder() {}

        /**
         * The only fluent setter. It returns this so calls can be chained before build2. The
         * stored value is whatever NonNullChecks.requireNonNull hands back for the given module.
         */
        public Builder appModule(MainModule module) {
            this.appModule = NonNullChecks.requireNonNull(module);
            return this;
        }
    }

    /**
     * A component scoped to one retained activity lifetime. It keeps a back-reference to the app
     * component and owns one cache provider that is set up when the object is constructed.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Assigned only in initialize. Reading it through getCache before the constructor has run
         * initialize would hit a null field.
         */
        public Provider cacheProvider;
        /**
         * Holds a reference to this same object. Field initializers run before the constructor
         * body, so it is already set when initialize passes it to the SwitchingProvider.
         */
        public final ActivityRetainedComponentImpl self = this;
        public final AppComponentImpl appComponent;

        /**
         * appComponent is assigned before initialize runs because initialize reads that field when
         * it builds the SwitchingProvider. Swapping these two lines would capture null.
         */
        public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        /**
         * Casts the provider's Object result to Cache, because the field is a raw Provider. The
         * value is whatever the ScopedProviders wrapper around the id-0 SwitchingProvider hands
         * back.
         */
        @Override
        public Cache getCache() {
            return (Cache) cacheProvider.get();
        }

        /**
         * Creates a new ActivityComponentBuilder on every call. It passes both the app component
         * and this retained component, so activity components built from it are tied to this
         * instance.
         */
        @Override
        public ActivitySubcomponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, self);
        }

        /**
         * Wraps SwitchingProvider id 0, the only id this class constructs, with
         * ScopedProviders.wrap and stores the result. getCache reads through that wrapper rather
         * than calling the raw provider.
         */
        public final void initialize() {
            this.cacheProvider = ScopedProviders.wrap(new SwitchingProvider(appComponent, self, 0));
        }

        /**
         * Maps an integer id to the object it creates. It stores both component references even
         * though the id-0 branch uses neither.
         */
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl appComponent;
            public final ActivityRetainedComponentImpl activityRetainedComponent;
            /**
             * Chooses the switch branch in get. With id 0, get returns CacheFactory.create(). With
             * id 1, it throws AssertionError(1).
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only case 0 exists, and it returns CacheFactory.create() directly without
                // touching either stored component.
                switch (id) {
                    case 0:
                        return CacheFactory.create();

                    // An id with no matching case is treated as a wiring error and thrown as an
                    // AssertionError that carries the id, rather than returning null.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Creates activity-retained components for one app component. The app component is fixed when
     * this builder is constructed.
     */
    public static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
        public final AppComponentImpl appComponent;

        public ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Makes a new ActivityRetainedComponentImpl on every call, so every call's component gets
         * its own separately initialized cache provider.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * The view-model component. Its nested SwitchingProvider builds every screen model, drawing
     * screen-specific values from static ViewModelCImpl helpers and shared values from
     * AppComponentImpl.
     */
    public static final class ViewModelCImpl extends BaseListenerAdapter {
        /**
         * These are raw Providers, one per view model. The constructor shown assigns none of them,
         * so they are null in a freshly constructed instance.
         */
        public Provider acceptPromotionalCodeTermViewModelProvider;
        public Provider acceptSpecialPromoCodeTermViewModelProvider;
        public Provider addAccountToTransferViewModelProvider;
        public Provider autoInvestmentViewModelProvider;
        public Provider availableProductsViewModelProvider;
        public Provider cadastralUpdateAddressViewModelProvider;
        public Provider cadastralUpdateCurrentPhoneViewModelProvider;
        public Provider cadastralUpdateDocumentValidationViewModelProvider;
        public Provider cadastralUpdateEmailViewModelProvider;
        public Provider cadastralUpdateEmploymentViewModelProvider;
        public Provider cadastralUpdateFatcaViewModelProvider;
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
        public Provider faqViewModelProvider;
        public Provider firstAccessHowToInvestViewModelProvider;
        public Provider firstAccessNewPasswordViewModelProvider;
        public Provider firstAccessViewModelProvider;
        public Provider goalDetailViewModelProvider;
        public Provider goalSelectorDialogViewModelProvider;
        public Provider homeViewModelProvider;
        public Provider incomeReportViewModelProvider;
        public Provider investmentConfirmationDataViewModelProvider;
        public Provider investmentDetailViewModelProvider;
        public Provider investmentSimulationViewModelProvider;
        public Provider investmentViewModelProvider;
        public Provider lgpdViewModelProvider;
        public Provider listOfGoalsViewModelProvider;
        public Provider listOfMyInvestmentsWithGoalViewModelProvider;
        public Provider loginViewModelProvider;
        public Provider mainViewModelProvider;
        public Provider myInvestmentDetailViewModelProvider;
        public Provider myInvestmentViewModelProvider;
        public Provider myInvestmentsChartViewModelProvider;
        public Provider notificationsViewModelProvider;
        public Provider openAccountAcceptContractViewModelProvider;
        public Provider openAccountAdditionalInfoViewModelProvider;
        public Provider openAccountAddressConfirmationViewModelProvider;
        public Provider openAccountCepViewModelProvider;
        public Provider openAccountConfirmBusinessAddressViewModelProvider;
        public Provider openAccountConfirmDataViewModelProvider;
        public Provider openAccountConfirmDocumentBackViewModelProvider;
        public Provider openAccountConfirmDocumentFrontViewModelProvider;
        public Provider openAccountCpfViewModelProvider;
        public Provider openAccountDocumentBackViewModelProvider;
        public Provider openAccountDocumentFrontViewModelProvider;
        public Provider openAccountDocumentInfoViewModelProvider;
        public Provider openAccountEmailViewModelProvider;
        public Provider openAccountFatcaViewModelProvider;
        public Provider openAccountHasBusinessAddressViewModelProvider;
        public Provider openAccountIncomeEquityViewModelProvider;
        public Provider openAccountLgpdViewModelProvider;
        public Provider openAccountNationalityViewModelProvider;
        public Provider openAccountPhonesViewModelProvider;
        public Provider openAccountPpeViewModelProvider;
        public Provider openAccountProfessionalInfoViewModelProvider;
        public Provider openAccountSmsViewModelProvider;
        public Provider openAccountUsernameViewModelProvider;
        public Provider openAccountViewModelProvider;
        public Provider productTypesViewModelProvider;
        public Provider profileViewModelProvider;
        public Provider promotionViewModelProvider;
        public Provider promotionalCodeProgressionAdmViewModelProvider;
        public Provider promotionalCodeTermViewModelProvider;
        public Provider receiptsViewModelProvider;
        public Provider recoverPasswordCpfViewModelProvider;
        public Provider recoverPasswordSmsViewModelProvider;
        public Provider redeemGoalConfirmationViewModelProvider;
        public Provider redeemGoalDetailViewModelProvider;
        public Provider redeemInvestmentAvailableListViewModelProvider;
        public Provider redeemInvestmentAvailableWithFilterListViewModelProvider;
        public Provider redeemInvestmentConfirmationViewModelProvider;
        public Provider redeemInvestmentDetailViewModelProvider;
        public Provider redeemInvestmentViewModelProvider;
        public Provider redemptionReasonViewModelProvider;
        public Provider registerDeviceIntroViewModelProvider;
        public Provider registerDeviceValidateTokenViewModelProvider;
        public Provider registerDeviceViewModelProvider;
        public Provider registerPromotionalCodeViewModelProvider;
        public Provider viewModel100Provider;
        public Provider viewModel101Provider;
        public Provider viewModel102Provider;
        public Provider viewModel103Provider;
        public Provider viewModel104Provider;
        public Provider viewModel105Provider;
        public Provider viewModel106Provider;
        public Provider viewModel107Provider;
        public Provider viewModel108Provider;
        public Provider viewModel109Provider;
        public Provider viewModel110Provider;
        public Provider viewModel111Provider;
        public Provider viewModel112Provider;
        public Provider viewModel113Provider;
        public Provider viewModel114Provider;
        public Provider viewModel115Provider;
        public Provider viewModel116Provider;
        public Provider viewModel117Provider;
        public Provider viewModel118Provider;
        /**
         * Holds a reference to this same object. It is what gets passed into the static dependency
         * helpers, and it lets a nested provider keep a reference to its component.
         */
        public final ViewModelCImpl viewModelComponent = this;
        public final AppComponentImpl appComponent;

        /**
         * Only records the app component. Shared values are then fetched on demand through
         * AppComponentImpl accessors each time a view model is built.
         */
        public ViewModelCImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Turns a fixed id into a newly created view model. It holds the app component for shared
         * values and the view-model component for the static helper calls.
         */
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl appComponent;
            public final ViewModelCImpl viewModelComponent;
            /**
             * Picks the constructor in createViewModel. For example, id 41 produces a
             * HomeViewModel and id 98 a RegisterDeviceViewModel.
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl appComponent, ViewModelCImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            /**
             * Just delegates, so every get call runs the switch again and returns a new object.
             * This method keeps no instance between calls.
             */
            @Override
            public Object get() {
                return createViewModel();
            }

            // Builds the view model bound to this provider's id.
            public final Object createViewModel() {
                // Every case calls new, so repeated calls never share a view model through this
                // method. Arguments are positional: each helper result must sit in the slot its
                // constructor declares. In most cases the io scheduler comes second to last and
                // the main scheduler last. Both come from app-level providers and are cast, since
                // the raw Provider returns Object.
                switch (id) {
                    // Uses two promotional-term helpers plus commonDependency.
                    // acceptPromoTermFirstDependency also feeds case 84, so a change to that
                    // helper affects both term screens.
                    case 0:
                        return new AcceptPromotionalCodeTermViewModel(
                                ViewModelCImpl.acceptPromoTermFirstDependency(viewModelComponent),
                                ViewModelCImpl.acceptPromoTermSecondDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Same shape as case 0, but both screen-specific values come from the
                    // special-term helpers. commonDependency stays in the third slot, followed by
                    // the io and main schedulers.
                    case 1:
                        return new AcceptSpecialPromoCodeTermViewModel(
                                ViewModelCImpl.acceptSpecialPromoTermFirstDependency(viewModelComponent),
                                ViewModelCImpl.acceptSpecialPromoTermSecondDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Its first argument is the app-level InvestmentFlowState, cast from the raw
                    // Provider. If that binding ever produced another type, creation would fail
                    // here with a ClassCastException. Cases 4, 43, 44, 46, 80, 82, 90, 92, 93 and
                    // 94 read the same accessor.
                    case 2:
                        return new AddAccountToTransferViewModel(
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                ViewModelCImpl.addAccountSecondDependency(viewModelComponent),
                                ViewModelCImpl.addAccountThirdDependency(viewModelComponent),
                                ViewModelCImpl.addAccountFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.addAccountSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // autoInvestmentThirdDependency and autoInvestmentFourthDependency are reused
                    // well beyond this screen. They also go to cases 36, 41, 43, 50, 55, 92, 98
                    // and 99, often in different positions.
                    case 3:
                        return new AutoInvestmentViewModel(
                                ViewModelCImpl.autoInvestmentFirstDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentSecondDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Argument order differs from case 2. Here commonDependency comes first and
                    // InvestmentFlowState second, followed by four product helpers and the two
                    // schedulers.
                    case 4:
                        return new AvailableProductsViewModel(ViewModelCImpl.commonDependency(viewModelComponent),
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                ViewModelCImpl.availableProductsThirdDependency(viewModelComponent),
                                ViewModelCImpl.availableProductsFourthDependency(viewModelComponent),
                                ViewModelCImpl.availableProductsFifthDependency(viewModelComponent),
                                ViewModelCImpl.availableProductsSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Five helper values, with commonDependency second, then the io and main
                    // schedulers, seven arguments in all.
                    case 5:
                        return new CadastralUpdateAddressViewModel(
                                ViewModelCImpl.updateAddressFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.updateAddressThirdDependency(viewModelComponent),
                                ViewModelCImpl.updateAddressFourthDependency(viewModelComponent),
                                ViewModelCImpl.updateAddressFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // updatePhoneSecondDependency and updatePhoneSixthDependency are passed again
                    // in case 12, but there the sixth comes third and the second comes fourth.
                    // updatePhoneFirstDependency also reaches case 74 in its sixth slot.
                    case 6:
                        return new CadastralUpdateCurrentPhoneViewModel(
                                ViewModelCImpl.updatePhoneFirstDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneSecondDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneThirdDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // documentValidationFirstDependency is reused as the sixth argument of case
                    // 17. documentValidationSecondDependency becomes the first argument of case
                    // 16.
                    case 7:
                        return new CadastralUpdateDocumentValidationViewModel(
                                ViewModelCImpl.documentValidationFirstDependency(viewModelComponent),
                                ViewModelCImpl.documentValidationSecondDependency(viewModelComponent),
                                ViewModelCImpl.documentValidationThirdDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.documentValidationFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // This constructor and the next two take no schedulers and no
                    // commonDependency, only helper results. Any threading they need is not
                    // supplied through this switch.
                    case 8:
                        return new CadastralUpdateEmailViewModel(
                                ViewModelCImpl.updateEmailFirstDependency(viewModelComponent),
                                ViewModelCImpl.updateEmailSecondDependency(viewModelComponent));
                    // Two employment helpers only, with no schedulers passed.
                    case 9:
                        return new CadastralUpdateEmploymentViewModel(
                                ViewModelCImpl.updateEmploymentFirstDependency(viewModelComponent),
                                ViewModelCImpl.updateEmploymentSecondDependency(viewModelComponent));
                    // A single helper value is the whole argument list.
                    case 10:
                        return new CadastralUpdateFatcaViewModel(
                                ViewModelCImpl.updateFatcaDependency(viewModelComponent));
                    // commonDependency sits third here, between the two newAddress helpers and the
                    // next two, with schedulers last.
                    case 11:
                        return new CadastralUpdateNewAddressViewModel(
                                ViewModelCImpl.newAddressFirstDependency(viewModelComponent),
                                ViewModelCImpl.newAddressSecondDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.newAddressFourthDependency(viewModelComponent),
                                ViewModelCImpl.newAddressFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Mixes its own two helpers with two borrowed from the current-phone screen
                    // (case 6). commonDependency comes first.
                    case 12:
                        return new CadastralUpdateNewCellphoneConfirmationViewModel(
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.cellphoneConfirmationSecondDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneSixthDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneSecondDependency(viewModelComponent),
                                ViewModelCImpl.cellphoneConfirmationFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Six arguments before the schedulers, with commonDependency sixth.
                    // updatePpeThirdDependency and updatePpeFourthDependency are reused in case
                    // 16.
                    case 13:
                        return new CadastralUpdatePPEViewModel(
                                ViewModelCImpl.updatePpeFirstDependency(viewModelComponent),
                                ViewModelCImpl.updatePpeSecondDependency(viewModelComponent),
                                ViewModelCImpl.updatePpeThirdDependency(viewModelComponent),
                                ViewModelCImpl.updatePpeFourthDependency(viewModelComponent),
                                ViewModelCImpl.updatePpeFifthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Five patrimony-income helpers and nothing else: no common value and no
                    // schedulers.
                    case 14:
                        return new CadastralUpdatePatrimonyIncomeViewModel(
                                ViewModelCImpl.patrimonyIncomeFirstDependency(viewModelComponent),
                                ViewModelCImpl.patrimonyIncomeSecondDependency(viewModelComponent),
                                ViewModelCImpl.patrimonyIncomeThirdDependency(viewModelComponent),
                                ViewModelCImpl.patrimonyIncomeFourthDependency(viewModelComponent),
                                ViewModelCImpl.patrimonyIncomeFifthDependency(viewModelComponent));
                    // Four profession helpers, then commonDependency, then the io and main
                    // schedulers.
                    case 15:
                        return new CadastralUpdateProfessionViewModel(
                                ViewModelCImpl.updateProfessionFirstDependency(viewModelComponent),
                                ViewModelCImpl.updateProfessionSecondDependency(viewModelComponent),
                                ViewModelCImpl.updateProfessionThirdDependency(viewModelComponent),
                                ViewModelCImpl.updateProfessionFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Made up entirely of values shared with other cadastral screens: one
                    // document-validation helper, two PPE helpers and commonDependency, then the
                    // schedulers.
                    case 16:
                        return new CadastralUpdateSmsViewModel(
                                ViewModelCImpl.documentValidationSecondDependency(viewModelComponent),
                                ViewModelCImpl.updatePpeThirdDependency(viewModelComponent),
                                ViewModelCImpl.updatePpeFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Eleven arguments. The sixth is documentValidationFirstDependency, shared
                    // with case 7. The rest are cadastralUpdate helpers and commonDependency,
                    // ending with the schedulers.
                    case 17:
                        return new CadastralUpdateViewModel(
                                ViewModelCImpl.cadastralUpdateFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.cadastralUpdateThirdDependency(viewModelComponent),
                                ViewModelCImpl.cadastralUpdateFourthDependency(viewModelComponent),
                                ViewModelCImpl.cadastralUpdateFifthDependency(viewModelComponent),
                                ViewModelCImpl.documentValidationFirstDependency(viewModelComponent),
                                ViewModelCImpl.cadastralUpdateSeventhDependency(viewModelComponent),
                                ViewModelCImpl.cadastralUpdateEighthDependency(viewModelComponent),
                                ViewModelCImpl.cadastralUpdateNinthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // openAccountFlowDependency is the fifth argument here. The same helper
                    // appears in most open-account cases, usually first.
                    // continueRegistrationSecondDependency is reused by case 64.
                    case 18:
                        return new ContinueRegistrationSmsViewModel(
                                ViewModelCImpl.continueRegistrationFirstDependency(viewModelComponent),
                                ViewModelCImpl.continueRegistrationSecondDependency(viewModelComponent),
                                ViewModelCImpl.continueRegistrationThirdDependency(viewModelComponent),
                                ViewModelCImpl.continueRegistrationFourthDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // editGoalFourthDependency is also passed by cases 39, 49 and 52, in different
                    // positions in each.
                    case 19:
                        return new CreateEditGoalDialogViewModel(ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.editGoalSecondDependency(viewModelComponent),
                                ViewModelCImpl.editGoalThirdDependency(viewModelComponent),
                                ViewModelCImpl.editGoalFourthDependency(viewModelComponent),
                                ViewModelCImpl.editGoalFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Two custom-term helpers, commonDependency third, then the schedulers.
                    case 20:
                        return new CustomAcceptTermViewModel(ViewModelCImpl.customTermFirstDependency(viewModelComponent),
                                ViewModelCImpl.customTermSecondDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // commonDependency first and one FAQ helper, then the schedulers.
                    case 34:
                        return new FaqViewModel(ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.faqDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // The no-arg constructor, so this screen gets nothing from either component.
                    case 35:
                        return new FirstAccessHowToInvestViewModel();
                    // Sixteen arguments, mixing helpers with app-level SessionState and
                    // AuthStorage, both cast from raw providers. authenticationHandler is called
                    // directly and passed without get or a cast. A helper's ordinal refers to this
                    // constructor: newPasswordNinthDependency is ninth here but twelfth in
                    // LoginViewModel.
                    case 36:
                        return new FirstAccessNewPasswordViewModel(
                                ViewModelCImpl.newPasswordFirstDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordSecondDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordThirdDependency(viewModelComponent),
                                (SessionState) AppComponentImpl.sessionStateProvider(appComponent).get(),
                                ViewModelCImpl.newPasswordFifthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (AuthStorage) AppComponentImpl.authStorageProvider(appComponent).get(),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordNinthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordTenthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordEleventhDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordTwelfthDependency(viewModelComponent),
                                AppComponentImpl.authenticationHandler(appComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Shares newPasswordFirstDependency with case 36 and adds one first-access
                    // helper. No schedulers are passed.
                    case 37:
                        return new FirstAccessViewModel(ViewModelCImpl.newPasswordFirstDependency(viewModelComponent),
                                ViewModelCImpl.firstAccessDependency(viewModelComponent));
                    // Twelve arguments. editGoalFourthDependency sits eighth, and
                    // goalDetailFifth/Sixth/Seventh/Ninth are also passed by cases 49 and 52 in
                    // other slots.
                    case 39:
                        return new GoalDetailViewModel(ViewModelCImpl.goalDetailFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailThirdDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailFourthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailFifthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailSixthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailSeventhDependency(viewModelComponent),
                                ViewModelCImpl.editGoalFourthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailNinthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailTenthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // goalSelectorFirstDependency is reused by cases 48 and 52.
                    // goalSelectorThirdDependency is reused by cases 43, 48, 49 and 52.
                    case 40:
                        return new GoalSelectorDialogViewModel(
                                ViewModelCImpl.goalSelectorFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorThirdDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorFourthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // homeDependency also feeds cases 51 (thirteenth slot), 53, 54 and 82.
                    // SessionState comes from the app-level provider, fifth.
                    case 41:
                        return new HomeViewModel(ViewModelCImpl.homeDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                (SessionState) AppComponentImpl.sessionStateProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // One income-report helper and commonDependency, then the schedulers.
                    case 42:
                        return new IncomeReportViewModel(ViewModelCImpl.incomeReportDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Combines goalSelectorThirdDependency, the shared InvestmentFlowState and the
                    // two autoInvestment helpers with its own confirmation helper, eight arguments
                    // in all.
                    case 43:
                        return new InvestmentConfirmationDataViewModel(
                                ViewModelCImpl.investmentConfirmationDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorThirdDependency(viewModelComponent),
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Takes only a monthly-investment helper and the shared InvestmentFlowState,
                    // cast from the app-level provider. No schedulers are passed.
                    case 44:
                        return new InvestmentDetailViewModel(
                                ViewModelCImpl.monthlyInvestmentFirstDependency(viewModelComponent),
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get());
                    // Four simulation helpers, commonDependency fifth, then the schedulers.
                    case 45:
                        return new InvestmentSimulationViewModel(
                                ViewModelCImpl.simulationFirstDependency(viewModelComponent),
                                ViewModelCImpl.simulationSecondDependency(viewModelComponent),
                                ViewModelCImpl.simulationThirdDependency(viewModelComponent),
                                ViewModelCImpl.simulationFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Its only argument is the shared InvestmentFlowState.
                    case 46:
                        return new InvestmentViewModel(
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get());
                    // commonDependency first, one LGPD helper, then the schedulers.
                    case 47:
                        return new LgpdViewModel(ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.lgpdDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Nine arguments. It reuses the first, third and fourth goalSelector helpers
                    // and adds three goalList helpers around commonDependency.
                    case 48:
                        return new ListOfGoalsViewModel(ViewModelCImpl.goalSelectorFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.goalListThirdDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorThirdDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorFourthDependency(viewModelComponent),
                                ViewModelCImpl.goalListSixthDependency(viewModelComponent),
                                ViewModelCImpl.goalListSeventhDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Ten arguments, mostly goal-detail and goal-selector helpers.
                    // goalInvestmentsDependency comes first and is also first in case 52.
                    case 49:
                        return new ListOfMyInvestmentsWithGoalViewModel(
                                ViewModelCImpl.goalInvestmentsDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailFifthDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorThirdDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailSixthDependency(viewModelComponent),
                                ViewModelCImpl.editGoalFourthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailSeventhDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailNinthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Twenty-one arguments overlapping heavily with case 98. Both pass
                    // AuthStorage, DeviceStorage, SessionState, authenticationHandler and the
                    // newPassword, login and autoInvestment helpers, so changing one shared
                    // helper's type affects both screens.
                    case 50:
                        return new LoginViewModel(ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.loginSecondDependency(viewModelComponent),
                                ViewModelCImpl.easyCarSecondDependency(viewModelComponent),
                                ViewModelCImpl.easyCarThirdDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordThirdDependency(viewModelComponent),
                                ViewModelCImpl.loginSixthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordFifthDependency(viewModelComponent),
                                (AuthStorage) AppComponentImpl.authStorageProvider(appComponent).get(),
                                (DeviceStorage) AppComponentImpl.deviceStorageProvider(appComponent).get(),
                                ViewModelCImpl.loginTenthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordTwelfthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordNinthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordTenthDependency(viewModelComponent),
                                AppComponentImpl.authenticationHandler(appComponent),
                                ViewModelCImpl.newPasswordEleventhDependency(viewModelComponent),
                                (SessionState) AppComponentImpl.sessionStateProvider(appComponent).get(),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.loginEighteenthDependency(viewModelComponent),
                                ViewModelCImpl.loginNineteenthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Twenty-seven arguments. Unlike most cases, the io and main schedulers are
                    // nineteenth and twentieth, followed by six more helpers and
                    // authenticationHandler last. mainSixthDependency also goes to case 79, and
                    // mainSeventh/mainSeventeenth go to case 81.
                    case 51:
                        return new MainViewModel(
                                (AuthStorage) AppComponentImpl.authStorageProvider(appComponent).get(),
                                (DeviceStorage) AppComponentImpl.deviceStorageProvider(appComponent).get(),
                                ViewModelCImpl.mainThirdDependency(viewModelComponent),
                                ViewModelCImpl.mainFourthDependency(viewModelComponent),
                                ViewModelCImpl.mainFifthDependency(viewModelComponent),
                                ViewModelCImpl.mainSixthDependency(viewModelComponent),
                                ViewModelCImpl.mainSeventhDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.mainNinthDependency(viewModelComponent),
                                ViewModelCImpl.mainTenthDependency(viewModelComponent),
                                ViewModelCImpl.mainEleventhDependency(viewModelComponent),
                                (SessionState) AppComponentImpl.sessionStateProvider(appComponent).get(),
                                ViewModelCImpl.homeDependency(viewModelComponent),
                                ViewModelCImpl.mainFourteenthDependency(viewModelComponent),
                                ViewModelCImpl.mainFifteenthDependency(viewModelComponent),
                                ViewModelCImpl.mainSixteenthDependency(viewModelComponent),
                                ViewModelCImpl.mainSeventeenthDependency(viewModelComponent),
                                ViewModelCImpl.mainEighteenthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get(),
                                ViewModelCImpl.mainTwentyFirstDependency(viewModelComponent),
                                ViewModelCImpl.mainTwentySecondDependency(viewModelComponent),
                                ViewModelCImpl.mainTwentyThirdDependency(viewModelComponent),
                                ViewModelCImpl.mainTwentyFourthDependency(viewModelComponent),
                                ViewModelCImpl.mainTwentyFifthDependency(viewModelComponent),
                                ViewModelCImpl.mainTwentySixthDependency(viewModelComponent),
                                AppComponentImpl.authenticationHandler(appComponent));
                    // The same goal-related helper set as case 49 in a different order, with
                    // commonDependency fourth.
                    case 52:
                        return new MyInvestmentDetailViewModel(
                                ViewModelCImpl.goalInvestmentsDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorThirdDependency(viewModelComponent),
                                ViewModelCImpl.goalSelectorFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.editGoalFourthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailSeventhDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailFifthDependency(viewModelComponent),
                                ViewModelCImpl.goalDetailNinthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Takes only homeDependency and no schedulers.
                    case 53:
                        return new MyInvestmentViewModel(ViewModelCImpl.homeDependency(viewModelComponent));
                    // homeDependency first, a chart helper, and newPasswordNinthDependency third.
                    // commonDependency comes fourth, then the schedulers.
                    case 54:
                        return new MyInvestmentsChartViewModel(ViewModelCImpl.homeDependency(viewModelComponent),
                                ViewModelCImpl.chartDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordNinthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Uses the two autoInvestment helpers in slots two and three, between its own
                    // notifications helpers.
                    case 55:
                        return new NotificationsViewModel(
                                ViewModelCImpl.notificationsFirstDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.notificationsFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Two accept-contract helpers and the schedulers.
                    // acceptContractSecondDependency recurs throughout the open-account cases, for
                    // example first in case 72 and third in case 60.
                    case 56:
                        return new OpenAccountAcceptContractViewModel(
                                ViewModelCImpl.acceptContractFirstDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // additionalInfoFifthDependency and additionalInfoSixthDependency are reused
                    // by cases 60, 67, 68, 71, 73, 74 and 76. openAccountFlowDependency is fourth
                    // here.
                    case 57:
                        return new OpenAccountAdditionalInfoViewModel(
                                ViewModelCImpl.additionalInfoFirstDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSecondDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoThirdDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Besides its own CEP helpers, it passes addressConfirmationFifthDependency
                    // fourth and acceptContractSecondDependency sixth.
                    case 59:
                        return new OpenAccountCepViewModel(ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.cepSecondDependency(viewModelComponent),
                                ViewModelCImpl.cepThirdDependency(viewModelComponent),
                                ViewModelCImpl.addressConfirmationFifthDependency(viewModelComponent),
                                ViewModelCImpl.cepFifthDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Ten arguments drawing on the address-confirmation, business-address,
                    // additional-info and accept-contract helpers. businessAddressFifthDependency
                    // also appears in cases 70 and 76.
                    case 60:
                        return new OpenAccountConfirmBusinessAddressViewModel(
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.addressConfirmationSecondDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.addressConfirmationThirdDependency(viewModelComponent),
                                ViewModelCImpl.businessAddressFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.businessAddressEighthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // confirmDataFourthDependency is reused as the first argument of case 71.
                    case 61:
                        return new OpenAccountConfirmDataViewModel(
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.confirmDataSecondDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.confirmDataFourthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // documentBackConfirmationDependency is shared with case 65, where it is the
                    // third argument.
                    case 62:
                        return new OpenAccountConfirmDocumentBackViewModel(
                                ViewModelCImpl.documentBackConfirmationDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Built with no arguments.
                    case 63:
                        return new OpenAccountConfirmDocumentFrontViewModel();
                    // cpfFourthDependency is also the second argument of case 79.
                    // continueRegistrationSecondDependency comes from the SMS flow helpers.
                    case 64:
                        return new OpenAccountCpfViewModel(ViewModelCImpl.cpfFirstDependency(viewModelComponent),
                                ViewModelCImpl.continueRegistrationSecondDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.cpfFourthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Seven arguments: openAccountFlowDependency first, the back-confirmation
                    // helper third, and acceptContractSecondDependency fourth.
                    case 65:
                        return new OpenAccountDocumentBackViewModel(
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.documentBackSecondDependency(viewModelComponent),
                                ViewModelCImpl.documentBackConfirmationDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.documentBackFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Nine arguments. documentInfoFifthDependency is shared with case 73 in the
                    // same fifth position.
                    case 67:
                        return new OpenAccountDocumentInfoViewModel(
                                ViewModelCImpl.documentInfoFirstDependency(viewModelComponent),
                                ViewModelCImpl.documentInfoSecondDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.documentInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // openAccountFlowDependency first, two email helpers, the additional-info
                    // pair, then the schedulers.
                    case 68:
                        return new OpenAccountEmailViewModel(ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.emailSecondDependency(viewModelComponent),
                                ViewModelCImpl.emailThirdDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Two values only, a FATCA helper and the open-account flow, with no
                    // schedulers.
                    case 69:
                        return new OpenAccountFatcaViewModel(ViewModelCImpl.fatcaDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent));
                    // Shares cepSecondDependency, hasBusinessAddressThirdDependency,
                    // businessAddressFifthDependency and hasBusinessAddressFifthDependency with
                    // case 76.
                    case 70:
                        return new OpenAccountHasBusinessAddressViewModel(
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.cepSecondDependency(viewModelComponent),
                                ViewModelCImpl.hasBusinessAddressThirdDependency(viewModelComponent),
                                ViewModelCImpl.businessAddressFifthDependency(viewModelComponent),
                                ViewModelCImpl.hasBusinessAddressFifthDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // confirmDataFourthDependency is first here, with the open-account flow third.
                    case 71:
                        return new OpenAccountIncomeEquityViewModel(
                                ViewModelCImpl.confirmDataFourthDependency(viewModelComponent),
                                ViewModelCImpl.incomeEquityDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // acceptContractSecondDependency is first, followed by two LGPD helpers and
                    // the schedulers.
                    case 72:
                        return new OpenAccountLgpdViewModel(
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.openAccountLgpdSecondDependency(viewModelComponent),
                                ViewModelCImpl.openAccountLgpdThirdDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Fourteen arguments. It reuses documentInfoFifthDependency, the
                    // additional-info pair and addressConfirmationThirdDependency alongside six
                    // nationality helpers.
                    case 73:
                        return new OpenAccountNationalityViewModel(
                                ViewModelCImpl.nationalityFirstDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.nationalityFourthDependency(viewModelComponent),
                                ViewModelCImpl.documentInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                ViewModelCImpl.nationalityEighthDependency(viewModelComponent),
                                ViewModelCImpl.nationalityNinthDependency(viewModelComponent),
                                ViewModelCImpl.addressConfirmationThirdDependency(viewModelComponent),
                                ViewModelCImpl.nationalityEleventhDependency(viewModelComponent),
                                ViewModelCImpl.nationalityTwelfthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // updatePhoneFirstDependency, shared with cadastral case 6, is the sixth
                    // argument here.
                    case 74:
                        return new OpenAccountPhonesViewModel(ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.phonesSecondDependency(viewModelComponent),
                                ViewModelCImpl.phonesThirdDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                ViewModelCImpl.updatePhoneFirstDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // A PPE helper and the open-account flow only, with no schedulers.
                    case 75:
                        return new OpenAccountPpeViewModel(ViewModelCImpl.ppeDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent));
                    // The largest open-account screen, with eighteen arguments. Sixteen helper
                    // values, several shared with cases 57, 70 and 56, come before the schedulers.
                    case 76:
                        return new OpenAccountProfessionalInfoViewModel(
                                ViewModelCImpl.professionalInfoFirstDependency(viewModelComponent),
                                ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.hasBusinessAddressFifthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoFifthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoSixthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoSeventhDependency(viewModelComponent),
                                ViewModelCImpl.additionalInfoSixthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoNinthDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.cepSecondDependency(viewModelComponent),
                                ViewModelCImpl.hasBusinessAddressThirdDependency(viewModelComponent),
                                ViewModelCImpl.businessAddressFifthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoFourteenthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoFifteenthDependency(viewModelComponent),
                                ViewModelCImpl.professionalInfoSixteenthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Mixes open-account helpers with mainSixthDependency from case 51 and
                    // cpfFourthDependency from case 64.
                    case 79:
                        return new OpenAccountViewModel(ViewModelCImpl.openAccountFlowDependency(viewModelComponent),
                                ViewModelCImpl.cpfFourthDependency(viewModelComponent),
                                ViewModelCImpl.mainSixthDependency(viewModelComponent),
                                ViewModelCImpl.acceptContractSecondDependency(viewModelComponent),
                                ViewModelCImpl.openAccountMainFifthDependency(viewModelComponent),
                                ViewModelCImpl.openAccountMainSixthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Its only argument is the shared InvestmentFlowState.
                    case 80:
                        return new ProductTypesViewModel(
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get());
                    // Reuses mainSeventhDependency first and mainSeventeenthDependency fifth from
                    // case 51, around two profile helpers.
                    case 81:
                        return new ProfileViewModel(ViewModelCImpl.mainSeventhDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.profileThirdDependency(viewModelComponent),
                                ViewModelCImpl.profileFourthDependency(viewModelComponent),
                                ViewModelCImpl.mainSeventeenthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // homeDependency first and InvestmentFlowState fourth, then the schedulers.
                    case 82:
                        return new PromotionViewModel(ViewModelCImpl.homeDependency(viewModelComponent),
                                ViewModelCImpl.promotionDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // codeProgressionFirstDependency and codeProgressionThirdDependency are also
                    // passed by case 99, in its eighth and fifth slots.
                    case 83:
                        return new PromotionalCodeProgressionAdmViewModel(
                                ViewModelCImpl.codeProgressionFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.codeProgressionThirdDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Reuses acceptPromoTermFirstDependency from case 0, followed by
                    // commonDependency.
                    case 84:
                        return new PromotionalCodeTermViewModel(
                                ViewModelCImpl.acceptPromoTermFirstDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // commonDependency first, then two receipt helpers and the schedulers.
                    case 85:
                        return new ReceiptsViewModel(ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.receiptsSecondDependency(viewModelComponent),
                                ViewModelCImpl.receiptsThirdDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // The recover-password CPF helper plus the schedulers. The same helper is the
                    // second argument of case 87.
                    case 86:
                        return new RecoverPasswordCpfViewModel(
                                ViewModelCImpl.recoverPasswordCpfDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Takes its own SMS helper first and the CPF-step helper second.
                    case 87:
                        return new RecoverPasswordSmsViewModel(
                                ViewModelCImpl.recoverPasswordSmsDependency(viewModelComponent),
                                ViewModelCImpl.recoverPasswordCpfDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // This constructor and the next are called with no arguments.
                    case 88:
                        return new RedeemGoalConfirmationViewModel();
                    case 89:
                        return new RedeemGoalDetailViewModel();
                    // InvestmentFlowState first and redeemListDependency second. Case 91 uses the
                    // same list helper but no flow state.
                    case 90:
                        return new RedeemInvestmentAvailableListViewModel(
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                ViewModelCImpl.redeemListDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Differs from case 90 only in leaving out InvestmentFlowState, so this screen
                    // does not receive the shared flow state.
                    case 91:
                        return new RedeemInvestmentAvailableWithFilterListViewModel(
                                ViewModelCImpl.redeemListDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Seven arguments, with the shared InvestmentFlowState fifth, after the
                    // autoInvestment helpers and commonDependency.
                    case 92:
                        return new RedeemInvestmentConfirmationViewModel(
                                ViewModelCImpl.redeemConfirmationDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // A detail helper, commonDependency and InvestmentFlowState, then the
                    // schedulers.
                    case 93:
                        return new RedeemInvestmentDetailViewModel(
                                ViewModelCImpl.redeemDetailDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Its only argument is the shared InvestmentFlowState.
                    case 94:
                        return new RedeemInvestmentViewModel(
                                (InvestmentFlowState) AppComponentImpl.investmentFlowStateProvider(appComponent).get());
                    // Two redemption-reason helpers, commonDependency third, then the schedulers.
                    case 95:
                        return new RedemptionReasonViewModel(
                                ViewModelCImpl.redemptionReasonFirstDependency(viewModelComponent),
                                ViewModelCImpl.redemptionReasonSecondDependency(viewModelComponent),
                                ViewModelCImpl.commonDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // deviceIntroSecondDependency and deviceIntroThirdDependency are reused by
                    // case 97, and the second also by case 98.
                    case 96:
                        return new RegisterDeviceIntroViewModel(
                                ViewModelCImpl.deviceIntroFirstDependency(viewModelComponent),
                                ViewModelCImpl.deviceIntroSecondDependency(viewModelComponent),
                                ViewModelCImpl.deviceIntroThirdDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // validateTokenThirdDependency and validateTokenFifthDependency are passed
                    // again in case 98, as its second and third arguments.
                    case 97:
                        return new RegisterDeviceValidateTokenViewModel(
                                ViewModelCImpl.deviceIntroSecondDependency(viewModelComponent),
                                ViewModelCImpl.validateTokenSecondDependency(viewModelComponent),
                                ViewModelCImpl.validateTokenThirdDependency(viewModelComponent),
                                ViewModelCImpl.deviceIntroThirdDependency(viewModelComponent),
                                ViewModelCImpl.validateTokenFifthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Twenty-three arguments. It combines the device-registration helpers with
                    // nearly the whole login argument set from case 50, including both storages,
                    // SessionState and authenticationHandler, ending with the two schedulers.
                    case 98:
                        return new RegisterDeviceViewModel(
                                ViewModelCImpl.deviceIntroSecondDependency(viewModelComponent),
                                ViewModelCImpl.validateTokenThirdDependency(viewModelComponent),
                                ViewModelCImpl.validateTokenFifthDependency(viewModelComponent),
                                ViewModelCImpl.loginTenthDependency(viewModelComponent),
                                ViewModelCImpl.registerDeviceDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.loginSecondDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordThirdDependency(viewModelComponent),
                                ViewModelCImpl.loginSixthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordFifthDependency(viewModelComponent),
                                (AuthStorage) AppComponentImpl.authStorageProvider(appComponent).get(),
                                (DeviceStorage) AppComponentImpl.deviceStorageProvider(appComponent).get(),
                                AppComponentImpl.authenticationHandler(appComponent),
                                ViewModelCImpl.newPasswordTwelfthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordNinthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordTenthDependency(viewModelComponent),
                                ViewModelCImpl.newPasswordEleventhDependency(viewModelComponent),
                                (SessionState) AppComponentImpl.sessionStateProvider(appComponent).get(),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.loginEighteenthDependency(viewModelComponent),
                                ViewModelCImpl.loginNineteenthDependency(viewModelComponent),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Eleven arguments, reusing both code-progression helpers, both autoInvestment
                    // helpers and SessionState alongside three register-promo-code helpers.
                    case 99:
                        return new RegisterPromotionalCodeViewModel(ViewModelCImpl.commonDependency(viewModelComponent),
                                ViewModelCImpl.registerPromoCodeSecondDependency(viewModelComponent),
                                ViewModelCImpl.registerPromoCodeThirdDependency(viewModelComponent),
                                ViewModelCImpl.registerPromoCodeFourthDependency(viewModelComponent),
                                ViewModelCImpl.codeProgressionThirdDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentThirdDependency(viewModelComponent),
                                ViewModelCImpl.autoInvestmentFourthDependency(viewModelComponent),
                                ViewModelCImpl.codeProgressionFirstDependency(viewModelComponent),
                                (SessionState) AppComponentImpl.sessionStateProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.ioSchedulerProvider(appComponent).get(),
                                (Scheduler) AppComponentImpl.mainSchedulerProvider(appComponent).get());
                    // Any id without a case, such as 21, lands here and throws AssertionError(21)
                    // instead of returning null. Adding a view model therefore needs a matching
                    // case for its id.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
