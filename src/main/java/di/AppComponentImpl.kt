/*
 * Builds the component's whole object graph by hand and supplies the finished objects to the
 * survey card and popup views. The constructor runs initialize(), which assigns every lateinit
 * provider in a fixed order. A lateinit field read before it is assigned throws, so each line may
 * only pass fields assigned above it. Providers wrapped in DoubleCheck give one instance for the
 * component's life; the rest are handed on as bare factories with no caching added here. Two
 * DelegateFactory placeholders, for the lifecycle callback and the command processor, let objects
 * be wired to those before they exist, and are filled once their own dependencies are built.
 */
package di

import app.injection.wrapper.SurveyActionController
import app.renlera.sdk.repository.database.RenleraDatabase
import app.injection.wrapper.SessionWrapperFactory as SurveyActionControllerFactory
import android.content.Context
import api.RespondentGroupApiFactory
import api.AppConfigApiFactory
import api.RespondentIdentityApiFactory
import api.ChannelApiFactory
import api.StorageCoordinatorFactory
import api.VisitorPropertyApiFactory
import api.ResponseSessionApiFactory
import api.VersionConfigApiFactory
import api.TargetingCheckApiFactory
import api.TrackingEventApiFactory
import di2.AppModule
import di2.ClockFactory
import di2.ScheduledExecutorFactory
import di2.SingletonFactory
import app.survey.callbacks.SurveyController
import app.injection.basic.CommandQueue
import app.injection.basic.BasicFactory
import app.injection.aggregate.CommandProcessor
import app.injection.aggregate.AggregateFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import repository.MapperFactory as RespondentGroupMapperFactory
import repository.PreferencesFactory as PreferencesStoreFactory
import repository.ServiceFactory as AppConfigRepositoryImplFactory
import repository.UseCaseFactory as IdentityRepositoryImplFactory
import repository.SourceFactory as ChannelRepositoryImplFactory
import repository.LiveMessageFactory as LiveResponseHandlerImplFactory
import repository.ViewModelFactory as VisitorPropertyRepositoryImplFactory
import repository.ClientFactory as ResponseSessionRepositoryImplFactory
import repository.StorageFactory as LocalStorageFactory
import repository.RetrofitServiceFactory as VersionConfigRepositoryImplFactory
import repository.ApiServiceFactory as TargetingRepositoryImplFactory
import repository.MapAdapterFactory as TrackingEventRepositoryImplFactory
import factory.GroupManagerFactory as GroupAssignationInteractorFactory
import factory.TrackingManagerFactory as TrackingEventInteractorFactory
import factory.LoggerConfigFactory
import factory.SessionManagerFactory as EventFlushInteractorFactory
import client.SessionFactory as KillSwitchInteractorFactory
import di.factory.SessionFactory as IdentityInteractorFactory
import javax.inject.Provider
import di.ServiceFactory as LoggerFactory
import di.SessionRepositoryProvider as ResponseSessionRepositoryFactory
import di.RepositoryProvider as TargetingRepositoryFactory
import app.executor.BackgroundTaskRunner
import app.executor.BackgroundTaskRunnerFactory
import live.LiveClientFactory
import app.tracking.TrackingListener
import logging.RenleraLog
import network.NetworkFactory as QuotaExceededInterceptorFactory
import app.injection.session.SessionStoreFactory as SurveyPresenterFactory
import rating.AppRatingPrompt
import survey.state.DataStoreRepository
import survey.state.CacheRepository
import retrofit2.Retrofit
import app.survey.overlay.ServiceFactory as SurveyBannerViewFactory
import app.survey.overlay.LifecycleCallback
import app.survey.overlay.ManagerFactory as LifecycleCallbackFactory
import rules.AppVersionRuleFactory
import rules.DeviceRuleFactory
import rules.LanguageRuleFactory
import rules.ScreenRuleFactory
import rules.SessionRuleFactory
import core.ManagerFactory as ChannelInitializerFactory
import app.injection.survey.SurveyDependencies
import app.injection.survey.SessionFactory as SurveyDependenciesFactory
import app.injection.survey.SurveyInteractor
import app.injection.survey.SurveyFactory
import app.injection.survey.ResponseFactory as SurveyCommandDispatcherFactory
import targeting.TargetingEngineFactory
import targeting.TargetingEvaluatorFactory
import targeting.TargetingSyncFactory
import session.UserSession
import app.renlera.card.SurveyCardView
import card.SurveyView as SurveyPopupView

/**
 * Takes the four modules only to pass them on to the factories in initialize(). module is also
 * kept as a property because createAppRatingPrompt reads its context on every call.
 */
class AppComponentImpl(
  val module: SdkModule,
  moshiModule: MoshiModule,
  appModule: AppModule,
  apiModule: ApiModule,
) : AppComponent {
  /**
   * Scoped through DoubleCheck, so every get() returns the same queue that the command processor
   * receives at the end of initialize().
   */
  lateinit var commandQueueProvider: Provider<CommandQueue>

  /**
   * One shared cache repository that is passed to most factories below, from the live response
   * handler to the tracking and group interactors, so they all read and write the same instance.
   */
  lateinit var cacheRepositoryProvider: Provider<CacheRepository>

  /**
   * Scoped over SingletonFactory(appModule), so the background runner, identity interactor,
   * targeting engine and command processor all see one user session.
   */
  lateinit var userSessionProvider: Provider<UserSession>

  lateinit var moshiProvider: MoshiProvider

  lateinit var moshiConverterFactoryProvider: MoshiConverterFactoryProvider

  lateinit var contextFactory: ContextFactory

  lateinit var sharedPreferencesProvider: SharedPreferencesProvider

  lateinit var clockFactory: ClockFactory

  lateinit var preferencesStoreFactory: PreferencesStoreFactory

  /**
   * Scoped over the preferences store chain, so every holder of this provider shares one data
   * store repository.
   */
  lateinit var dataStoreRepositoryProvider: Provider<DataStoreRepository>

  lateinit var scheduledExecutorFactory: ScheduledExecutorFactory

  // Receives its delegate at the end of initialize(); breaks the dependency cycle.
  lateinit var commandProcessorDelegate: DelegateFactory<CommandProcessor>

  lateinit var targetingEvaluatorFactory: TargetingEvaluatorFactory

  lateinit var loggerConfigFactory: LoggerConfigFactory

  lateinit var backgroundTaskRunnerProvider: Provider<BackgroundTaskRunner>

  lateinit var httpClientFactory: HttpClientFactory

  lateinit var debugConfigProvider: DebugConfigProvider

  lateinit var webSocketUrlFactory: WebSocketUrlFactory

  lateinit var liveResponseMessageAdapterProvider: LiveResponseMessageAdapterProvider

  lateinit var sendLiveAdapterProvider: SendLiveAdapterProvider

  /**
   * Typed as TrackingListener but backed, through LiveSurveyRepositoryFactory, by the scoped live
   * response handler built in initialize().
   */
  lateinit var liveSurveyRepositoryProvider: Provider<TrackingListener>

  /**
   * Scoped so both inject overloads, the presenter factory and every other user get the same
   * SurveyController.
   */
  lateinit var surveyControllerProvider: Provider<SurveyController>

  lateinit var localStorageFactory: LocalStorageFactory

  lateinit var sessionRepositoryFactory: SessionRepositoryFactory

  // Receives its delegate once the survey flow is built; breaks the dependency cycle.
  lateinit var lifecycleCallbackDelegate: DelegateFactory<LifecycleCallback>

  lateinit var surveyPresenterFactory: SurveyPresenterFactory

  lateinit var surveyDependenciesFactory: SurveyDependenciesFactory

  lateinit var surveyActionControllerFactory: SurveyActionControllerFactory

  lateinit var surveyBannerViewFactory: SurveyBannerViewFactory

  lateinit var killSwitchInteractorFactory: KillSwitchInteractorFactory

  lateinit var quotaExceededInterceptorFactory: QuotaExceededInterceptorFactory

  /**
   * Scoped, so every service factory below calls create on this one Retrofit and shares its
   * converter and quota-exceeded interceptor.
   */
  lateinit var retrofitProvider: Provider<Retrofit>

  lateinit var initServiceFactory: InitServiceFactory

  lateinit var channelApiFactory: ChannelApiFactory

  lateinit var channelRepositoryImplFactory: ChannelRepositoryImplFactory

  lateinit var initRepositoryFactory: InitRepositoryFactory

  lateinit var loggerFactory: LoggerFactory

  lateinit var appConfigServiceProvider: AppConfigServiceProvider

  lateinit var appConfigApiFactory: AppConfigApiFactory

  /**
   * Holds the DoubleCheck-wrapped provider rather than the bare factory, so get() returns the same
   * database each time.
   */
  lateinit var databaseFactory: Provider<RenleraDatabase>

  lateinit var databaseDaoFactory: DatabaseDaoFactory

  lateinit var appConfigRepositoryImplFactory: AppConfigRepositoryImplFactory

  lateinit var appConfigRepositoryProvider: AppConfigRepositoryProvider

  lateinit var identityServiceFactory: IdentityServiceFactory

  lateinit var respondentIdentityApiFactory: RespondentIdentityApiFactory

  lateinit var identityRepositoryImplFactory: IdentityRepositoryImplFactory

  lateinit var identityRepositoryFactory: IdentityRepositoryFactory

  lateinit var propertyServiceFactory: PropertyServiceFactory

  lateinit var visitorPropertyApiFactory: VisitorPropertyApiFactory

  lateinit var visitorPropertyRepositoryImplFactory: VisitorPropertyRepositoryImplFactory

  lateinit var visitorPropertyRepositoryProvider: VisitorPropertyRepositoryProvider

  lateinit var identityInteractorFactory: IdentityInteractorFactory

  lateinit var versionConfigServiceProvider: VersionConfigServiceProvider

  lateinit var versionConfigApiFactory: VersionConfigApiFactory

  lateinit var storageCoordinatorFactory: StorageCoordinatorFactory

  lateinit var versionConfigRepositoryImplFactory: VersionConfigRepositoryImplFactory

  lateinit var versionConfigRepositoryProvider: VersionConfigRepositoryProvider

  lateinit var channelInitializerFactory: ChannelInitializerFactory

  lateinit var responseServiceFactory: ResponseServiceFactory

  lateinit var responseSessionApiFactory: ResponseSessionApiFactory

  lateinit var responseSessionRepositoryImplFactory: ResponseSessionRepositoryImplFactory

  lateinit var responseSessionRepositoryFactory: ResponseSessionRepositoryFactory

  lateinit var surveyInteractorProvider: Provider<SurveyInteractor>

  lateinit var surveyCommandDispatcherFactory: SurveyCommandDispatcherFactory

  lateinit var deviceRuleFactory: DeviceRuleFactory

  lateinit var languageRuleFactory: LanguageRuleFactory

  lateinit var appVersionRuleFactory: AppVersionRuleFactory

  lateinit var sessionRuleFactory: SessionRuleFactory

  lateinit var screenRuleFactory: ScreenRuleFactory

  lateinit var targetingEngineFactory: TargetingEngineFactory

  lateinit var targetingCheckServiceProvider: TargetingCheckServiceProvider

  lateinit var targetingCheckApiFactory: TargetingCheckApiFactory

  lateinit var targetingRepositoryImplFactory: TargetingRepositoryImplFactory

  lateinit var targetingRepositoryFactory: TargetingRepositoryFactory

  lateinit var targetingSyncFactory: TargetingSyncFactory

  lateinit var trackingEventServiceProvider: TrackingEventServiceProvider

  lateinit var trackingEventApiFactory: TrackingEventApiFactory

  lateinit var databaseSecondDaoFactory: DatabaseSecondDaoFactory

  lateinit var hashMapAdapterProvider: HashMapAdapterProvider

  lateinit var mapAdapterProvider: MapAdapterProvider

  lateinit var trackingEventRepositoryImplFactory: TrackingEventRepositoryImplFactory

  lateinit var trackingEventRepositoryProvider: TrackingEventRepositoryProvider

  lateinit var trackingEventInteractorFactory: TrackingEventInteractorFactory

  lateinit var eventFlushInteractorFactory: EventFlushInteractorFactory

  lateinit var attributeServiceFactory: AttributeServiceFactory

  lateinit var respondentGroupApiFactory: RespondentGroupApiFactory

  lateinit var respondentGroupMapperFactory: RespondentGroupMapperFactory

  lateinit var attributeRepositoryFactory: AttributeRepositoryFactory

  lateinit var groupAssignationInteractorFactory: GroupAssignationInteractorFactory

  /**
   * Runs during construction, so every lateinit field is set before inject or either create method
   * can be reached from outside. Calling initialize() again replaces each provider with a new one,
   * and instances cached so far stop being returned.
   */
  init {
    initialize(module, moshiModule, appModule, apiModule)
  }

  /**
   * Each injection builds a new action controller and prompt, while the survey controller is
   * shared through its DoubleCheck provider.
   */
  override fun inject(view: SurveyCardView): Unit {
    view.liveSurveyController = createSurveyActionController()
    view.display = surveyControllerProvider.get()
    view.appRating = createAppRatingPrompt()
  }

  /**
   * Makes the same three assignments as the SurveyCardView overload, but is internal rather than
   * part of AppComponent.
   */
  internal fun inject(view: SurveyPopupView): Unit {
    view.liveSurveyController = createSurveyActionController()
    view.display = surveyControllerProvider.get()
    view.appRating = createAppRatingPrompt()
  }

  /**
   * Builds SurveyDependencies directly from the two scoped providers and the presenter factory
   * itself. Both repositories are therefore the shared instances, while the presenter factory is
   * passed on uncalled.
   */
  fun createSurveyActionController(): SurveyActionController =
      SurveyActionController(SurveyDependencies(liveSurveyRepositoryProvider.get(),
      cacheRepositoryProvider.get(),
      surveyPresenterFactory))

  fun createAppRatingPrompt(): AppRatingPrompt {
    // The !! throws NullPointerException when the module's getContext() returns null, so injecting
    // a view before a context is available fails here.
    val context: Context = Preconditions.checkNotNullFromProvides(module.renlera.getContext()!!)
    // Debug logging is enabled only for the debug build type.
    return AppRatingPrompt(context,
        Preconditions.checkNotNullFromProvides(RenleraLog("release" == "debug")))
  }

  /**
   * The parameters shadow the module property; init passes in the same objects. The order of the
   * steps is simple providers, the live-survey chain, the survey presentation cycle, Retrofit with
   * one chain per API area, targeting and tracking, and last the command processor.
   */
  fun initialize(
    module: SdkModule,
    moshiModule: MoshiModule,
    appModule: AppModule,
    apiModule: ApiModule,
  ): Unit {
    // Holder.INSTANCE is a shared factory object, but the component still caches the queue it
    // yields after the first get().
    commandQueueProvider = DoubleCheck.provider(BasicFactory.Holder.INSTANCE)
    cacheRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryProvider(module))
    userSessionProvider = DoubleCheck.provider(SingletonFactory(appModule))
    // Not wrapped in DoubleCheck, so no caching is added here; the converter factory, the adapter
    // providers and the preferences store each ask this provider themselves.
    moshiProvider = MoshiProvider(moshiModule)
    moshiConverterFactoryProvider = MoshiConverterFactoryProvider(moshiModule, moshiProvider)
    contextFactory = ContextFactory(module)
    // Takes contextFactory from the line above; moving it higher would read an unassigned lateinit
    // and throw.
    sharedPreferencesProvider = SharedPreferencesProvider(module, contextFactory)
    clockFactory = ClockFactory(appModule)
    // Combines shared preferences, the clock and Moshi. The scoped data store repository on the
    // next line wraps it, so callers normally reach the store through that repository.
    preferencesStoreFactory = PreferencesStoreFactory(sharedPreferencesProvider, clockFactory, moshiProvider)
    dataStoreRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory(module, preferencesStoreFactory))
    scheduledExecutorFactory = ScheduledExecutorFactory(appModule)
    // Created empty so the targeting evaluator, logger config and survey command dispatcher can
    // depend on the command processor before it exists; calling get() on them before the last line
    // of this method throws.
    commandProcessorDelegate = DelegateFactory()
    // Receives the delegate, not a processor. This closes a cycle: the evaluator feeds the
    // background runner and the lifecycle callback, the callback feeds the kill switch interactor,
    // that feeds the channel initializer, and the channel initializer feeds the command processor.
    targetingEvaluatorFactory = TargetingEvaluatorFactory(commandProcessorDelegate)
    loggerConfigFactory = LoggerConfigFactory(commandProcessorDelegate)
    // Held in DoubleCheck so the lifecycle callback and any other user share one background
    // runner.
    backgroundTaskRunnerProvider = DoubleCheck.provider(BackgroundTaskRunnerFactory(scheduledExecutorFactory,
        targetingEvaluatorFactory, loggerConfigFactory, userSessionProvider))
    // These three read only the module, and each is passed around unscoped.
    httpClientFactory = HttpClientFactory(module)
    debugConfigProvider = DebugConfigProvider(module)
    webSocketUrlFactory = WebSocketUrlFactory(module)
    // Kept as a local because only the live response handler uses the live client. DoubleCheck
    // means the handler gets the same client on every get().
    val liveClientProvider = DoubleCheck.provider(LiveClientFactory(httpClientFactory, moshiProvider,
        debugConfigProvider, webSocketUrlFactory))
    liveResponseMessageAdapterProvider = LiveResponseMessageAdapterProvider(moshiModule, moshiProvider)
    sendLiveAdapterProvider = SendLiveAdapterProvider(moshiModule, moshiProvider)
    // A scoped handler built from the live client, the two message adapters, cache, clock, data
    // store and debug config. It is the object that LiveSurveyRepositoryFactory returns as a
    // TrackingListener.
    val liveResponseHandlerProvider = DoubleCheck.provider(LiveResponseHandlerImplFactory(liveClientProvider,
        liveResponseMessageAdapterProvider, sendLiveAdapterProvider, cacheRepositoryProvider, clockFactory,
        dataStoreRepositoryProvider, debugConfigProvider))
    // Both this listener and the handler under it are cached, so the listener stays the same
    // handler object for the component's life.
    liveSurveyRepositoryProvider = DoubleCheck.provider(LiveSurveyRepositoryFactory(module, liveResponseHandlerProvider))
    surveyControllerProvider = DoubleCheck.provider(CacheFactory(module))
    localStorageFactory = LocalStorageFactory(contextFactory)
    // Built from the module and local storage. The presenter, the app config, version config and
    // response session repositories, and the app version and session rules all take this one
    // factory.
    sessionRepositoryFactory = SessionRepositoryFactory(module, localStorageFactory)
    // The presenter needs the lifecycle callback and the callback, through the banner view and
    // action controller, needs the presenter; the delegate closes that loop.
    lifecycleCallbackDelegate = DelegateFactory()
    // Receives the still-empty lifecycle delegate. Anything that calls get() on it through this
    // factory before the setDelegate below throws.
    surveyPresenterFactory = SurveyPresenterFactory(contextFactory, surveyControllerProvider,
        sessionRepositoryFactory, lifecycleCallbackDelegate)
    surveyDependenciesFactory = SurveyDependenciesFactory(liveSurveyRepositoryProvider,
        cacheRepositoryProvider, surveyPresenterFactory)
    // Chains surveyDependenciesFactory into an action controller factory, which the banner view
    // factory then takes together with the cache.
    surveyActionControllerFactory = SurveyActionControllerFactory(surveyDependenciesFactory)
    surveyBannerViewFactory = SurveyBannerViewFactory(surveyActionControllerFactory, cacheRepositoryProvider)
    // Set right after the banner view exists and before the kill switch interactor, which is the
    // first factory here to read the lifecycle callback outside the cycle.
    DelegateFactory.setDelegate(lifecycleCallbackDelegate,
        DoubleCheck.provider(LifecycleCallbackFactory(cacheRepositoryProvider, backgroundTaskRunnerProvider,
        userSessionProvider, surveyBannerViewFactory, targetingEvaluatorFactory)))
    // Besides the callback, it reads the cache, data store and clock. The quota interceptor, the
    // identity interactor and the channel initializer all receive this same factory.
    killSwitchInteractorFactory = KillSwitchInteractorFactory(lifecycleCallbackDelegate,
        cacheRepositoryProvider, dataStoreRepositoryProvider, clockFactory)
    // Places the kill switch in the network path. Retrofit takes this interceptor factory, so
    // every service created from Retrofit depends, through it, on the lifecycle callback being set
    // already.
    quotaExceededInterceptorFactory = QuotaExceededInterceptorFactory(killSwitchInteractorFactory, debugConfigProvider)
    // Builds Retrofit from the module, the Moshi converter, the data store and the interceptor,
    // and caches the result so the many service factories below share it.
    retrofitProvider = DoubleCheck.provider(RetrofitProvider(module, moshiConverterFactoryProvider,
        dataStoreRepositoryProvider, quotaExceededInterceptorFactory))
    // Starts a pattern that repeats for each API area: a service from Retrofit, an API wrapper
    // with debug config, a repository implementation, then a module binding. Here
    // InitRepositoryFactory exposes the channel repository as a SurveyLookup.
    initServiceFactory = InitServiceFactory(module, retrofitProvider)
    channelApiFactory = ChannelApiFactory(initServiceFactory, debugConfigProvider)
    channelRepositoryImplFactory = ChannelRepositoryImplFactory(channelApiFactory)
    initRepositoryFactory = InitRepositoryFactory(module, channelRepositoryImplFactory)
    // Built only from the module. The channel initializer, response session repository, targeting
    // sync and command processor all take this same factory.
    loggerFactory = LoggerFactory(module)
    appConfigServiceProvider = AppConfigServiceProvider(module, retrofitProvider)
    appConfigApiFactory = AppConfigApiFactory(appConfigServiceProvider, debugConfigProvider)
    // Both DAO factories share this one scoped database, so every DAO works on the same instance.
    databaseFactory = DoubleCheck.provider(DatabaseFactory(apiModule, contextFactory))
    // Takes the scoped databaseFactory, so the custom screen DAO it yields comes from the shared
    // database.
    databaseDaoFactory = DatabaseDaoFactory(apiModule, databaseFactory)
    // App config is the only repository here that also takes the context, cache, session
    // repository and a DAO besides its API.
    appConfigRepositoryImplFactory = AppConfigRepositoryImplFactory(contextFactory, appConfigApiFactory,
        cacheRepositoryProvider, sessionRepositoryFactory, databaseDaoFactory)
    appConfigRepositoryProvider = AppConfigRepositoryProvider(module, appConfigRepositoryImplFactory)
    identityServiceFactory = IdentityServiceFactory(module, retrofitProvider)
    respondentIdentityApiFactory = RespondentIdentityApiFactory(identityServiceFactory, debugConfigProvider)
    identityRepositoryImplFactory = IdentityRepositoryImplFactory(respondentIdentityApiFactory)
    identityRepositoryFactory = IdentityRepositoryFactory(module, identityRepositoryImplFactory)
    propertyServiceFactory = PropertyServiceFactory(module, retrofitProvider)
    visitorPropertyApiFactory = VisitorPropertyApiFactory(propertyServiceFactory, debugConfigProvider)
    visitorPropertyRepositoryImplFactory = VisitorPropertyRepositoryImplFactory(visitorPropertyApiFactory)
    visitorPropertyRepositoryProvider = VisitorPropertyRepositoryProvider(module, visitorPropertyRepositoryImplFactory)
    // Needs both the identity and the visitor property chains plus the kill switch, so all three
    // must stay above this line.
    identityInteractorFactory = IdentityInteractorFactory(identityRepositoryFactory, cacheRepositoryProvider,
        userSessionProvider, dataStoreRepositoryProvider, visitorPropertyRepositoryProvider,
        killSwitchInteractorFactory, debugConfigProvider)
    versionConfigServiceProvider = VersionConfigServiceProvider(module, retrofitProvider)
    versionConfigApiFactory = VersionConfigApiFactory(versionConfigServiceProvider, debugConfigProvider)
    // Combines the cache and data store repositories; here only the version config repository
    // implementation takes it.
    storageCoordinatorFactory = StorageCoordinatorFactory(cacheRepositoryProvider, dataStoreRepositoryProvider)
    // Takes retrofitProvider directly as well as the API built from it, together with the storage
    // coordinator and session repository.
    versionConfigRepositoryImplFactory = VersionConfigRepositoryImplFactory(versionConfigApiFactory,
        storageCoordinatorFactory, retrofitProvider, sessionRepositoryFactory)
    versionConfigRepositoryProvider = VersionConfigRepositoryProvider(module, versionConfigRepositoryImplFactory)
    // Gathers the init, logger, app config, identity, version config and kill switch pieces, which
    // is why those chains all come before it.
    channelInitializerFactory = ChannelInitializerFactory(cacheRepositoryProvider, userSessionProvider,
        initRepositoryFactory, loggerFactory, appConfigRepositoryProvider, dataStoreRepositoryProvider,
        identityInteractorFactory, versionConfigRepositoryProvider, killSwitchInteractorFactory)
    responseServiceFactory = ResponseServiceFactory(module, retrofitProvider)
    responseSessionApiFactory = ResponseSessionApiFactory(responseServiceFactory, debugConfigProvider)
    // Needs the cache, logger, Moshi, session repository, data store and user session besides its
    // API, so all of them must already be assigned.
    responseSessionRepositoryImplFactory = ResponseSessionRepositoryImplFactory(responseSessionApiFactory,
        cacheRepositoryProvider, loggerFactory, moshiProvider, sessionRepositoryFactory,
        dataStoreRepositoryProvider, userSessionProvider)
    responseSessionRepositoryFactory = ResponseSessionRepositoryFactory(module, responseSessionRepositoryImplFactory)
    // One survey interactor for the component, since several survey sessions must not run separate
    // interactors.
    surveyInteractorProvider = DoubleCheck.provider(SurveyFactory(responseSessionRepositoryFactory,
        liveSurveyRepositoryProvider, cacheRepositoryProvider, surveyPresenterFactory,
        dataStoreRepositoryProvider, debugConfigProvider))
    // A cycle example: the command processor needs the targeting engine, the engine needs this
    // dispatcher, and the dispatcher needs the processor. Passing the delegate lets all three be
    // wired now and resolved after the last line.
    surveyCommandDispatcherFactory = SurveyCommandDispatcherFactory(commandProcessorDelegate)
    // Three rules take only the clock and two take only the session repository. All five feed the
    // targeting engine below.
    deviceRuleFactory = DeviceRuleFactory(clockFactory)
    languageRuleFactory = LanguageRuleFactory(clockFactory)
    appVersionRuleFactory = AppVersionRuleFactory(sessionRepositoryFactory)
    sessionRuleFactory = SessionRuleFactory(sessionRepositoryFactory)
    screenRuleFactory = ScreenRuleFactory(clockFactory)
    // Joins the user session, cache, dispatcher, the five rules, data store and debug config into
    // one factory that the command processor takes.
    targetingEngineFactory = TargetingEngineFactory(userSessionProvider, cacheRepositoryProvider,
        surveyCommandDispatcherFactory, deviceRuleFactory, languageRuleFactory, appVersionRuleFactory,
        sessionRuleFactory, screenRuleFactory, dataStoreRepositoryProvider, debugConfigProvider)
    targetingCheckServiceProvider = TargetingCheckServiceProvider(module, retrofitProvider)
    targetingCheckApiFactory = TargetingCheckApiFactory(targetingCheckServiceProvider, debugConfigProvider)
    targetingRepositoryImplFactory = TargetingRepositoryImplFactory(targetingCheckApiFactory)
    targetingRepositoryFactory = TargetingRepositoryFactory(module, targetingRepositoryImplFactory)
    // Reuses initRepositoryFactory, so targeting sync and the channel initializer reach the same
    // SurveyLookup binding.
    targetingSyncFactory = TargetingSyncFactory(cacheRepositoryProvider, userSessionProvider,
        initRepositoryFactory, dataStoreRepositoryProvider, targetingRepositoryFactory, loggerFactory)
    trackingEventServiceProvider = TrackingEventServiceProvider(module, retrofitProvider)
    trackingEventApiFactory = TrackingEventApiFactory(trackingEventServiceProvider, debugConfigProvider)
    // Takes the same scoped databaseFactory as databaseDaoFactory, so both DAOs passed to the
    // tracking repository come from one database.
    databaseSecondDaoFactory = DatabaseSecondDaoFactory(apiModule, databaseFactory)
    hashMapAdapterProvider = HashMapAdapterProvider(moshiModule, moshiProvider)
    mapAdapterProvider = MapAdapterProvider(moshiModule, moshiProvider)
    // Takes the API, both DAOs and the two map adapters, which makes this the only repository here
    // that touches both DAO factories.
    trackingEventRepositoryImplFactory = TrackingEventRepositoryImplFactory(trackingEventApiFactory,
        databaseSecondDaoFactory, databaseDaoFactory, hashMapAdapterProvider, mapAdapterProvider)
    trackingEventRepositoryProvider = TrackingEventRepositoryProvider(module, trackingEventRepositoryImplFactory)
    trackingEventInteractorFactory = TrackingEventInteractorFactory(trackingEventRepositoryProvider,
        dataStoreRepositoryProvider, debugConfigProvider, cacheRepositoryProvider)
    // Also takes appConfigRepositoryProvider, besides the cache, data store and tracking
    // repository.
    eventFlushInteractorFactory = EventFlushInteractorFactory(cacheRepositoryProvider,
        dataStoreRepositoryProvider, trackingEventRepositoryProvider, appConfigRepositoryProvider)
    attributeServiceFactory = AttributeServiceFactory(module, retrofitProvider)
    respondentGroupApiFactory = RespondentGroupApiFactory(attributeServiceFactory, debugConfigProvider)
    respondentGroupMapperFactory = RespondentGroupMapperFactory(respondentGroupApiFactory)
    attributeRepositoryFactory = AttributeRepositoryFactory(module, respondentGroupMapperFactory)
    // The last interactor the command processor needs, built on the group attribute chain from the
    // lines above.
    groupAssignationInteractorFactory = GroupAssignationInteractorFactory(attributeRepositoryFactory,
        cacheRepositoryProvider, dataStoreRepositoryProvider, debugConfigProvider)
    // Must stay last: the command processor needs nearly every factory built above, and anything
    // holding commandProcessorDelegate fails on get() until this line runs.
    DelegateFactory.setDelegate(commandProcessorDelegate,
        DoubleCheck.provider(AggregateFactory(commandQueueProvider, channelInitializerFactory,
        surveyInteractorProvider, identityInteractorFactory, targetingEngineFactory, targetingSyncFactory,
        trackingEventInteractorFactory, eventFlushInteractorFactory, groupAssignationInteractorFactory,
        loggerFactory, debugConfigProvider, cacheRepositoryProvider)))
  }
}
