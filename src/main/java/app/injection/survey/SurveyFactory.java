/*
 * Builds the Singleton-scoped SurveyInteractor from session, live, cache, data store and log
 * dependencies, a SurveyConfig, and the WidgetMapper provider left unresolved. Six providers come
 * from the constructor; the SurveyConfig provider is fixed to SurveyConfigFactory's shared
 * instance, which builds a fresh, empty config on each get().
 */
package app.injection.survey;

import app.injection.core.SurveyConfig;
import app.injection.core.SurveyConfigFactory;

import app.injection.session.WidgetMapper;

import app.tracking.SessionResponder;
import app.tracking.TrackingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;

import logging.RenleraLog;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class SurveyFactory implements Factory<SurveyInteractor> {
  public final Provider<SessionResponder> sessionSurveyRepositoryProvider;

  public final Provider<TrackingListener> liveSurveyRepositoryProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<WidgetMapper> presenterProvider;

  /**
   * Not a constructor parameter, which is why the constructor takes six providers for seven
   * fields.
   */
  public final Provider<SurveyConfig> surveyConfigProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  public SurveyFactory(Provider<SessionResponder> sessionSurveyRepositoryProvider,
      Provider<TrackingListener> liveSurveyRepositoryProvider, Provider<CacheRepository> cacheRepositoryProvider,
      Provider<WidgetMapper> presenterProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.sessionSurveyRepositoryProvider = sessionSurveyRepositoryProvider;
    this.liveSurveyRepositoryProvider = liveSurveyRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.presenterProvider = presenterProvider;
    // SurveyConfig has only an empty constructor, so the shared static factory is used directly
    // instead of being injected.
    this.surveyConfigProvider = SurveyConfigFactory.InstanceHolder.INSTANCE;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  /**
   * The config is pulled fifth, after the mapper provider, so each SurveyInteractor gets its own
   * SurveyConfig.
   */
  @Override
  public final SurveyInteractor get() {
    // The mapper is handed over as a provider, not as an instance.
    return new SurveyInteractor(sessionSurveyRepositoryProvider.get(), liveSurveyRepositoryProvider.get(), cacheRepositoryProvider.get(), presenterProvider, surveyConfigProvider.get(), dataStoreRepositoryProvider.get(), renleraLogProvider.get());
  }
}
