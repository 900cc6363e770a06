package app.injection.survey;

import app.injection.session.WidgetMapper;

import app.tracking.TrackingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import survey.state.CacheRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<SurveyDependencies> {
  /**
   * Fields are named unlike their types; the types decide what each one supplies.
   */
  public final Provider<TrackingListener> repositoryProvider;

  public final Provider<CacheRepository> networkProvider;

  public final Provider<WidgetMapper> cacheProvider;

  public SessionFactory(Provider<TrackingListener> repositoryProvider,
      Provider<CacheRepository> networkProvider, Provider<WidgetMapper> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Tracking listener and cache are resolved now, while the mapper is resolved later by the
   * receiver.
   */
  @Override
  public final SurveyDependencies get() {
    // The mapper is handed over as a provider, not as an instance.
    return new SurveyDependencies(repositoryProvider.get(), networkProvider.get(), cacheProvider);
  }
}
