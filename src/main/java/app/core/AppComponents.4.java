/*
 * Wires the objects of the app's injection components together. Builder fills every unset module
 * field with a fresh default, except appModule, then passes all nine modules by position to a new
 * ApplicationComponent. ActivityRetainedComponent keeps that application component, builds its
 * cache provider once in its constructor, and hands itself to each ActivityComponentBuilder it
 * creates. FragmentComponentBuilder carries the application, activity-retained and activity
 * components down to a FragmentComponent once a Fragment is set. ViewModelComponent holds one
 * Provider per view model and, on each viewModelMap call, packs them into a map keyed by fully
 * qualified class name.
 */
package app.core;

import androidx.fragment.app.Fragment;
import java.util.Map;

import javax.inject.Provider;

// Dependency-injection components: the builder of the application component, the
// activity-retained component with its switching provider, the fragment component builder,
// and the view-model component that maps view-model class names to their providers.
public abstract class AppComponents {

    /**
     * Collects module instances for the application component. Every field is public, so besides
     * appModule(...) a caller can assign any of them directly. Whatever is still null when build
     * runs is replaced by a new default instance, except appModule, which gets no default.
     */
    public static final class Builder {
        /**
         * The one module that build never defaults; it is set through appModule(MainModule) or by
         * assigning this public field.
         */
        public MainModule appModule;
        public StorageModule analyticsModule;
        /**
         * This field holds the NetworkModule, while the field called networkModule holds an
         * AppModule; go by the declared types, not the names, when wiring these.
         */
        public NetworkModule networkModule2;
        public LocalDataSourceModule authModule;
        /**
         * Typed AppModule; build fills it with new AppModule() when it is still null.
         */
        public AppModule networkModule;
        public RemoteDataSourceModule clockModule;
        public AppModule2 dataModule;
        public DataSourceAdapter analyticsModule2;
        /**
         * Typed DataSourceAdapter2, and it is the first argument build passes to
         * ApplicationComponent, ahead of appModule.
         */
        public DataSourceAdapter2 appModule2;

        /**
         * Leaves every module null; defaults appear only inside build, so reading a field before
         * build gives null unless it was set.
         */
        public Builder() {
        }

        /**
         * Passes the argument through Checks.requireNonNull, keeps the returned value and returns
         * this, so calls chain, as in new Builder().appModule(m).build().
         */
        public AppComponents.Builder appModule(MainModule appModule) {
            this.appModule = Checks.requireNonNull(appModule);
            return this;
        }

        /**
         * Each null module field is replaced by a new default, and that instance is stored back
         * into the builder rather than used locally. A second build on the same builder therefore
         * finds the fields set and passes the very same module instances to a second
         * ApplicationComponent instead of fresh ones. A module assigned before build is kept as it
         * is and never overwritten.
         */
        public ApplicationSubcomponent build() {
            // Each default comes from a no-argument constructor, so no block depends on another
            // and the order of these null checks has no effect on the result.
            if (appModule2 == null) {
                this.appModule2 = new DataSourceAdapter2();
            }

            // appModule is checked rather than defaulted: it is handed to Checks.requireSet with
            // MainModule.class, so a builder on which appModule(...) was never called reaches this
            // check with null.
            Checks.requireSet(appModule, MainModule.class);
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

            // After this block every module field except appModule is non-null, whether it was set
            // by the caller or defaulted here.
            if (networkModule2 == null) {
                this.networkModule2 = new NetworkModule();
            }

            // The arguments go in the order DataSourceAdapter2, MainModule, AppModule2, AppModule,
            // LocalDataSourceModule, RemoteDataSourceModule, StorageModule, DataSourceAdapter,
            // NetworkModule, which differs from the field declaration order above; a change to
            // ApplicationComponent's parameter list has to be mirrored here. The declared return
            // type is ApplicationSubcomponent, so callers see only that type.
            return new ApplicationComponent(appModule2, appModule, dataModule, networkModule, authModule, clockModule, analyticsModule, analyticsModule2, networkModule2);
        }
    }

    /**
     * Component for the activity-retained scope. It keeps the application component it was created
     * from and exposes a Cache through a provider that the constructor builds once.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedSubcomponent {
        /**
         * Public and non-final; initialize sets it during construction and cache() reads it.
         * Reassigning it afterwards changes what every later cache() call returns.
         */
        public Provider cacheProviderProvider;

        /**
         * Field initializers run before the constructor body, so self already refers to this
         * object when initialize passes it to SwitchingProvider.
         */
        public final ActivityRetainedComponent self = this;

        /**
         * The SwitchingProvider and every ActivityComponentBuilder created here receive this same
         * application component instance.
         */
        public final ApplicationComponent appComponent;

        public ActivityRetainedComponent(ApplicationComponent appComponent) {
            this.appComponent = appComponent;

            // Must come after the appComponent assignment: initialize copies appComponent into the
            // SwitchingProvider, and calling it first would capture null because the final field
            // is still unassigned at that point.
            initialize();
        }

        /**
         * Asks cacheProviderProvider for a value on every call; whether repeated calls yield the
         * same Cache depends on the wrapper returned by ScopedProviders.scoped, not on this
         * method.
         */
        @Override
        public Cache cache() {
            // A value of another type fails with ClassCastException here rather than at the
            // caller; a null from the provider passes the cast and is returned as null.
            return (Cache) cacheProviderProvider.get();
        }

        /**
         * Creates a new ActivityComponentBuilder on every call, passing the application component
         * and self, so every activity subcomponent built from it shares this one retained
         * component.
         */
        @Override
        public ActivitySubcomponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, self);
        }

        /**
         * Wraps a SwitchingProvider with id 0, the only id whose get() returns a value, in
         * ScopedProviders.scoped and stores the wrapper. The method is public and final, so
         * calling it again from outside would replace the stored provider with a new wrapper and a
         * new SwitchingProvider.
         */
        public final void initialize() {
            this.cacheProviderProvider = ScopedProviders.scoped(new SwitchingProvider(appComponent, self, 0));
        }

        /**
         * Provider whose get() picks its binding by the id given at construction; it also carries
         * the application and activity-retained components it was created with.
         */
        public static final class SwitchingProvider implements Provider {
            public final ApplicationComponent appComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            // Selects the binding to provide; only id 0 exists here.
            public final int id;

            /**
             * Stores its arguments without checks, so an unknown id is detected only when get()
             * runs; new SwitchingProvider(c, r, 5) constructs without error.
             */
            public SwitchingProvider(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            /**
             * Any id other than 0 throws; id 0 returns whatever ComponentProvider.resolve() gives,
             * as a plain Object, and the cast to Cache happens in cache().
             */
            @Override
            public Object get() {
                if (id != 0) {
                    // new AssertionError(int) turns the id into the detail message, so id 5 fails
                    // with the message "5".
                    throw new AssertionError(id);
                }
                // The static ComponentProvider.resolve() is called each time get() runs on this
                // object; how often that happens for cache() depends on the scoped wrapper around
                // it.
                return ComponentProvider.resolve();
            }
        }
    }

    /**
     * Builder for a FragmentComponent below the given activity component. Callers set the Fragment
     * with init and then call build; the three parent components are fixed at construction and
     * cannot be changed.
     */
    public static final class FragmentComponentBuilder implements FragmentSubcomponentBuilder {
        public final ApplicationComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public final AppComponents.ActivityComponentImpl activityComponent;

        /**
         * Public and non-final; null until init runs. It stays set after build, so calling build
         * again without init creates another FragmentComponent for the same Fragment.
         */
        public Fragment fragment;

        public FragmentComponentBuilder(
                ApplicationComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                AppComponents.ActivityComponentImpl activityComponent) {

            // Stores the three parents as given, with no null checks here; they are passed
            // unchanged to every FragmentComponent that build creates.
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Checks that fragment was set, then creates a new FragmentComponent from the three
         * parents and the fragment. Every call returns a new component; nothing is cached in the
         * builder.
         */
        @Override
        public FragmentSubcomponent build() {
            // Checks.requireSet receives Fragment.class alongside the value, so a builder whose
            // init was never called reaches this check with a null fragment.
            Checks.requireSet(fragment, Fragment.class);

            return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
        }

        /**
         * Runs the Fragment through Checks.requireNonNull, stores the result and returns this, so
         * the call chains into build, as in builder.init(fragment).build(). A second init replaces
         * the Fragment used by later builds.
         */
        @Override
        public AppComponents.FragmentComponentBuilder init(Fragment fragment) {
            this.fragment = Checks.requireNonNull(fragment);
            return this;
        }
    }

    /**
     * Component for view models. Its Provider fields are the only inputs to viewModelMap, which
     * returns a raw Map from fully qualified view-model class name to Provider, so callers get
     * Object values and must cast them.
     */
    public static final class ViewModelComponent extends ViewModelSubcomponent {
        public final ViewModelComponent self = this;

        public final ApplicationComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        /**
         * Stores both parent components as given. The constructor assigns none of the Provider
         * fields, so each stays null until it is set, and viewModelMap passes null for any field
         * still unset.
         */
        public ViewModelComponent(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Each Provider field from here down is public, non-final and raw-typed. The fields are
         * declared in the same order as the put calls in viewModelMap, one field per put, so a new
         * view model needs a field here and a put at the matching position there.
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

        /**
         * Fields and keys are ordered by the view model's simple class name in case-sensitive
         * order, where uppercase sorts before lowercase; CadastralUpdatePPEViewModel therefore
         * comes before CadastralUpdatePatrimonyIncomeViewModel because 'P' precedes 'a'.
         */
        public Provider cadastralUpdatePPEViewModelProvider;

        public Provider cadastralUpdatePatrimonyIncomeViewModelProvider;

        public Provider cadastralUpdateProfessionViewModelProvider;

        public Provider cadastralUpdateSmsViewModelProvider;

        /**
         * Its key sits one package level above the other cadastral update keys, yet it is placed
         * after CadastralUpdateSmsViewModel because ordering follows the simple name and 'V' comes
         * after 'S'.
         */
        public Provider cadastralUpdateViewModelProvider;

        public Provider continueRegistrationSmsViewModel2Provider;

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

        /**
         * Its key lies in the simulator result package, the same package as the key for
         * simulationResultViewModelProvider, yet the two sit far apart because placement follows
         * the simple class name, not the package.
         */
        public Provider investmentSimulationViewModelProvider;

        public Provider investmentViewModelProvider;

        public Provider lgpdViewModel3Provider;

        public Provider listOfGoalsViewModelProvider;

        public Provider listOfMyInvestmentsWithGoalViewModelProvider;

        public Provider loginViewModel2Provider;

        public Provider mainViewModelProvider;

        /**
         * MyInvestmentViewModel is placed before MyInvestmentsChartViewModel because uppercase 'V'
         * sorts before lowercase 's' in the simple names.
         */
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

        /**
         * Placed after the other open-account entries for the same reason as the cadastral update
         * one: its simple name continues with 'V', which follows every earlier letter used there.
         */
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

        /**
         * RegisterDeviceValidateTokenViewModel is placed before RegisterDeviceViewModel because
         * "Va" sorts before "Vi".
         */
        public Provider registerDeviceViewModelProvider;

        public Provider registerPromotionalCodeViewModelProvider;

        public Provider registeredAccountsViewModelProvider;

        public Provider requestTransferViewModelProvider;

        public Provider selectCampaignsViewModelProvider;

        public Provider selectProductSimulatorViewModeProvider;

        public Provider sendEmailViewModelProvider;

        public Provider sharePromotionCodeViewModelProvider;

        public Provider shareUserLinkViewModelProvider;

        public Provider simulationDetailsViewModelProvider;

        public Provider simulationResultViewModelProvider;

        /**
         * StaggeredProductInfoDialogViewModel is placed before StaggeredProductInfoViewModel
         * because 'D' precedes 'V'; both keys share one package and differ only in that simple
         * name.
         */
        public Provider staggeredProductInfoDialogViewModelProvider;

        public Provider staggeredProductInfoViewModelProvider;

        public Provider suitabilityInvestorProfileViewModelProvider;

        public Provider suitabilityViewModelProvider;

        public Provider termDetailViewModelProvider;

        public Provider termsViewModelProvider;

        public Provider transferConfirmationViewModelProvider;

        public Provider transferSmsTokenViewModelProvider;

        public Provider transferViewModelProvider;

        public Provider userDataViewModelProvider;

        public Provider userTermsViewModelProvider;

        public Provider vouchersViewModelProvider;

        /**
         * The last field pairs with the last put before build(); a view model whose simple name
         * sorts after WelcomeViewModel would go below this field, with its put after this one.
         */
        public Provider welcomeViewModelProvider;

        /**
         * The keys are class names written as strings, so the compiler does not check them.
         * Renaming a view-model class or moving it to another package without editing its key here
         * breaks the lookup for that view model. A field whose name ends in 2 or 3 still serves the key written next to it.
         */
        @Override
        public Map viewModelMap() {
            // The capacity of 108 equals the number of put calls, one per provider field above.
            // Change it whenever an entry is added or removed. The provider fields are read each
            // time this method runs, so the map holds their values at that moment. Assigning a
            // field later does not change a map that was already returned.
            return ProviderMapBuilder.withCapacity(108)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermViewModel", ViewModelComponent.this.acceptPromotionalCodeTermViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.special.AcceptSpecialPromoCodeTermViewModel", ViewModelComponent.this.acceptSpecialPromoCodeTermViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferViewModel", ViewModelComponent.this.addAccountToTransferViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentViewModel", ViewModelComponent.this.autoInvestmentViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.available_products.AvailableProductsViewModel", ViewModelComponent.this.availableProductsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.address.CadastralUpdateAddressViewModel", ViewModelComponent.this.cadastralUpdateAddressViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.phone.CadastralUpdateCurrentPhoneViewModel", ViewModelComponent.this.cadastralUpdateCurrentPhoneViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document.CadastralUpdateDocumentValidationViewModel", ViewModelComponent.this.cadastralUpdateDocumentValidationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.email.CadastralUpdateEmailViewModel", ViewModelComponent.this.cadastralUpdateEmailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.employment.CadastralUpdateEmploymentViewModel", ViewModelComponent.this.cadastralUpdateEmploymentViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.fatca.CadastralUpdateFatcaViewModel", ViewModelComponent.this.cadastralUpdateFatcaViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_address.CadastralUpdateNewAddressViewModel", ViewModelComponent.this.cadastralUpdateNewAddressViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_cellphone_sms.CadastralUpdateNewCellphoneConfirmationViewModel", ViewModelComponent.this.cadastralUpdateNewCellphoneConfirmationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.ppe.CadastralUpdatePPEViewModel", ViewModelComponent.this.cadastralUpdatePPEViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.patrimony_income.CadastralUpdatePatrimonyIncomeViewModel", ViewModelComponent.this.cadastralUpdatePatrimonyIncomeViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.profession.CadastralUpdateProfessionViewModel", ViewModelComponent.this.cadastralUpdateProfessionViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.sms.CadastralUpdateSmsViewModel", ViewModelComponent.this.cadastralUpdateSmsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateViewModel", ViewModelComponent.this.cadastralUpdateViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.sms.ContinueRegistrationSmsViewModel", ViewModelComponent.this.continueRegistrationSmsViewModel2Provider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialogViewModel", ViewModelComponent.this.createEditGoalDialogViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermViewModel", ViewModelComponent.this.customAcceptTermViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.faq.FaqViewModel", ViewModelComponent.this.faqViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.first_access.how_to_invest.FirstAccessHowToInvestViewModel", ViewModelComponent.this.firstAccessHowToInvestViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.first_access.new_password.FirstAccessNewPasswordViewModel", ViewModelComponent.this.firstAccessNewPasswordViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.first_access.FirstAccessViewModel", ViewModelComponent.this.firstAccessViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.detail.GoalDetailViewModel", ViewModelComponent.this.goalDetailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.goal_selector.GoalSelectorDialogViewModel", ViewModelComponent.this.goalSelectorDialogViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.home.HomeViewModel", ViewModelComponent.this.homeViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.income_report.IncomeReportViewModel", ViewModelComponent.this.incomeReportViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.investment_confimation_data.InvestmentConfirmationDataViewModel", ViewModelComponent.this.investmentConfirmationDataViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.investment_detail.InvestmentDetailViewModel", ViewModelComponent.this.investmentDetailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.simulator.result.InvestmentSimulationViewModel", ViewModelComponent.this.investmentSimulationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentViewModel", ViewModelComponent.this.investmentViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.user_data.lgpd.LgpdViewModel", ViewModelComponent.this.lgpdViewModel3Provider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.list_of_goals.ListOfGoalsViewModel", ViewModelComponent.this.listOfGoalsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.investments.ListOfMyInvestmentsWithGoalViewModel", ViewModelComponent.this.listOfMyInvestmentsWithGoalViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.login.LoginViewModel", ViewModelComponent.this.loginViewModel2Provider)
                    .put("com.allato.rci.rciinvestidor.ui.main.MainViewModel", ViewModelComponent.this.mainViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailViewModel", ViewModelComponent.this.myInvestmentDetailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.my_investments.MyInvestmentViewModel", ViewModelComponent.this.myInvestmentViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.my_investments.chart.MyInvestmentsChartViewModel", ViewModelComponent.this.myInvestmentsChartViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.notifications.NotificationsViewModel", ViewModelComponent.this.notificationsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.accept_contract.OpenAccountAcceptContractViewModel", ViewModelComponent.this.openAccountAcceptContractViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.additional_info.OpenAccountAdditionalInfoViewModel", ViewModelComponent.this.openAccountAdditionalInfoViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.address_confirmation.OpenAccountAddressConfirmationViewModel", ViewModelComponent.this.openAccountAddressConfirmationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.cep.OpenAccountCepViewModel", ViewModelComponent.this.openAccountCepViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.business.confirm_business_address.OpenAccountConfirmBusinessAddressViewModel", ViewModelComponent.this.openAccountConfirmBusinessAddressViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.confirm_data.OpenAccountConfirmDataViewModel", ViewModelComponent.this.openAccountConfirmDataViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.document.document_back_confirmation.OpenAccountConfirmDocumentBackViewModel", ViewModelComponent.this.openAccountConfirmDocumentBackViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.document.document_front_confirmation.OpenAccountConfirmDocumentFrontViewModel", ViewModelComponent.this.openAccountConfirmDocumentFrontViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.cpf.OpenAccountCpfViewModel", ViewModelComponent.this.openAccountCpfViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.document.document_back.OpenAccountDocumentBackViewModel", ViewModelComponent.this.openAccountDocumentBackViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.document.document_front.OpenAccountDocumentFrontViewModel", ViewModelComponent.this.openAccountDocumentFrontViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.document.document_info.OpenAccountDocumentInfoViewModel", ViewModelComponent.this.openAccountDocumentInfoViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.email.OpenAccountEmailViewModel", ViewModelComponent.this.openAccountEmailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.fatca.OpenAccountFatcaViewModel", ViewModelComponent.this.openAccountFatcaViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.business.has_business_address.OpenAccountHasBusinessAddressViewModel", ViewModelComponent.this.openAccountHasBusinessAddressViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.income_equity.OpenAccountIncomeEquityViewModel", ViewModelComponent.this.openAccountIncomeEquityViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.lgpd.OpenAccountLgpdViewModel", ViewModelComponent.this.openAccountLgpdViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.nationality.OpenAccountNationalityViewModel", ViewModelComponent.this.openAccountNationalityViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.phones.OpenAccountPhonesViewModel", ViewModelComponent.this.openAccountPhonesViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.ppe.OpenAccountPpeViewModel", ViewModelComponent.this.openAccountPpeViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.professional_info.OpenAccountProfessionalInfoViewModel", ViewModelComponent.this.openAccountProfessionalInfoViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.sms.OpenAccountSmsViewModel", ViewModelComponent.this.openAccountSmsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.username.OpenAccountUsernameViewModel", ViewModelComponent.this.openAccountUsernameViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.open_account.OpenAccountViewModel", ViewModelComponent.this.openAccountViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.product_types.ProductTypesViewModel", ViewModelComponent.this.productTypesViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.profile.ProfileViewModel", ViewModelComponent.this.profileViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionViewModel", ViewModelComponent.this.promotionViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotional_code.progression.PromotionalCodeProgressionAdmViewModel", ViewModelComponent.this.promotionalCodeProgressionAdmViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermViewModel", ViewModelComponent.this.promotionalCodeTermViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.receipts.ReceiptsViewModel", ViewModelComponent.this.receiptsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.recover_password.cpf.RecoverPasswordCpfViewModel", ViewModelComponent.this.recoverPasswordCpfViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.recover_password.sms.RecoverPasswordSmsViewModel", ViewModelComponent.this.recoverPasswordSmsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.redeem.confirmation.RedeemGoalConfirmationViewModel", ViewModelComponent.this.redeemGoalConfirmationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.goals.redeem.detail.RedeemGoalDetailViewModel", ViewModelComponent.this.redeemGoalDetailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_redeem.RedeemInvestmentAvailableListViewModel", ViewModelComponent.this.redeemInvestmentAvailableListViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListViewModel", ViewModelComponent.this.redeemInvestmentAvailableWithFilterListViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.redeem.confirmation.RedeemInvestmentConfirmationViewModel", ViewModelComponent.this.redeemInvestmentConfirmationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.redeem.details.RedeemInvestmentDetailViewModel", ViewModelComponent.this.redeemInvestmentDetailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentViewModel", ViewModelComponent.this.redeemInvestmentViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonViewModel", ViewModelComponent.this.redemptionReasonViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.register_device.intro.RegisterDeviceIntroViewModel", ViewModelComponent.this.registerDeviceIntroViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.register_device.validate_token.RegisterDeviceValidateTokenViewModel", ViewModelComponent.this.registerDeviceValidateTokenViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceViewModel", ViewModelComponent.this.registerDeviceViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotional_code.register.RegisterPromotionalCodeViewModel", ViewModelComponent.this.registerPromotionalCodeViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.transfer.RegisteredAccountsViewModel", ViewModelComponent.this.registeredAccountsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.transfer.request_transfer.RequestTransferViewModel", ViewModelComponent.this.requestTransferViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.campaings.SelectCampaignsViewModel", ViewModelComponent.this.selectCampaignsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.simulator.SelectProductSimulatorViewMode", ViewModelComponent.this.selectProductSimulatorViewModeProvider)
                    .put("com.allato.rci.rciinvestidor.ui.contact.email.SendEmailViewModel", ViewModelComponent.this.sendEmailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionCodeViewModel", ViewModelComponent.this.sharePromotionCodeViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.share_user_link.ShareUserLinkViewModel", ViewModelComponent.this.shareUserLinkViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.simulator.details.SimulationDetailsViewModel", ViewModelComponent.this.simulationDetailsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.simulator.result.SimulationResultViewModel", ViewModelComponent.this.simulationResultViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.staggered.StaggeredProductInfoDialogViewModel", ViewModelComponent.this.staggeredProductInfoDialogViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.investment.staggered.StaggeredProductInfoViewModel", ViewModelComponent.this.staggeredProductInfoViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityInvestorProfileViewModel", ViewModelComponent.this.suitabilityInvestorProfileViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityViewModel", ViewModelComponent.this.suitabilityViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailViewModel", ViewModelComponent.this.termDetailViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.terms.TermsViewModel", ViewModelComponent.this.termsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.transfer.confirmation.TransferConfirmationViewModel", ViewModelComponent.this.transferConfirmationViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.transfer.sms.TransferSmsTokenViewModel", ViewModelComponent.this.transferSmsTokenViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.transfer.TransferViewModel", ViewModelComponent.this.transferViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.user_data.UserDataViewModel", ViewModelComponent.this.userDataViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.user_term.UserTermsViewModel", ViewModelComponent.this.userTermsViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.logged.voucher.VouchersViewModel", ViewModelComponent.this.vouchersViewModelProvider)
                    .put("com.allato.rci.rciinvestidor.ui.welcome.WelcomeViewModel", ViewModelComponent.this.welcomeViewModelProvider)
                    .build();
        }
    }
}
