/*
 * Wires a layered set of dependency containers: Builder fills in module instances and builds the
 * application-level component, from which ActivityRetainedComponentBuilderImpl creates retained
 * components, and each of those hands out activity component builders and a view-model level. Each
 * level stores the references of the levels above it, so one ApplicationComponent is shared by
 * every retained and view-model component built from it. ViewModelComponentBuilderImpl needs a
 * SavedStateHandle and a SavedStateOwner before build, and the resulting ViewModelComponent fills
 * 123 SwitchingProvider fields with ids 0 to 122. Builder.build needs mainModule to be set first;
 * every other module gets a default.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

/**
 * Holds the nested builder and component types; it has no members of its own, and being abstract
 * it can't be instantiated.
 */
public abstract class AppComponents {

    /**
     * Collects the nine module instances the application component is built from; every field is
     * public, so modules other than the main one are supplied by assigning the field directly,
     * since only mainModule has a setter.
     */
    public static final class Builder {
        /**
         * Each module field left null is replaced by a newly constructed default when build runs;
         * a value already assigned is passed through unchanged.
         */
        public DataSourceAdapter2 dataSourceAdapter2;
        public MainModule mainModule;
        public AppModule2 appModule2;
        public AppModule appModule;
        public LocalDataSourceModule localDataSourceModule;
        public RemoteDataSourceModule remoteDataSourceModule;
        public StorageModule storageModule;
        public DataSourceAdapter dataSourceAdapter;
        public NetworkModule networkModule;

        /**
         * Fills in defaults, checks the one required module and passes all nine to the
         * ApplicationComponent constructor; the defaults are written back into the fields, so a
         * second build on the same Builder passes the same module instances as the first, e.g. the
         * AppModule made on the first call is reused rather than replaced.
         */
        public BaseApplicationComponent build() {
            if (dataSourceAdapter2 == null) {
                dataSourceAdapter2 = new DataSourceAdapter2();
            }
            // The main module has no default and must have been set
            NonNullChecks.checkBound(mainModule, MainModule.class);
            if (appModule2 == null) {
                appModule2 = new AppModule2();
            }
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (localDataSourceModule == null) {
                localDataSourceModule = new LocalDataSourceModule();
            }
            if (remoteDataSourceModule == null) {
                remoteDataSourceModule = new RemoteDataSourceModule();
            }
            if (storageModule == null) {
                storageModule = new StorageModule();
            }
            if (dataSourceAdapter == null) {
                dataSourceAdapter = new DataSourceAdapter();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            // The argument order is positional and must stay in step with the ApplicationComponent
            // constructor; the two adapter types and the two app module types sit at different
            // positions, so reordering changes which parameter each lands in.
            return new ApplicationComponent(dataSourceAdapter2, mainModule, appModule2, appModule, localDataSourceModule, remoteDataSourceModule, storageModule, dataSourceAdapter, networkModule);
        }

        public Builder() {}

        /**
         * Rejects a null module at the call rather than at build time, then returns this so calls
         * can be chained before build.
         */
        public Builder mainModule(MainModule module) {
            mainModule = (MainModule) NonNullChecks.checkNotNull(module);
            return this;
        }
    }

    /**
     * Holds the retained-scope state for one ApplicationComponent: a single lifecycle provider
     * created at construction and a factory for activity component builders that share this
     * instance.
     */
    public static final class ActivityRetainedComponent extends BaseActivityRetainedComponent {
        /**
         * Raw Provider, assigned only by initialize; because the constructor always calls
         * initialize, the field is set for any fully constructed instance.
         */
        public Provider retainedLifecycleProvider;
        /**
         * Field initializers run before the constructor body, so self already refers to this
         * object when initialize passes it into the provider.
         */
        public final ActivityRetainedComponent self = this;
        /**
         * The application component this retained component belongs to; it is handed on to every
         * builder and provider created here.
         */
        public final ApplicationComponent appComponent;

        /**
         * appComponent must be assigned before initialize runs, because the provider created there
         * stores it; swapping the two lines would give that provider a null application component.
         */
        public ActivityRetainedComponent(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        /**
         * Delegates to the provider set in initialize and casts the raw result to
         * RetainedLifecycle, so a value of another type would fail here with a ClassCastException.
         */
        @Override
        public RetainedLifecycle getRetainedLifecycle() {
            return (RetainedLifecycle) retainedLifecycleProvider.get();
        }

        /**
         * Returns a new builder on each call; every builder carries this component and its
         * application component, so activity components built from it share the same retained
         * scope.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponent, self);
        }

        /**
         * Creates the one provider this component uses, id 0, wrapped by CachedProviders.of;
         * callers read it through getRetainedLifecycle rather than creating their own.
         */
        public final void initialize() {
            retainedLifecycleProvider = CachedProviders.of(new RetainedSwitchingProvider(appComponent, self, 0));
        }

        /**
         * Implements Provider by dispatching on an integer id; the two component references are
         * stored for that dispatch even though the id-0 branch doesn't read them.
         */
        public static final class RetainedSwitchingProvider implements Provider {
            public final ApplicationComponent appComponent;
            public final ActivityRetainedComponent retainedComponent;
            /**
             * Selects what get returns; the only id created in this class is 0, from initialize.
             */
            public final int id;

            public RetainedSwitchingProvider(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            /**
             * Any id other than 0 fails immediately, e.g. a provider made with id 3 throws
             * AssertionError(3), so a bad id surfaces on the first get rather than returning null.
             */
            @Override
            public Object get() {
                // Only id 0 (the retained lifecycle) is bound here
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The id-0 result comes from ComponentProvider.resolve, not from either stored
                // component.
                return ComponentProvider.resolve();
            }
        }
    }

    /**
     * Gathers the two values a view-model component needs and creates it on build; it belongs to
     * one application component and one retained component, which it passes through unchanged.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        /**
         * Set only through savedStateHandle(), which rejects null, or by direct assignment since
         * the field is public.
         */
        public SavedStateHandle savedStateHandle;
        public SavedStateOwner savedStateOwner;
        public final ApplicationComponent appComponent;
        /**
         * The retained component this builder came from; every ViewModelComponent built here
         * receives the same one.
         */
        public final ActivityRetainedComponent activity;

        /**
         * Both values must be bound before this call: each check runs in turn, so a missing handle
         * is reported before a missing owner is considered.
         */
        @Override
        public BaseViewModelComponent build() {
            NonNullChecks.checkBound(savedStateHandle, SavedStateHandle.class);
            NonNullChecks.checkBound(savedStateOwner, SavedStateOwner.class);
            // A new component is created on each build, so calling build twice gives two separate
            // ViewModelComponents that share the same handle, owner and parent components.
            return new ViewModelComponent(appComponent, activity, savedStateHandle, savedStateOwner);
        }

        /**
         * Only the parent references are fixed here; the handle and owner start null and must be
         * supplied through the setters.
         */
        public ViewModelComponentBuilderImpl(ApplicationComponent appComponent, ActivityRetainedComponent activity) {
            this.appComponent = appComponent;
            this.activity = activity;
        }

        /**
         * Null is rejected here, so a later build only fails on this value if the setter was never
         * called; calling it again replaces the earlier handle.
         */
        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = (SavedStateHandle) NonNullChecks.checkNotNull(handle);
            return this;
        }

        /**
         * Same rule as the handle setter: null is rejected, a repeat call overwrites, and the
         * builder is returned for chaining.
         */
        @Override
        public ViewModelComponentBuilderImpl savedStateOwner(SavedStateOwner owner) {
            savedStateOwner = (SavedStateOwner) NonNullChecks.checkNotNull(owner);
            return this;
        }
    }

    /**
     * Creates retained components for one application component; it holds no other state.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final ApplicationComponent appComponent;

        public ActivityRetainedComponentBuilderImpl(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call builds a new ActivityRetainedComponent, which runs its own initialize, so two
         * builds give two separate lifecycle providers tied to the same application component.
         */
        @Override
        public BaseActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent);
        }
    }

    /**
     * Holds 123 providers, each a SwitchingProvider whose id equals the number in its field name,
     * plus references to the application component and retained component they were created with.
     */
    public static final class ViewModelComponent extends BaseViewModelComponent {
        /**
         * The provider fields are declared in an interleaved order but assigned in id order by the
         * two initialize methods; declaration order has no effect on which id a field receives.
         */
        public Provider switchingProvider23;
        public Provider switchingProvider75;
        public Provider switchingProvider24;
        public Provider switchingProvider76;
        public Provider switchingProvider25;
        public Provider switchingProvider77;
        public Provider switchingProvider26;
        public Provider switchingProvider78;
        public Provider switchingProvider27;
        public Provider switchingProvider79;
        public Provider switchingProvider28;
        public Provider switchingProvider80;
        public Provider switchingProvider29;
        public Provider switchingProvider81;
        public Provider switchingProvider30;
        public Provider switchingProvider82;
        public Provider switchingProvider31;
        public Provider switchingProvider83;
        public Provider switchingProvider32;
        public Provider switchingProvider84;
        public Provider switchingProvider33;
        public Provider switchingProvider85;
        public Provider switchingProvider34;
        public Provider switchingProvider86;
        public Provider switchingProvider35;
        public Provider switchingProvider87;
        public Provider switchingProvider36;
        public Provider switchingProvider88;
        public Provider switchingProvider37;
        public Provider switchingProvider89;
        public Provider switchingProvider38;
        public Provider switchingProvider90;
        public Provider switchingProvider39;
        public Provider switchingProvider91;
        public Provider switchingProvider40;
        public Provider switchingProvider92;
        public Provider switchingProvider41;
        public Provider switchingProvider93;
        public Provider switchingProvider42;
        public Provider switchingProvider94;
        public Provider switchingProvider43;
        public Provider switchingProvider95;
        public Provider switchingProvider44;
        public Provider switchingProvider96;
        public Provider switchingProvider45;
        public Provider switchingProvider97;
        public Provider switchingProvider46;
        public Provider switchingProvider98;
        public Provider switchingProvider47;
        public Provider switchingProvider99;
        public Provider switchingProvider48;
        public Provider switchingProvider100;
        public Provider switchingProvider49;
        public Provider switchingProvider101;
        public Provider switchingProvider50;
        public Provider switchingProvider102;
        public Provider switchingProvider51;
        public Provider switchingProvider103;
        public Provider switchingProvider0;
        public Provider switchingProvider52;
        public Provider switchingProvider104;
        public Provider switchingProvider1;
        public Provider switchingProvider53;
        public Provider switchingProvider2;
        public Provider switchingProvider54;
        public Provider switchingProvider3;
        public Provider switchingProvider55;
        public Provider switchingProvider4;
        public Provider switchingProvider56;
        public Provider switchingProvider5;
        public Provider switchingProvider57;
        public Provider switchingProvider6;
        public Provider switchingProvider58;
        public Provider switchingProvider7;
        public Provider switchingProvider59;
        public Provider switchingProvider8;
        public Provider switchingProvider60;
        public Provider switchingProvider9;
        public Provider switchingProvider61;
        public Provider switchingProvider10;
        public Provider switchingProvider62;
        public Provider switchingProvider11;
        public Provider switchingProvider63;
        public Provider switchingProvider12;
        public Provider switchingProvider64;
        public Provider switchingProvider13;
        public Provider switchingProvider65;
        public Provider switchingProvider14;
        public Provider switchingProvider66;
        public Provider switchingProvider15;
        public Provider switchingProvider67;
        public Provider switchingProvider16;
        public Provider switchingProvider68;
        public Provider switchingProvider17;
        public Provider switchingProvider69;
        public Provider switchingProvider18;
        public Provider switchingProvider70;
        public Provider switchingProvider19;
        public Provider switchingProvider71;
        public Provider switchingProvider20;
        public Provider switchingProvider72;
        public Provider switchingProvider21;
        public Provider switchingProvider73;
        public Provider switchingProvider22;
        public Provider switchingProvider74;
        public Provider switchingProvider105;
        public Provider switchingProvider106;
        public Provider switchingProvider107;
        public Provider switchingProvider108;
        public Provider switchingProvider109;
        public Provider switchingProvider110;
        public Provider switchingProvider111;
        public Provider switchingProvider112;
        public Provider switchingProvider113;
        public Provider switchingProvider114;
        public Provider switchingProvider115;
        public Provider switchingProvider116;
        public Provider switchingProvider117;
        public Provider switchingProvider118;
        public Provider switchingProvider119;
        public Provider switchingProvider120;
        public Provider switchingProvider121;
        public Provider switchingProvider122;
        /**
         * Like the retained component's self field, this initializer runs before the constructor
         * body, so each SwitchingProvider below receives a non-null reference to this component.
         */
        public final ViewModelComponent self = this;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent activity;

        /**
         * Assigns ids 0 to 99 in order; each provider receives the same three component references
         * and differs only in its id, and unlike the retained component's provider none is wrapped
         * in CachedProviders.of.
         */
        public final void initializeFactories0to99(SavedStateHandle savedStateHandle, SavedStateOwner savedStateOwner) {
            // The id passed to each SwitchingProvider must match the field number, e.g.
            // switchingProvider0 gets 0 and switchingProvider99 gets 99, since the id decides what
            // that provider returns.
            switchingProvider0 = new SwitchingProvider(appComponent, activity, self, 0);
            switchingProvider1 = new SwitchingProvider(appComponent, activity, self, 1);
            switchingProvider2 = new SwitchingProvider(appComponent, activity, self, 2);
            switchingProvider3 = new SwitchingProvider(appComponent, activity, self, 3);
            switchingProvider4 = new SwitchingProvider(appComponent, activity, self, 4);
            switchingProvider5 = new SwitchingProvider(appComponent, activity, self, 5);
            switchingProvider6 = new SwitchingProvider(appComponent, activity, self, 6);
            switchingProvider7 = new SwitchingProvider(appComponent, activity, self, 7);
            switchingProvider8 = new SwitchingProvider(appComponent, activity, self, 8);
            switchingProvider9 = new SwitchingProvider(appComponent, activity, self, 9);
            switchingProvider10 = new SwitchingProvider(appComponent, activity, self, 10);
            switchingProvider11 = new SwitchingProvider(appComponent, activity, self, 11);
            switchingProvider12 = new SwitchingProvider(appComponent, activity, self, 12);
            switchingProvider13 = new SwitchingProvider(appComponent, activity, self, 13);
            switchingProvider14 = new SwitchingProvider(appComponent, activity, self, 14);
            switchingProvider15 = new SwitchingProvider(appComponent, activity, self, 15);
            switchingProvider16 = new SwitchingProvider(appComponent, activity, self, 16);
            switchingProvider17 = new SwitchingProvider(appComponent, activity, self, 17);
            switchingProvider18 = new SwitchingProvider(appComponent, activity, self, 18);
            switchingProvider19 = new SwitchingProvider(appComponent, activity, self, 19);
            switchingProvider20 = new SwitchingProvider(appComponent, activity, self, 20);
            switchingProvider21 = new SwitchingProvider(appComponent, activity, self, 21);
            switchingProvider22 = new SwitchingProvider(appComponent, activity, self, 22);
            switchingProvider23 = new SwitchingProvider(appComponent, activity, self, 23);
            switchingProvider24 = new SwitchingProvider(appComponent, activity, self, 24);
            switchingProvider25 = new SwitchingProvider(appComponent, activity, self, 25);
            switchingProvider26 = new SwitchingProvider(appComponent, activity, self, 26);
            switchingProvider27 = new SwitchingProvider(appComponent, activity, self, 27);
            switchingProvider28 = new SwitchingProvider(appComponent, activity, self, 28);
            switchingProvider29 = new SwitchingProvider(appComponent, activity, self, 29);
            switchingProvider30 = new SwitchingProvider(appComponent, activity, self, 30);
            switchingProvider31 = new SwitchingProvider(appComponent, activity, self, 31);
            switchingProvider32 = new SwitchingProvider(appComponent, activity, self, 32);
            switchingProvider33 = new SwitchingProvider(appComponent, activity, self, 33);
            switchingProvider34 = new SwitchingProvider(appComponent, activity, self, 34);
            switchingProvider35 = new SwitchingProvider(appComponent, activity, self, 35);
            switchingProvider36 = new SwitchingProvider(appComponent, activity, self, 36);
            switchingProvider37 = new SwitchingProvider(appComponent, activity, self, 37);
            switchingProvider38 = new SwitchingProvider(appComponent, activity, self, 38);
            switchingProvider39 = new SwitchingProvider(appComponent, activity, self, 39);
            switchingProvider40 = new SwitchingProvider(appComponent, activity, self, 40);
            switchingProvider41 = new SwitchingProvider(appComponent, activity, self, 41);
            switchingProvider42 = new SwitchingProvider(appComponent, activity, self, 42);
            switchingProvider43 = new SwitchingProvider(appComponent, activity, self, 43);
            switchingProvider44 = new SwitchingProvider(appComponent, activity, self, 44);
            switchingProvider45 = new SwitchingProvider(appComponent, activity, self, 45);
            switchingProvider46 = new SwitchingProvider(appComponent, activity, self, 46);
            switchingProvider47 = new SwitchingProvider(appComponent, activity, self, 47);
            switchingProvider48 = new SwitchingProvider(appComponent, activity, self, 48);
            switchingProvider49 = new SwitchingProvider(appComponent, activity, self, 49);
            switchingProvider50 = new SwitchingProvider(appComponent, activity, self, 50);
            switchingProvider51 = new SwitchingProvider(appComponent, activity, self, 51);
            switchingProvider52 = new SwitchingProvider(appComponent, activity, self, 52);
            switchingProvider53 = new SwitchingProvider(appComponent, activity, self, 53);
            switchingProvider54 = new SwitchingProvider(appComponent, activity, self, 54);
            switchingProvider55 = new SwitchingProvider(appComponent, activity, self, 55);
            switchingProvider56 = new SwitchingProvider(appComponent, activity, self, 56);
            switchingProvider57 = new SwitchingProvider(appComponent, activity, self, 57);
            switchingProvider58 = new SwitchingProvider(appComponent, activity, self, 58);
            switchingProvider59 = new SwitchingProvider(appComponent, activity, self, 59);
            switchingProvider60 = new SwitchingProvider(appComponent, activity, self, 60);
            switchingProvider61 = new SwitchingProvider(appComponent, activity, self, 61);
            switchingProvider62 = new SwitchingProvider(appComponent, activity, self, 62);
            switchingProvider63 = new SwitchingProvider(appComponent, activity, self, 63);
            switchingProvider64 = new SwitchingProvider(appComponent, activity, self, 64);
            switchingProvider65 = new SwitchingProvider(appComponent, activity, self, 65);
            switchingProvider66 = new SwitchingProvider(appComponent, activity, self, 66);
            switchingProvider67 = new SwitchingProvider(appComponent, activity, self, 67);
            switchingProvider68 = new SwitchingProvider(appComponent, activity, self, 68);
            switchingProvider69 = new SwitchingProvider(appComponent, activity, self, 69);
            switchingProvider70 = new SwitchingProvider(appComponent, activity, self, 70);
            switchingProvider71 = new SwitchingProvider(appComponent, activity, self, 71);
            switchingProvider72 = new SwitchingProvider(appComponent, activity, self, 72);
            switchingProvider73 = new SwitchingProvider(appComponent, activity, self, 73);
            switchingProvider74 = new SwitchingProvider(appComponent, activity, self, 74);
            switchingProvider75 = new SwitchingProvider(appComponent, activity, self, 75);
            switchingProvider76 = new SwitchingProvider(appComponent, activity, self, 76);
            switchingProvider77 = new SwitchingProvider(appComponent, activity, self, 77);
            switchingProvider78 = new SwitchingProvider(appComponent, activity, self, 78);
            switchingProvider79 = new SwitchingProvider(appComponent, activity, self, 79);
            switchingProvider80 = new SwitchingProvider(appComponent, activity, self, 80);
            switchingProvider81 = new SwitchingProvider(appComponent, activity, self, 81);
            switchingProvider82 = new SwitchingProvider(appComponent, activity, self, 82);
            switchingProvider83 = new SwitchingProvider(appComponent, activity, self, 83);
            switchingProvider84 = new SwitchingProvider(appComponent, activity, self, 84);
            switchingProvider85 = new SwitchingProvider(appComponent, activity, self, 85);
            switchingProvider86 = new SwitchingProvider(appComponent, activity, self, 86);
            switchingProvider87 = new SwitchingProvider(appComponent, activity, self, 87);
            switchingProvider88 = new SwitchingProvider(appComponent, activity, self, 88);
            switchingProvider89 = new SwitchingProvider(appComponent, activity, self, 89);
            switchingProvider90 = new SwitchingProvider(appComponent, activity, self, 90);
            switchingProvider91 = new SwitchingProvider(appComponent, activity, self, 91);
            switchingProvider92 = new SwitchingProvider(appComponent, activity, self, 92);
            switchingProvider93 = new SwitchingProvider(appComponent, activity, self, 93);
            switchingProvider94 = new SwitchingProvider(appComponent, activity, self, 94);
            switchingProvider95 = new SwitchingProvider(appComponent, activity, self, 95);
            switchingProvider96 = new SwitchingProvider(appComponent, activity, self, 96);
            switchingProvider97 = new SwitchingProvider(appComponent, activity, self, 97);
            switchingProvider98 = new SwitchingProvider(appComponent, activity, self, 98);
            switchingProvider99 = new SwitchingProvider(appComponent, activity, self, 99);
        }

        /**
         * Assigns ids 100 to 122, completing the set started by initializeFactories0to99; together
         * the two methods give 100 plus 23, i.e. 123 providers with no gap in the ids.
         */
        public final void initializeFactories100to122(SavedStateHandle savedStateHandle, SavedStateOwner savedStateOwner) {
            switchingProvider100 = new SwitchingProvider(appComponent, activity, self, 100);
            switchingProvider101 = new SwitchingProvider(appComponent, activity, self, 101);
            switchingProvider102 = new SwitchingProvider(appComponent, activity, self, 102);
            switchingProvider103 = new SwitchingProvider(appComponent, activity, self, 103);
            switchingProvider104 = new SwitchingProvider(appComponent, activity, self, 104);
            switchingProvider105 = new SwitchingProvider(appComponent, activity, self, 105);
            switchingProvider106 = new SwitchingProvider(appComponent, activity, self, 106);
            switchingProvider107 = new SwitchingProvider(appComponent, activity, self, 107);
            switchingProvider108 = new SwitchingProvider(appComponent, activity, self, 108);
            switchingProvider109 = new SwitchingProvider(appComponent, activity, self, 109);
            switchingProvider110 = new SwitchingProvider(appComponent, activity, self, 110);
            switchingProvider111 = new SwitchingProvider(appComponent, activity, self, 111);
            switchingProvider112 = new SwitchingProvider(appComponent, activity, self, 112);
            switchingProvider113 = new SwitchingProvider(appComponent, activity, self, 113);
            switchingProvider114 = new SwitchingProvider(appComponent, activity, self, 114);
            switchingProvider115 = new SwitchingProvider(appComponent, activity, self, 115);
            switchingProvider116 = new SwitchingProvider(appComponent, activity, self, 116);
            switchingProvider117 = new SwitchingProvider(appComponent, activity, self, 117);
            switchingProvider118 = new SwitchingProvider(appComponent, activity, self, 118);
            switchingProvider119 = new SwitchingProvider(appComponent, activity, self, 119);
            switchingProvider120 = new SwitchingProvider(appComponent, activity, self, 120);
            switchingProvider121 = new SwitchingProvider(appComponent, activity, self, 121);
            // The last id, 122, is the highest assigned; the fields hold ids 0 to 122 and no
            // others.
            switchingProvider122 = new SwitchingProvider(appComponent, activity, self, 122);
        }

        /**
         * The parent references are assigned before either initialize method runs, because each
         * SwitchingProvider stores appComponent and activity when created; initializing first
         * would store nulls.
         */
        public ViewModelComponent(ApplicationComponent appComponent, ActivityRetainedComponent activity, SavedStateHandle savedStateHandle, SavedStateOwner savedStateOwner) {
            this.appComponent = appComponent;
            this.activity = activity;
            // The ranges are run in ascending order, 0 to 99 and then 100 to 122; after both calls
            // every provider field is non-null.
            initializeFactories0to99(savedStateHandle, savedStateOwner);
            initializeFactories100to122(savedStateHandle, savedStateOwner);
        }
    }
}
