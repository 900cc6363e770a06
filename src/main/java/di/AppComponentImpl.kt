package di

import app.injection.wrapper.SurveyActionController
import app.renlera.sdk.repository.database.RenleraDatabase
import app.injection.wrapper.SessionWrapperFactory as SurveyActionControllerFactory
import android.content.Context
import api.RespondentGroupApiFactory as AttributeApiFactory
import api.AppConfigApiFactory as CustomScreenApiFactory
import api.RespondentIdentityApiFactory as IdentityApiFactory
import api.ChannelApiFactory as InitApiFactory
import api.StorageCoordinatorFactory as MediaCacheFactory
import api.VisitorPropertyApiFactory as PropertyApiFactory
import api.ResponseSessionApiFactory
import api.VersionConfigApiFactory as SurveyApiFactory
import api.TargetingCheckApiFactory as TargetingApiFactory
import api.TrackingEventApiFactory as TrackingApiFactory
import di2.AppModule
import di2.ClockFactory as DeviceInfoFactory
import di2.ScheduledExecutorFactory as LifecycleFactory
import di2.SingletonFactory as TrackerFactory
import app.survey.callbacks.SurveyController as SurveyCache
import app.injection.basic.CommandQueue as Config
import app.injection.basic.BasicFactory as ConfigFactory
import app.injection.aggregate.CommandProcessor as SdkManager
import app.injection.aggregate.AggregateFactory as SdkManagerFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import repository.MapperFactory as AttributeRepositoryImplFactory
import repository.PreferencesFactory as AuthRepositoryImplFactory
import repository.ServiceFactory as CustomScreenRepositoryImplFactory
import repository.UseCaseFactory as IdentityRepositoryImplFactory
import repository.SourceFactory as InitRepositoryImplFactory
import repository.LiveMessageFactory as LiveResponseHandlerImplFactory
import repository.ViewModelFactory as PropertyRepositoryImplFactory
import repository.ClientFactory as ResponseSessionRepositoryImplFactory
import repository.StorageFactory as SessionRepositoryImplFactory
import repository.RetrofitServiceFactory as SurveyRepositoryImplFactory
import repository.ApiServiceFactory as TargetingRepositoryImplFactory
import repository.MapAdapterFactory as TrackingEventRepositoryImplFactory
import factory.GroupManagerFactory as AttributeTrackerFactory
import factory.TrackingManagerFactory as EventSenderFactory
import factory.LoggerConfigFactory as EventTrackerFactory
import factory.SessionManagerFactory as ScreenTrackerFactory
import client.SessionFactory as HeaderProviderFactory
import di.factory.SessionFactory as IdentityManagerFactory
import javax.inject.Provider
import di.MoshiProvider as MoshiFactory
import di.MoshiConverterFactoryProvider as ConverterFactoryProvider
import di.SharedPreferencesProvider as PreferencesFactory
import di.HttpClientFactory as LiveConfigFactory
import di.DebugConfigProvider as DispatcherFactory
import di.WebSocketUrlFactory as LiveScopeFactory
import di.LiveResponseMessageAdapterProvider as LiveMessageAdapterFactory
import di.SendLiveAdapterProvider as LiveEventAdapterFactory
import di.CacheFactory as SurveyCacheFactory
import di.ServiceFactory as CoroutineScopeFactory
import di.AppConfigServiceProvider as CustomScreenServiceFactory
import di.AppConfigRepositoryProvider as CustomScreenRepositoryFactory
import di.VisitorPropertyRepositoryProvider as PropertyRepositoryFactory
import di.VersionConfigServiceProvider as SurveyServiceFactory
import di.VersionConfigRepositoryProvider as SurveyRepositoryFactory
import di.SessionRepositoryProvider as ResponseSessionRepositoryFactory
import di.TargetingCheckServiceProvider as TargetingServiceFactory
import di.RepositoryProvider as TargetingRepositoryFactory
import di.TrackingEventServiceProvider as TrackingServiceFactory
import di.HashMapAdapterProvider as EventAdapterFactory
import di.MapAdapterProvider as EventListAdapterFactory
import di.TrackingEventRepositoryProvider as TrackingEventRepositoryFactory
import app.executor.BackgroundTaskRunner as AppLifecycleObserver
import app.executor.BackgroundTaskRunnerFactory as AppLifecycleObserverFactory
import live.LiveClientFactory
import app.tracking.TrackingListener
import logging.RenleraLog as Logger
import network.NetworkFactory as HttpClientFactory
import app.injection.session.SessionStoreFactory as SurveyPresenterFactory
import rating.AppRatingPrompt
import survey.state.DataStoreRepository as AuthRepository
import survey.state.CacheRepository
import retrofit2.Retrofit
import app.survey.overlay.ServiceFactory as SurveyFlowFactory
import app.survey.overlay.LifecycleCallback as SurveyRouter
import app.survey.overlay.ManagerFactory as SurveyRouterFactory
import rules.AppVersionRuleFactory
import rules.DeviceRuleFactory
import rules.LanguageRuleFactory
import rules.ScreenRuleFactory
import rules.SessionRuleFactory
import core.ManagerFactory as StartupManagerFactory
import app.injection.survey.SurveyDependencies
import app.injection.survey.SessionFactory as SurveyDependenciesFactory
import app.injection.survey.SurveyInteractor as SurveyDispatcher
import app.injection.survey.SurveyFactory as SurveyDispatcherFactory
import app.injection.survey.ResponseFactory as SurveyStarterFactory
import targeting.TargetingEngineFactory
import targeting.TargetingEvaluatorFactory
import targeting.TargetingSyncFactory
import session.UserSession as Tracker
import app.renlera.card.SurveyCardView
import card.SurveyView as SurveyPopupView

/**
 * Builds the whole object graph eagerly in init; fields wrapped in DoubleCheck hold one instance
 * for the component's lifetime, the rest create a new object on each get().
 */
class AppComponentImpl(
  val module: SdkModule,
  moshiModule: MoshiModule,
  appModule: AppModule,
  apiModule: ApiModule,
) : AppComponent {
  /**
   * Every lateinit field is assigned in initialize(), which init calls before any inject() can
   * run, so reading them later never throws.
   */
  lateinit var configProvider: Provider<Config>

  lateinit var repositoryProvider: Provider<CacheRepository>

  lateinit var trackerProvider: Provider<Tracker>

  lateinit var moshiFactory: MoshiFactory

  lateinit var converterFactoryProvider: ConverterFactoryProvider

  lateinit var contextFactory: ContextFactory

  lateinit var preferencesFactory: PreferencesFactory

  lateinit var deviceInfoFactory: DeviceInfoFactory

  lateinit var authRepositoryImplFactory: AuthRepositoryImplFactory

  lateinit var authRepositoryProvider: Provider<AuthRepository>

  lateinit var lifecycleFactory: LifecycleFactory

  // Receives its delegate at the end of initialize(); breaks the dependency cycle.
  lateinit var managerDelegate: DelegateFactory<SdkManager>

  lateinit var targetingEvaluatorFactory: TargetingEvaluatorFactory

  lateinit var eventTrackerFactory: EventTrackerFactory

  lateinit var lifecycleObserverProvider: Provider<AppLifecycleObserver>

  lateinit var liveConfigFactory: LiveConfigFactory

  lateinit var dispatcherFactory: DispatcherFactory

  lateinit var liveScopeFactory: LiveScopeFactory

  lateinit var liveMessageAdapterFactory: LiveMessageAdapterFactory

  lateinit var liveEventAdapterFactory: LiveEventAdapterFactory

  lateinit var liveSurveyRepositoryProvider: Provider<TrackingListener>

  lateinit var surveyCacheProvider: Provider<SurveyCache>

  lateinit var sessionRepositoryImplFactory: SessionRepositoryImplFactory

  lateinit var sessionRepositoryFactory: SessionRepositoryFactory

  // Receives its delegate once the survey flow is built; breaks the dependency cycle.
  lateinit var routerDelegate: DelegateFactory<SurveyRouter>

  lateinit var surveyPresenterFactory: SurveyPresenterFactory

  lateinit var surveyDependenciesFactory: SurveyDependenciesFactory

  lateinit var surveyActionControllerFactory: SurveyActionControllerFactory

  lateinit var surveyFlowFactory: SurveyFlowFactory

  lateinit var headerProviderFactory: HeaderProviderFactory

  lateinit var httpClientFactory: HttpClientFactory

  lateinit var retrofitProvider: Provider<Retrofit>

  lateinit var initServiceFactory: InitServiceFactory

  lateinit var initApiFactory: InitApiFactory

  lateinit var initRepositoryImplFactory: InitRepositoryImplFactory

  lateinit var initRepositoryFactory: InitRepositoryFactory

  lateinit var coroutineScopeFactory: CoroutineScopeFactory

  lateinit var customScreenServiceFactory: CustomScreenServiceFactory

  lateinit var customScreenApiFactory: CustomScreenApiFactory

  lateinit var databaseFactory: Provider<RenleraDatabase>

  lateinit var databaseDaoFactory: DatabaseDaoFactory

  lateinit var customScreenRepositoryImplFactory: CustomScreenRepositoryImplFactory

  lateinit var customScreenRepositoryFactory: CustomScreenRepositoryFactory

  lateinit var identityServiceFactory: IdentityServiceFactory

  lateinit var identityApiFactory: IdentityApiFactory

  lateinit var identityRepositoryImplFactory: IdentityRepositoryImplFactory

  lateinit var identityRepositoryFactory: IdentityRepositoryFactory

  lateinit var propertyServiceFactory: PropertyServiceFactory

  lateinit var propertyApiFactory: PropertyApiFactory

  lateinit var propertyRepositoryImplFactory: PropertyRepositoryImplFactory

  lateinit var propertyRepositoryFactory: PropertyRepositoryFactory

  lateinit var identityManagerFactory: IdentityManagerFactory

  lateinit var surveyServiceFactory: SurveyServiceFactory

  lateinit var surveyApiFactory: SurveyApiFactory

  lateinit var mediaCacheFactory: MediaCacheFactory

  lateinit var surveyRepositoryImplFactory: SurveyRepositoryImplFactory

  lateinit var surveyRepositoryFactory: SurveyRepositoryFactory

  lateinit var startupManagerFactory: StartupManagerFactory

  lateinit var responseServiceFactory: ResponseServiceFactory

  lateinit var responseSessionApiFactory: ResponseSessionApiFactory

  lateinit var responseSessionRepositoryImplFactory: ResponseSessionRepositoryImplFactory

  lateinit var responseSessionRepositoryFactory: ResponseSessionRepositoryFactory

  lateinit var surveyDispatcherProvider: Provider<SurveyDispatcher>

  lateinit var surveyStarterFactory: SurveyStarterFactory

  lateinit var deviceRuleFactory: DeviceRuleFactory

  lateinit var languageRuleFactory: LanguageRuleFactory

  lateinit var appVersionRuleFactory: AppVersionRuleFactory

  lateinit var sessionRuleFactory: SessionRuleFactory

  lateinit var screenRuleFactory: ScreenRuleFactory

  lateinit var targetingEngineFactory: TargetingEngineFactory

  lateinit var targetingServiceFactory: TargetingServiceFactory

  lateinit var targetingApiFactory: TargetingApiFactory

  lateinit var targetingRepositoryImplFactory: TargetingRepositoryImplFactory

  lateinit var targetingRepositoryFactory: TargetingRepositoryFactory

  lateinit var targetingSyncFactory: TargetingSyncFactory

  lateinit var trackingServiceFactory: TrackingServiceFactory

  lateinit var trackingApiFactory: TrackingApiFactory

  lateinit var databaseSecondDaoFactory: DatabaseSecondDaoFactory

  lateinit var eventAdapterFactory: EventAdapterFactory

  lateinit var eventListAdapterFactory: EventListAdapterFactory

  lateinit var trackingEventRepositoryImplFactory: TrackingEventRepositoryImplFactory

  lateinit var trackingEventRepositoryFactory: TrackingEventRepositoryFactory

  lateinit var eventSenderFactory: EventSenderFactory

  lateinit var screenTrackerFactory: ScreenTrackerFactory

  lateinit var attributeServiceFactory: AttributeServiceFactory

  lateinit var attributeApiFactory: AttributeApiFactory

  lateinit var attributeRepositoryImplFactory: AttributeRepositoryImplFactory

  lateinit var attributeRepositoryFactory: AttributeRepositoryFactory

  lateinit var attributeTrackerFactory: AttributeTrackerFactory

  /**
   * Must stay the last step of construction input handling: inject() and the create methods read
   * fields that only initialize() sets.
   */
  init {
    initialize(module, moshiModule, appModule, apiModule)
  }

  /**
   * Each injection builds a new action controller and prompt, while the survey cache is shared
   * through its DoubleCheck provider.
   */
  override fun inject(view: SurveyCardView): Unit {
    view.liveSurveyController = createSurveyActionController()
    view.display = surveyCacheProvider.get()
    view.appRating = createAppRatingPrompt()
  }

  internal fun inject(view: SurveyPopupView): Unit {
    view.liveSurveyController = createSurveyActionController()
    view.display = surveyCacheProvider.get()
    view.appRating = createAppRatingPrompt()
  }

  /**
   * Mirrors SurveyDependenciesFactory by hand; the live listener and repository are singletons,
   * the presenter factory still creates per use.
   */
  fun createSurveyActionController(): SurveyActionController =
      SurveyActionController(SurveyDependencies(liveSurveyRepositoryProvider.get(),
      repositoryProvider.get(),
      surveyPresenterFactory))

  fun createAppRatingPrompt(): AppRatingPrompt {
    // Throws if the holder's context is still null, so the SDK module must receive a context
    // before any view is injected.
    val context: Context = Preconditions.checkNotNullFromProvides(module.renlera.getContext()!!)
    // Debug logging is enabled only for the debug build type.
    return AppRatingPrompt(context,
        Preconditions.checkNotNullFromProvides(Logger("release" == "debug")))
  }

  /**
   * Order matters: each factory takes providers built on earlier lines, so moving a line above its
   * dependencies would pass an uninitialized lateinit and throw.
   */
  fun initialize(
    module: SdkModule,
    moshiModule: MoshiModule,
    appModule: AppModule,
    apiModule: ApiModule,
  ): Unit {
    configProvider = DoubleCheck.provider(ConfigFactory.Holder.INSTANCE)
    repositoryProvider = DoubleCheck.provider(DatabaseRepositoryProvider(module))
    trackerProvider = DoubleCheck.provider(TrackerFactory(appModule))
    moshiFactory = MoshiFactory(moshiModule)
    converterFactoryProvider = ConverterFactoryProvider(moshiModule, moshiFactory)
    contextFactory = ContextFactory(module)
    preferencesFactory = PreferencesFactory(module, contextFactory)
    deviceInfoFactory = DeviceInfoFactory(appModule)
    authRepositoryImplFactory = AuthRepositoryImplFactory(preferencesFactory, deviceInfoFactory, moshiFactory)
    authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory(module, authRepositoryImplFactory))
    lifecycleFactory = LifecycleFactory(appModule)
    // Created empty so the targeting evaluator, event tracker and survey starter can depend on the
    // manager before it exists; calling get() on them before the last line of this method throws.
    managerDelegate = DelegateFactory()
    targetingEvaluatorFactory = TargetingEvaluatorFactory(managerDelegate)
    eventTrackerFactory = EventTrackerFactory(managerDelegate)
    // Held in DoubleCheck so the router and any observer registration share one lifecycle
    // observer.
    lifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverFactory(lifecycleFactory,
        targetingEvaluatorFactory, eventTrackerFactory, trackerProvider))
    liveConfigFactory = LiveConfigFactory(module)
    dispatcherFactory = DispatcherFactory(module)
    liveScopeFactory = LiveScopeFactory(module)
    val liveClientProvider = DoubleCheck.provider(LiveClientFactory(liveConfigFactory, moshiFactory,
        dispatcherFactory, liveScopeFactory))
    liveMessageAdapterFactory = LiveMessageAdapterFactory(moshiModule, moshiFactory)
    liveEventAdapterFactory = LiveEventAdapterFactory(moshiModule, moshiFactory)
    val liveResponseHandlerProvider = DoubleCheck.provider(LiveResponseHandlerImplFactory(liveClientProvider,
        liveMessageAdapterFactory, liveEventAdapterFactory, repositoryProvider, deviceInfoFactory,
        authRepositoryProvider, dispatcherFactory))
    liveSurveyRepositoryProvider = DoubleCheck.provider(LiveSurveyRepositoryFactory(module, liveResponseHandlerProvider))
    surveyCacheProvider = DoubleCheck.provider(SurveyCacheFactory(module))
    sessionRepositoryImplFactory = SessionRepositoryImplFactory(contextFactory)
    sessionRepositoryFactory = SessionRepositoryFactory(module, sessionRepositoryImplFactory)
    // The presenter needs the router and the router, through the flow and action controller, needs
    // the presenter; the delegate closes that loop.
    routerDelegate = DelegateFactory()
    surveyPresenterFactory = SurveyPresenterFactory(contextFactory, surveyCacheProvider,
        sessionRepositoryFactory, routerDelegate)
    surveyDependenciesFactory = SurveyDependenciesFactory(liveSurveyRepositoryProvider, repositoryProvider,
        surveyPresenterFactory)
    surveyActionControllerFactory = SurveyActionControllerFactory(surveyDependenciesFactory)
    surveyFlowFactory = SurveyFlowFactory(surveyActionControllerFactory, repositoryProvider)
    // Set right after the survey flow exists and before the header provider, which is the first
    // factory here to read the router outside the cycle.
    DelegateFactory.setDelegate(routerDelegate, DoubleCheck.provider(SurveyRouterFactory(repositoryProvider,
        lifecycleObserverProvider, trackerProvider, surveyFlowFactory, targetingEvaluatorFactory)))
    headerProviderFactory = HeaderProviderFactory(routerDelegate, repositoryProvider, authRepositoryProvider,
        deviceInfoFactory)
    httpClientFactory = HttpClientFactory(headerProviderFactory, dispatcherFactory)
    // Single Retrofit instance; every service factory below calls create on it, so headers and the
    // HTTP client are configured once.
    retrofitProvider = DoubleCheck.provider(RetrofitProvider(module, converterFactoryProvider,
        authRepositoryProvider, httpClientFactory))
    initServiceFactory = InitServiceFactory(module, retrofitProvider)
    initApiFactory = InitApiFactory(initServiceFactory, dispatcherFactory)
    initRepositoryImplFactory = InitRepositoryImplFactory(initApiFactory)
    initRepositoryFactory = InitRepositoryFactory(module, initRepositoryImplFactory)
    coroutineScopeFactory = CoroutineScopeFactory(module)
    customScreenServiceFactory = CustomScreenServiceFactory(module, retrofitProvider)
    customScreenApiFactory = CustomScreenApiFactory(customScreenServiceFactory, dispatcherFactory)
    // Both DAO factories share this one scoped database, so every DAO works on the same instance.
    databaseFactory = DoubleCheck.provider(DatabaseFactory(apiModule, contextFactory))
    databaseDaoFactory = DatabaseDaoFactory(apiModule, databaseFactory)
    customScreenRepositoryImplFactory = CustomScreenRepositoryImplFactory(contextFactory, customScreenApiFactory,
        repositoryProvider, sessionRepositoryFactory, databaseDaoFactory)
    customScreenRepositoryFactory = CustomScreenRepositoryFactory(module, customScreenRepositoryImplFactory)
    identityServiceFactory = IdentityServiceFactory(module, retrofitProvider)
    identityApiFactory = IdentityApiFactory(identityServiceFactory, dispatcherFactory)
    identityRepositoryImplFactory = IdentityRepositoryImplFactory(identityApiFactory)
    identityRepositoryFactory = IdentityRepositoryFactory(module, identityRepositoryImplFactory)
    propertyServiceFactory = PropertyServiceFactory(module, retrofitProvider)
    propertyApiFactory = PropertyApiFactory(propertyServiceFactory, dispatcherFactory)
    propertyRepositoryImplFactory = PropertyRepositoryImplFactory(propertyApiFactory)
    propertyRepositoryFactory = PropertyRepositoryFactory(module, propertyRepositoryImplFactory)
    identityManagerFactory = IdentityManagerFactory(identityRepositoryFactory, repositoryProvider, trackerProvider,
        authRepositoryProvider, propertyRepositoryFactory, headerProviderFactory, dispatcherFactory)
    surveyServiceFactory = SurveyServiceFactory(module, retrofitProvider)
    surveyApiFactory = SurveyApiFactory(surveyServiceFactory, dispatcherFactory)
    mediaCacheFactory = MediaCacheFactory(repositoryProvider, authRepositoryProvider)
    surveyRepositoryImplFactory = SurveyRepositoryImplFactory(surveyApiFactory, mediaCacheFactory, retrofitProvider,
        sessionRepositoryFactory)
    surveyRepositoryFactory = SurveyRepositoryFactory(module, surveyRepositoryImplFactory)
    startupManagerFactory = StartupManagerFactory(repositoryProvider, trackerProvider, initRepositoryFactory,
        coroutineScopeFactory, customScreenRepositoryFactory, authRepositoryProvider, identityManagerFactory,
        surveyRepositoryFactory, headerProviderFactory)
    responseServiceFactory = ResponseServiceFactory(module, retrofitProvider)
    responseSessionApiFactory = ResponseSessionApiFactory(responseServiceFactory, dispatcherFactory)
    responseSessionRepositoryImplFactory = ResponseSessionRepositoryImplFactory(responseSessionApiFactory,
        repositoryProvider, coroutineScopeFactory, moshiFactory, sessionRepositoryFactory, authRepositoryProvider,
        trackerProvider)
    responseSessionRepositoryFactory = ResponseSessionRepositoryFactory(module, responseSessionRepositoryImplFactory)
    // One dispatcher for the component, since several survey sessions must not run separate
    // dispatchers.
    surveyDispatcherProvider = DoubleCheck.provider(SurveyDispatcherFactory(responseSessionRepositoryFactory,
        liveSurveyRepositoryProvider, repositoryProvider, surveyPresenterFactory, authRepositoryProvider,
        dispatcherFactory))
    surveyStarterFactory = SurveyStarterFactory(managerDelegate)
    deviceRuleFactory = DeviceRuleFactory(deviceInfoFactory)
    languageRuleFactory = LanguageRuleFactory(deviceInfoFactory)
    appVersionRuleFactory = AppVersionRuleFactory(sessionRepositoryFactory)
    sessionRuleFactory = SessionRuleFactory(sessionRepositoryFactory)
    screenRuleFactory = ScreenRuleFactory(deviceInfoFactory)
    targetingEngineFactory = TargetingEngineFactory(trackerProvider, repositoryProvider, surveyStarterFactory,
        deviceRuleFactory, languageRuleFactory, appVersionRuleFactory, sessionRuleFactory, screenRuleFactory,
        authRepositoryProvider, dispatcherFactory)
    targetingServiceFactory = TargetingServiceFactory(module, retrofitProvider)
    targetingApiFactory = TargetingApiFactory(targetingServiceFactory, dispatcherFactory)
    targetingRepositoryImplFactory = TargetingRepositoryImplFactory(targetingApiFactory)
    targetingRepositoryFactory = TargetingRepositoryFactory(module, targetingRepositoryImplFactory)
    targetingSyncFactory = TargetingSyncFactory(repositoryProvider, trackerProvider, initRepositoryFactory,
        authRepositoryProvider, targetingRepositoryFactory, coroutineScopeFactory)
    trackingServiceFactory = TrackingServiceFactory(module, retrofitProvider)
    trackingApiFactory = TrackingApiFactory(trackingServiceFactory, dispatcherFactory)
    databaseSecondDaoFactory = DatabaseSecondDaoFactory(apiModule, databaseFactory)
    eventAdapterFactory = EventAdapterFactory(moshiModule, moshiFactory)
    eventListAdapterFactory = EventListAdapterFactory(moshiModule, moshiFactory)
    trackingEventRepositoryImplFactory = TrackingEventRepositoryImplFactory(trackingApiFactory,
        databaseSecondDaoFactory, databaseDaoFactory, eventAdapterFactory, eventListAdapterFactory)
    trackingEventRepositoryFactory = TrackingEventRepositoryFactory(module, trackingEventRepositoryImplFactory)
    eventSenderFactory = EventSenderFactory(trackingEventRepositoryFactory, authRepositoryProvider,
        dispatcherFactory, repositoryProvider)
    screenTrackerFactory = ScreenTrackerFactory(repositoryProvider, authRepositoryProvider,
        trackingEventRepositoryFactory, customScreenRepositoryFactory)
    attributeServiceFactory = AttributeServiceFactory(module, retrofitProvider)
    attributeApiFactory = AttributeApiFactory(attributeServiceFactory, dispatcherFactory)
    attributeRepositoryImplFactory = AttributeRepositoryImplFactory(attributeApiFactory)
    attributeRepositoryFactory = AttributeRepositoryFactory(module, attributeRepositoryImplFactory)
    attributeTrackerFactory = AttributeTrackerFactory(attributeRepositoryFactory, repositoryProvider,
        authRepositoryProvider, dispatcherFactory)
    // Must stay last: the manager needs nearly every factory built above, and anything holding
    // managerDelegate fails on get() until this line runs.
    DelegateFactory.setDelegate(managerDelegate, DoubleCheck.provider(SdkManagerFactory(configProvider,
        startupManagerFactory, surveyDispatcherProvider, identityManagerFactory, targetingEngineFactory,
        targetingSyncFactory, eventSenderFactory, screenTrackerFactory, attributeTrackerFactory,
        coroutineScopeFactory, dispatcherFactory, repositoryProvider)))
  }
}
