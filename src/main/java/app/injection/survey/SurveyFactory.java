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
  /**
   * Field names do not match their types; go by the types when wiring.
   */
  public final Provider<SessionResponder> navigatorProvider;

  public final Provider<TrackingListener> sessionProvider;

  public final Provider<CacheRepository> networkProvider;

  public final Provider<WidgetMapper> mapperProvider;

  public final Provider<SurveyConfig> holderProvider;

  public final Provider<DataStoreRepository> listenerProvider;

  public final Provider<RenleraLog> trackerProvider;

  /**
   * Only six providers come in; the SurveyConfig provider is fixed to the shared factory instead.
   */
  public SurveyFactory(Provider<SessionResponder> navigatorProvider,
      Provider<TrackingListener> sessionProvider, Provider<CacheRepository> networkProvider,
      Provider<WidgetMapper> mapperProvider, Provider<DataStoreRepository> listenerProvider,
      Provider<RenleraLog> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.mapperProvider = mapperProvider;
    // SurveyConfig has a no-argument constructor, so the shared factory instance supplies it.
    this.holderProvider = SurveyConfigFactory.InstanceHolder.INSTANCE;
    this.listenerProvider = listenerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Singleton scope metadata means the component keeps one interactor; each call here builds a new
   * one.
   */
  @Override
  public final SurveyInteractor get() {
    // The mapper is handed over as a provider, not as an instance.
    return new SurveyInteractor(navigatorProvider.get(), sessionProvider.get(), networkProvider.get(), mapperProvider, holderProvider.get(), listenerProvider.get(), trackerProvider.get());
  }
}
