/*
 * Wires the app's Hilt component tree by hand. The root holds the application-context module and
 * hands out activity-retained components, which hand out activity components, which in turn hand
 * out fragment components and a view model factory. Each child is made through a builder that
 * carries references to its parents, so every level reads the Application, Context and Retrofit
 * chain back through the retained and root components. Apart from the retained lifecycle, cached
 * once per retained component, no built object is kept: every retrofit() call and every view model
 * request rebuilds its interceptor, client, API proxies and repositories. View models are resolved
 * by fully qualified class name, through a key set on the activity side and a provider map on the
 * view model side, and each provider dispatches on an integer index to the matching constructor.
 */
package app.di.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import api.ApiInterface;
import api.EPrescriptionApiInterfaces;

import app.common.provider.ServiceHolder;
import app.investigation.usecase.InvestigationTestUseCase;
import app.investigation.usecase.InvestigationUseCase;
import app.investigation.usecase.InvestigationsSubmitUseCase;
import app.investigations.InvestigationPackagesHolder;
import app.investigations.InvestigationTestHolder;
import app.investigations.StoredInvestigationsHolder;

import investigationpackage.InvestigationPackageUseCase;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import appmodule.ApplicationFactory;
import appmodule.DispatcherFactory;

import app.banner.BannerApi2;

import repository.BannerRepositoryImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import common.ContextHolder;

import domain.DoctorConsultationsRepository;

import consultation.DoctorConsultationsRepositoryImpl;

import consultationusecases.DoctorConsultationsUseCase;

import converters.SymptomConverters;

import doctorapi.DoctorProfileApi;
import doctorapi.DoctorReviewApi;

import earnings.EarningsRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import eventloop.DiagnosticItemUseCase;
import eventloop.EventLoop;

import fields.FieldsModule;

import fragments.InterceptorFragment;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionInvestigation;
import net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel;
import net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel;
import net.lorvabex.professionals.eprescription.viewmodel.SpecialistByDepartmentViewModel;
import net.lorvabex.professionals.ext.di.AppModule;
import net.lorvabex.professionals.ext.viewmodel.DPReviewViewModel;
import net.lorvabex.professionals.ext.viewmodel.DoctorProfileViewModel;
import net.lorvabex.professionals.networking.retrofit_latest.MyServiceInterceptor;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.api.ApiFields;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorEarningsApi;
import net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof.AddEditSpecialtyApi;
import net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;
import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;
import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel;
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel;
import net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationViewModel;
import net.lorvabex.professionals.ui.fragments.doctor_registration.VeterinaryTypeSelectionViewModel;
import net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel;

import okhttp3.OkHttpClient;

import patientqueue.AudioConnectionApi;

import preconditions.Preconditions2;

import app.viewmodel.ViewModelHolder;


import retrofit2.Retrofit;


import sip.SipConnectionRepository;

import usecases.RepositoryUseCase;


/**
 * Root of the graph: every Application and Context handed out further down is read back from its
 * appModule through the chain of parent references.
 */
public final class AppComponent extends ServiceComponentBase {
    /**
     * Same object as this; passed to the retained builder so that children hold a reference back
     * to the root.
     */
    public final AppComponent self = this;

    /**
     * Supplies the application Context and Application to every level; it is set at construction
     * and never replaced.
     */
    public final ApplicationContextModule appModule;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final void initialize() {

    }

    /**
     * Returns a fresh builder on every call, and no retained component is kept here, so each build
     * yields a separate retained component with its own lifecycle.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(self);
    }

    /**
     * Needs no input besides the root, so build can be called straight away.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedCBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final ActivityRetainedComponent build() {
            // Each build creates a new retained component with its own SymptomConverters instance
            // and its own cached lifecycle.
            return new ActivityRetainedCImpl(appComponent, new SymptomConverters());
        }
    }

    /**
     * Middle level of the tree: builds the network chain and the investigation use case on demand,
     * and owns the only cached value in the graph, the retained lifecycle.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        public final SymptomConverters activityRetainedModule;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl self = this;
        /**
         * Raw provider of the retained lifecycle; after construction it always holds the
         * DoubleCheck wrapper, so get returns the same object each time.
         */
        public Provider lifecycleProvider;

        /**
         * Each get calls the Hilt lifecycle factory afresh and casts the result unchecked to T; it
         * does no caching of its own.
         */
        public static final class LifecycleProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                Object obj = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                return (T) obj;
            }
        }

        /**
         * Builds the whole investigation graph from scratch: three holder and use-case pairs over
         * the prescription API, then the helper objects the InvestigationUseCase constructor
         * takes. Each holder and each use case gets its own dispatcher from DispatcherFactory, and
         * eprescriptionApi is called three times, so one call here makes three interceptors,
         * clients, Retrofit instances and API proxies. Both TestAndPackagesViewModel and the
         * NewEPrescriptionInvestigation injection call it, and each caller gets its own copy.
         */
        public static InvestigationUseCase buildRepositories(ActivityRetainedCImpl activityRetainedCImpl) {
            // Fails with NullPointerException before any network object is built when no retained
            // component is given.
            Objects.requireNonNull(activityRetainedCImpl);
            //Build all the repositories here..
            InvestigationTestHolder investigationTestHolder = new InvestigationTestHolder(DispatcherFactory.provideDispatcher(), activityRetainedCImpl.eprescriptionApi());
            // Each use case wraps the holder built just before it, so within a pair the holder
            // must exist first; the three pairs do not depend on one another.
            InvestigationTestUseCase repository = new InvestigationTestUseCase(DispatcherFactory.provideDispatcher(), investigationTestHolder);
            InvestigationPackagesHolder packagesHolder = new InvestigationPackagesHolder(DispatcherFactory.provideDispatcher(), activityRetainedCImpl.eprescriptionApi());
            InvestigationPackageUseCase testPackageRepository = new InvestigationPackageUseCase(DispatcherFactory.provideDispatcher(), packagesHolder);
            StoredInvestigationsHolder investigationsHolder = new StoredInvestigationsHolder(DispatcherFactory.provideDispatcher(), activityRetainedCImpl.eprescriptionApi());
            InvestigationsSubmitUseCase investigationsSubmitRepository = new InvestigationsSubmitUseCase(DispatcherFactory.provideDispatcher(), investigationsHolder);
            // The two EventLoops, three Preconditions2, two SymptomConverters and the FieldsModule
            // are all new instances. The order of the constructor arguments must match the
            // InvestigationUseCase signature exactly.
            // The two diagnostic item use cases (R8 merged them with the stateless modules into one
            // class, which the code names after the abstract coroutine EventLoop copy).
            DiagnosticItemUseCase firstEventLoop = new DiagnosticItemUseCase();
            DiagnosticItemUseCase secondEventLoop = new DiagnosticItemUseCase();
            Preconditions2 firstPreconditions = new Preconditions2();
            SymptomConverters firstConverters = new SymptomConverters();
            Preconditions2 secondPreconditions = new Preconditions2();
            FieldsModule fieldsModule = new FieldsModule();
            SymptomConverters secondConverters = new SymptomConverters();
            Preconditions2 thirdPreconditions = new Preconditions2();
            // Two kinds of helper occur more than once (Preconditions2 three times,
            // SymptomConverters twice), so swapping two of the same kind still compiles; only
            // their position tells them apart.
            return new InvestigationUseCase(repository, testPackageRepository, investigationsSubmitRepository, firstEventLoop,
                    secondEventLoop, firstPreconditions, firstConverters, secondPreconditions, fieldsModule, secondConverters, thirdPreconditions);
        }

        /**
         * Makes a prescription API proxy over a freshly built Retrofit; each call reruns the whole
         * interceptor, client and Retrofit chain before Retrofit.create.
         */
        public final EPrescriptionApiInterfaces eprescriptionApi() {
            Object obj = retrofit().create(EPrescriptionApiInterfaces.class);
            // The label passed along names the create call this value came from; the cast follows
            // once the check returns.
            Preconditions2.checkNotNull(obj, "retrofit.create(EPrescri\u2026piInterfaces::class.java)");
            return (EPrescriptionApiInterfaces) obj;
        }

        /**
         * Builds the request interceptor from the application Context and the app version name,
         * both read through the root's module. Each Objects.requireNonNull stops the chain with a
         * NullPointerException carrying the shown message as soon as a provider yields null, so no
         * later step sees a null.
         */
        public final MyServiceInterceptor serviceInterceptor() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
            // Context and Application come from the same module; the Application is needed here
            // only to read the version name.
            Application application = ApplicationFactory.provideApplication(appComponent.appModule);
            AppModule module = AppModule.INSTANCE;
            String versionName = module.providesVersionName(application);
            Objects.requireNonNull(versionName, "Cannot return null from a non-@Nullable @Provides method");
            // The interceptor takes both inputs, so it is created last, after both null checks
            // have passed.
            MyServiceInterceptor serviceInterceptor = module.provideMyServiceInterceptor(context, versionName);
            Objects.requireNonNull(serviceInterceptor, "Cannot return null from a non-@Nullable @Provides method");
            return serviceInterceptor;
        }

        /**
         * Order is fixed by dependency: the interceptor, then an OkHttpClient built around it,
         * then Retrofit on that client. Nothing is stored in a field, so every call runs all three
         * providers again.
         */
        public final Retrofit retrofit() {
            MyServiceInterceptor serviceInterceptor = serviceInterceptor();
            AppModule module = AppModule.INSTANCE;
            OkHttpClient okhttp = module.provideNetworkInterceptor(serviceInterceptor);
            Objects.requireNonNull(okhttp, "Cannot return null from a non-@Nullable @Provides method");
            Retrofit retrofit = module.provideRetrofitInstance(okhttp);
            Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
            return retrofit;
        }

        /**
         * Stores the parents and wraps the lifecycle provider up front, so
         * getActivityRetainedLifecycle never reaches the bare provider.
         */
        public ActivityRetainedCImpl(AppComponent appComponent, SymptomConverters activityRetainedModule) {
            this.appComponent = appComponent;
            this.activityRetainedModule = activityRetainedModule;
            // A just-made LifecycleProvider is never a DoubleCheck, so the test below always takes
            // the wrapping branch.
            Provider provider = new LifecycleProvider<>();
            // Wrapped so that the lifecycle is created only once
            this.lifecycleProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
        }

        @Override
        public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle through LifecycleProvider and the wrapper
            // returns that same object on later calls; the cast is unchecked.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        @Override
        public final ActivityComponentBuilder activityComponentBuilder() {
            // Passes self so that each activity component built here reaches this retained
            // component's Retrofit chain and investigation builder.
            return new ActivityCBuilder(appComponent, self);
        }
    }

    /**
     * View-model level, made by ViewModelCBuilder: holds thirteen index-tagged providers, each of
     * which builds one kind of view model on every get.
     */
    public static final class ViewModelCImpl extends ViewModelComponentBase {
        public final EventLoop sipModule;
        public final FieldsModule fieldsModule;
        public final EventLoop referModule;

        public final Preconditions2 retrofitModule;
        /**
         * Only specialtyApi reads it, and only to check that it is not null.
         */
        public final Preconditions2 specialtyModule;

        public final ActivityRetainedCImpl activityRetainedComponent;
        public final AppComponent appComponent;
        /**
         * Each of the thirteen providers is a ViewModelProvider tagged with its index; the field
         * names pair with the map keys in getHiltViewModelMap.
         */
        public ViewModelProvider authVerificationProvider;
        public ViewModelProvider dpReviewProvider;
        public ViewModelProvider consultationsProvider;
        public ViewModelProvider doctorHomeProvider;
        public ViewModelProvider doctorProfileProvider;
        public ViewModelProvider earningDetailsProvider;
        public ViewModelProvider earningsProvider;
        public ViewModelProvider patientQueueProvider;
        public ViewModelProvider qualificationProvider;
        public ViewModelProvider referPatientProvider;
        public ViewModelProvider specialistByDepartmentProvider;
        public ViewModelProvider testAndPackagesProvider;
        public ViewModelProvider veterinaryTypeSelectionProvider;

        /**
         * Builds the banner use case for the home and patient queue view models. Two dispatchers
         * are fetched separately: the first goes to the RepositoryUseCase, the second to
         * BannerRepositoryImpl. A new Retrofit chain and ApiInterface are built on each call.
         */
        public static RepositoryUseCase bannersRepository(ViewModelCImpl viewModelCImpl) {
            Objects.requireNonNull(viewModelCImpl);
            CoroutineDispatcher dispatcher = DispatcherFactory.provideDispatcher();
            ActivityRetainedCImpl activityRetainedComponent = viewModelCImpl.activityRetainedComponent;
            // A view model component built without a retained component fails here with
            // NullPointerException, before any network object is made.
            Objects.requireNonNull(activityRetainedComponent);
            CoroutineDispatcher repositoryDispatcher = DispatcherFactory.provideDispatcher();
            Retrofit retrofit = activityRetainedComponent.retrofit();
            AppModule module = AppModule.INSTANCE;
            ApiInterface apiInterface = module.provideApiInterface(retrofit);
            Objects.requireNonNull(apiInterface, "Cannot return null from a non-@Nullable @Provides method");
            // The repository implementation is made here and passed through AppModule, whose
            // result must be non-null.
            BannerApi2 bannersRepository = module.provideBannersRepository(new BannerRepositoryImpl(repositoryDispatcher, apiInterface));
            Objects.requireNonNull(bannersRepository, "Cannot return null from a non-@Nullable @Provides method");
            return new RepositoryUseCase(dispatcher, bannersRepository);
        }

        /**
         * Used by the specialist-by-department and veterinary-type view models to get an
         * AddEditSpecialtyApi proxy over a new Retrofit chain.
         */
        public static AddEditSpecialtyApi specialtyApi(ViewModelCImpl viewModelCImpl) {
            Preconditions2 module = viewModelCImpl.specialtyModule;
            Retrofit retrofit = viewModelCImpl.activityRetainedComponent.retrofit();
            // This check runs after retrofit() has been built, so a null module still costs one
            // full network chain before the NullPointerException.
            Objects.requireNonNull(module);
            Object obj = retrofit.create(AddEditSpecialtyApi.class);
            Preconditions2.checkNotNull(obj, "retrofit.create(AddEditSpecialtyApi::class.java)");
            return (AddEditSpecialtyApi) obj;
        }

        /**
         * The specialty module comes before the retrofit module and both are Preconditions2, so
         * the first Preconditions2 a caller passes becomes specialtyModule.
         */
        public ViewModelCImpl(AppComponent appComponent,
                              ActivityRetainedCImpl activityRetainedComponent,
                              Preconditions2 specialtyModule,
                              Preconditions2 retrofitModule,
                              FieldsModule fieldsModule,
                              EventLoop sipModule,
                              EventLoop referModule) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;

            this.retrofitModule = retrofitModule;
            this.sipModule = sipModule;
            this.fieldsModule = fieldsModule;
            this.referModule = referModule;

            this.specialtyModule = specialtyModule;
            // Index values 0 to 12 must match the case numbers in ViewModelProvider.get; for
            // example index 7 makes patientQueueProvider build a PatientQueueViewModel.
            this.authVerificationProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 0);
            this.dpReviewProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 1);
            this.consultationsProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 2);
            this.doctorHomeProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 3);
            this.doctorProfileProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 4);
            this.earningDetailsProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 5);
            this.earningsProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 6);
            this.patientQueueProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 7);
            this.qualificationProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 8);
            this.referPatientProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 9);
            this.specialistByDepartmentProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 10);
            this.testAndPackagesProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 11);
            this.veterinaryTypeSelectionProvider = new ViewModelProvider<>(appComponent, activityRetainedComponent, this, 12);
        }

        /**
         * The keys are fully qualified class names. They must match the key set built in
         * ActivityCImpl.getHiltInternalFactoryFactory character for character, or a view model cannot be
         * resolved. The providers are not wrapped, so each get() creates a new view model.
         */
        @Override
        public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Expected size 13 equals the number of put calls below; adding a view model means a
            // new provider field with the next index, a new switch case, a new put here and the
            // same name in the activity's key set.
            MapBuilder<String, Provider<ViewModel>> build = MapBuilder.newMapBuilder(13);
            build.put("net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel", authVerificationProvider);
            build.put("net.lorvabex.professionals.ext.viewmodel.DPReviewViewModel", dpReviewProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel", consultationsProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel", doctorHomeProvider);
            build.put("net.lorvabex.professionals.ext.viewmodel.DoctorProfileViewModel", doctorProfileProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel", earningDetailsProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel", earningsProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel", patientQueueProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationViewModel", qualificationProvider);
            build.put("net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel", referPatientProvider);
            build.put("net.lorvabex.professionals.eprescription.viewmodel.SpecialistByDepartmentViewModel", specialistByDepartmentProvider);
            build.put("net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel", testAndPackagesProvider);
            build.put("net.lorvabex.professionals.ui.fragments.doctor_registration.VeterinaryTypeSelectionViewModel", veterinaryTypeSelectionProvider);
            // MapBuilder.build gives an unmodifiable map (an empty one if every entry were removed),
            // so callers cannot change it.
            return build.build();
        }

        /**
         * One class serves all thirteen view models: the index chosen at construction selects the
         * constructor, and every get builds a new view model together with its dependencies.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
            public final AppComponent appComponent;
            public final ViewModelCImpl viewModelComponent;
            /**
             * Same objects as viewModelComponent.appComponent and
             * viewModelComponent.activityRetainedComponent, since ViewModelCImpl passes its own
             * parents in; the cases reach them either way.
             */
            public final ActivityRetainedCImpl activityRetainedComponent;

            /**
             * Fixed per provider; a value outside 0 to 12 reaches the default branch.
             */
            public final int index;

            public ViewModelProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent, ViewModelCImpl viewModelComponent, int index) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.index = index;
            }

            // The index picks which view model this provider builds
            @Override
            public final T get() {
                // Example: the provider made with index 11 runs case 11, which builds a fresh
                // InvestigationUseCase through buildRepositories and wraps it in a
                // TestAndPackagesViewModel.
                switch (index) {
                    case 0:
                        // Needs only the Application.
                        return (T) new AuthVerificationViewModel(ApplicationFactory.provideApplication(appComponent.appModule));
                    case 1: {
                        // The review API proxy is made over a new Retrofit chain and wrapped in a
                        // ServiceHolder before the view model receives it.
                        Object reviewService = viewModelComponent.activityRetainedComponent.retrofit().create(DoctorReviewApi.class);
                        Preconditions2.checkNotNull(reviewService, "retrofit.create(DoctorReviewApi::class.java)");
                        DoctorReviewApi doctorReviewApi = (DoctorReviewApi) reviewService;
                        ServiceHolder doctorReviewServiceHolder = new ServiceHolder(doctorReviewApi);
                        return (T) new DPReviewViewModel(doctorReviewServiceHolder);
                    }
                    case 2: {
                        // Two dispatchers again: the second goes to the repository implementation,
                        // the first to the use case that wraps that repository.
                        Application application = ApplicationFactory.provideApplication(appComponent.appModule);
                        CoroutineDispatcher dispatcher = DispatcherFactory.provideDispatcher();
                        CoroutineDispatcher repositoryDispatcher = DispatcherFactory.provideDispatcher();
                        Retrofit retrofit = viewModelComponent.activityRetainedComponent.retrofit();
                        AppModule module = AppModule.INSTANCE;
                        ApiInterface apiInterface = module.provideApiInterface(retrofit);
                        Objects.requireNonNull(apiInterface, "Cannot return null from a non-@Nullable @Provides method");
                        // AppModule takes the concrete repository and returns the
                        // DoctorConsultationsRepository the use case needs; a null result stops
                        // with NullPointerException.
                        DoctorConsultationsRepository consultationsRepository = module.provideDoctorConsultationsRepository(
                                new DoctorConsultationsRepositoryImpl(repositoryDispatcher, apiInterface)
                        );
                        Objects.requireNonNull(consultationsRepository, "Cannot return null from a non-@Nullable @Provides method");
                        DoctorConsultationsUseCase consultationsUseCase = new DoctorConsultationsUseCase(
                                dispatcher, consultationsRepository
                        );
                        return (T) new DoctorConsultationsViewModel(
                                application, consultationsUseCase
                        );
                    }
                    case 3: {
                        Application application = ApplicationFactory.provideApplication(appComponent.appModule);
                        // Reuses bannersRepository, so this view model gets its own banner use
                        // case and its own Retrofit chain.
                        RepositoryUseCase bannersUseCase = ViewModelCImpl.bannersRepository(viewModelComponent);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.appModule);
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        // The Context is checked non-null before it is wrapped in a ContextHolder.
                        return (T) new DoctorHomeViewModel(
                                application,
                                bannersUseCase,
                                new ContextHolder(context)
                        );
                    }
                    case 4: {
                        // The profile API proxy and two separate NetworkRequestHelper instances,
                        // each over the Application, go into one ViewModelHolder.
                        Object profileService = viewModelComponent.activityRetainedComponent.retrofit().create(DoctorProfileApi.class);
                        Preconditions2.checkNotNull(profileService, "retrofit.create(DoctorProfileApi::class.java)");
                        DoctorProfileApi doctorProfileApi = (DoctorProfileApi) profileService;
                        ViewModelHolder doctorProfileLoader = new ViewModelHolder(
                                doctorProfileApi,
                                new NetworkRequestHelper(ApplicationFactory.provideApplication(viewModelComponent.appComponent.appModule)),
                                new NetworkRequestHelper(ApplicationFactory.provideApplication(viewModelComponent.appComponent.appModule))
                        );
                        return (T) new DoctorProfileViewModel(doctorProfileLoader);
                    }
                    case 5:
                        // Like case 0, built from the Application alone.
                        return (T) new EarningDetailsViewModel(ApplicationFactory.provideApplication(appComponent.appModule));
                    case 6: {
                        // Reads the provider's own activityRetainedComponent rather than the one
                        // reached through viewModelComponent; both are the same object, so the
                        // result does not change.
                        Object earningsService = activityRetainedComponent.retrofit().create(DoctorEarningsApi.class);
                        Preconditions2.checkNotNull(earningsService, "retrofit.create(DoctorEarningsApi::class.java)");
                        DoctorEarningsApi doctorEarningsApi = (DoctorEarningsApi) earningsService;
                        // The repository receives both the earnings API proxy and the Application.
                        EarningsRepository earningsRepo = new EarningsRepository(doctorEarningsApi, ApplicationFactory.provideApplication(activityRetainedComponent.appComponent.appModule));
                        return (T) new EarningsViewModel(earningsRepo);
                    }
                    case 7: {
                        // Builds a SipConnectionRepository over the audio connection API first,
                        // then the same banner use case and Context as case 3, so one get here
                        // makes two Retrofit chains.
                        Object sipService = viewModelComponent.activityRetainedComponent.retrofit().create(AudioConnectionApi.class);
                        Preconditions2.checkNotNull(sipService, "retrofit.create(SipConnectionApi::class.java)");
                        AudioConnectionApi sipConnectionApi = (AudioConnectionApi) sipService;
                        SipConnectionRepository repository = new SipConnectionRepository(
                                sipConnectionApi,
                                new NetworkRequestHelper(ApplicationFactory.provideApplication(viewModelComponent.appComponent.appModule))
                        );

                        Application application = ApplicationFactory.provideApplication(appComponent.appModule);
                        RepositoryUseCase bannersUseCase = ViewModelCImpl.bannersRepository(viewModelComponent);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.appModule);
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new PatientQueueViewModel(
                                repository,
                                application,
                                bannersUseCase,
                                new ContextHolder(context)
                        );
                    }
                    case 8: {
                        // Builds the ApiFields proxy, then passes it with one NetworkRequestHelper
                        // and the Application itself.
                        Object fieldsService = viewModelComponent.activityRetainedComponent.retrofit().create(ApiFields.class);
                        Preconditions2.checkNotNull(fieldsService, "retrofit.create(ApiFields::class.java)");
                        ApiFields api = (ApiFields) fieldsService;
                        return (T) new QualificationViewModel(api,
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                ),
                                ApplicationFactory.provideApplication(appComponent.appModule)
                        );
                    }
                    case 9:
                        // No API proxy here; the view model gets the Application and one
                        // NetworkRequestHelper.
                        return (T) new ReferPatientViewModel(
                                ApplicationFactory.provideApplication(appComponent.appModule),
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                )
                        );
                    case 10:
                        // specialtyApi supplies the proxy and runs its module null check before
                        // the helper is built.
                        return (T) new SpecialistByDepartmentViewModel(
                                ViewModelCImpl.specialtyApi(viewModelComponent),
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                )
                        );
                    case 11: {
                        // Calls the retained component's static builder, so each get makes a whole
                        // new investigation graph with three Retrofit chains.
                        InvestigationUseCase useCase = ActivityRetainedCImpl.buildRepositories(activityRetainedComponent);
                        return (T) new TestAndPackagesViewModel(useCase);
                    }
                    case 12:
                        // Gets the specialty API proxy plus four separate NetworkRequestHelper
                        // instances, each built over the Application.
                        return (T) new VeterinaryTypeSelectionViewModel(
                                ViewModelCImpl.specialtyApi(viewModelComponent),
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                ),
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                ),
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                ),
                                new NetworkRequestHelper<>(
                                        ApplicationFactory.provideApplication(
                                                viewModelComponent.appComponent.appModule
                                        )
                                )
                        );
                    default:
                        // An index outside 0 to 12, such as 13, throws AssertionError carrying
                        // that number; this can only happen when a provider is made with an index
                        // that has no matching case.
                        throw new AssertionError(index);
                }
            }
        }
    }

    /**
     * Activity level: gives Hilt's default factories the set of view model names and a view model
     * component builder, and builds fragment components that share its parents.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {
        public final ActivityRetainedCImpl activityRetainedComponent;
        public final AppComponent appComponent;
        public final ActivityCImpl self = this;

        public ActivityCImpl(AppComponent appComponent,
                             ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Application application = ApplicationFactory.provideApplication(appComponent.appModule);
            // Initial capacity 13 equals the count of names added below, one per entry in the view
            // model map.
            ArrayList keys = new ArrayList<>(13);
            keys.add("net.lorvabex.professionals.ui.fragments.login.simple_login_verification.AuthVerificationViewModel");
            keys.add("net.lorvabex.professionals.ext.viewmodel.DPReviewViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations.DoctorConsultationsViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel");
            keys.add("net.lorvabex.professionals.ext.viewmodel.DoctorProfileViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor.patient_queue.PatientQueueViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor_registration.QualificationViewModel");
            keys.add("net.lorvabex.professionals.eprescription.viewmodel.ReferPatientViewModel");
            keys.add("net.lorvabex.professionals.eprescription.viewmodel.SpecialistByDepartmentViewModel");
            keys.add("net.lorvabex.professionals.eprescription.fragments.test_and_packages.TestAndPackagesViewModel");
            keys.add("net.lorvabex.professionals.ui.fragments.doctor_registration.VeterinaryTypeSelectionViewModel");
            // Chooses the smallest fitting set: an empty list gives emptySet, one name gives a
            // singleton, anything larger an unmodifiable HashSet. With the thirteen names added
            // above, the last branch is always taken, and a name added twice would collapse into
            // one entry.
            Set viewModelKeys = keys.isEmpty() ? Collections.emptySet()
                    : keys.size() == 1 ? Collections.singleton(keys.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(keys));
            // Hilt uses the key set to tell which view model classes this graph can build and the
            // builder to make the component that provides them; a new key set, builder and factory
            // are made on every call.
            ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedComponent);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelCBuilder);
        }

        @Override
        public final void onRefresh() {

        }

        @Override
        public final void onReload() {

        }

        @Override
        public final FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes self and both parents so that each fragment component reaches the activity's
            // factory and the retained network chain.
            return new FragmentCBuilder(appComponent, activityRetainedComponent, self);
        }

        @Override
        public final void onDone() {

        }
    }

    /**
     * Fragment level: hands view model factory lookups to its activity component and fills the two
     * fragment fields its inject methods set, both from the retained component.
     */
    public static final class FragmentCImpl extends FragmentComponentBase {
        public final ActivityRetainedCImpl activityRetainedComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCImpl(ActivityRetainedCImpl activityRetainedComponent,
                             ActivityCImpl activityComponent) {
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments get the same key set and builder arrangement as their activity, built
            // fresh on each call.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public final void inject(InterceptorFragment fragment) {
            // Writes the fragment's field directly with a newly built interceptor, so each
            // injection gets its own instance.
            fragment.serviceInterceptor = activityRetainedComponent.serviceInterceptor();
        }

        @Override
        public final void onInvestigationSelected(NewEPrescriptionInvestigation fragment) {
            // Each injection builds a whole new investigation graph for the fragment; none is
            // shared with TestAndPackagesViewModel or with other fragments.
            fragment.investigationUseCase = ActivityRetainedCImpl.buildRepositories(activityRetainedComponent);
        }

        @Override
        public final void onFinished() {

        }

        @Override
        public final void injectScreenFragment() {

        }

        @Override
        public final void injectDoctorHomeFragment() {

        }

        @Override
        public final void injectReferPatientFragment() {

        }

        @Override
        public final void injectDoctorConsultationFragment() {

        }

        @Override
        public final void inject(app.otp.SimpleLoginVerificationFragment fragment) {

        }

        @Override
        public final void injectEarningsFragment() {

        }

        @Override
        public final void load() {

        }

        @Override
        public final void attach() {

        }

        @Override
        public final void bind() {

        }

        @Override
        public final void inject() {

        }

        @Override
        public final void onDone() {

        }

        @Override
        public final void setUp() {

        }

        @Override
        public final void onReady() {

        }

        @Override
        public final void prepare() {

        }

        @Override
        public final void onStarted() {

        }

        @Override
        public final void onResumed() {

        }

        @Override
        public final void onPaused() {

        }

        @Override
        public final void reload() {

        }

        @Override
        public final void configure() {

        }

        @Override
        public final void refresh() {

        }
    }

    /**
     * Collects the two inputs Hilt requires for a view model component, then builds a
     * ViewModelCImpl with new module instances.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        /**
         * Holds the SavedStateHandle despite its name; it is set only through savedStateHandle.
         */
        public SavedStateHandle lifecycle;
        public ViewModelLifecycle viewModelLifecycle;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so the
            // field is either unset or non-null.
            this.lifecycle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public final ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // Same rule as savedStateHandle: a null argument throws at once and leaves the field
            // unchanged.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public final ViewModelComponent build() {
            // Both inputs must be set before build, or checkBuilderRequirement throws
            // IllegalStateException naming the missing class; the handle is checked first, so it
            // is the one reported when both are missing.
            Preconditions.checkBuilderRequirement(lifecycle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // The first new Preconditions2 lands in specialtyModule and the second in
            // retrofitModule, following the constructor's parameter order.
            return new ViewModelCImpl(appComponent, activityRetainedComponent, new Preconditions2(), new Preconditions2(),
                    // The SIP and refer modules hold nothing and nothing reads them; their type is
                    // the abstract EventLoop copy (R8's merged name), of which none can be made.
                    new FieldsModule(), null, null);
        }
    }

    /**
     * Needs the fragment before build, and carries the three parent components the fragment
     * component reaches.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;
        public final ActivityCImpl activityComponent;

        public FragmentCBuilder(AppComponent appComponent,
                                ActivityRetainedCImpl activityRetainedComponent,
                                ActivityCImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment is rejected here with NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public final FragmentComponent build() {
            // Building without first calling fragment throws IllegalStateException.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(activityRetainedComponent, activityComponent);
        }
    }

    /**
     * Needs the activity before build; the resulting activity component shares this builder's root
     * and retained components.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedComponent;

        public ActivityCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public final ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public final ActivityComponent build() {
            // Building without first calling activity throws IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponent, activityRetainedComponent);
        }
    }
}
