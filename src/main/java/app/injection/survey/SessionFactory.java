/*
 * Builds SurveyDependencies from a TrackingListener and a CacheRepository resolved at get() time,
 * plus the WidgetMapper provider itself. Because it holds the provider, SurveyDependencies can
 * obtain a mapper later, or more than once, instead of at construction. No scope is declared, so
 * each get() yields a new object.
 */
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
  public final Provider<TrackingListener> liveSurveyRepositoryProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  /**
   * Never called in this class; the provider object is forwarded as is.
   */
  public final Provider<WidgetMapper> presenterProvider;

  public SessionFactory(Provider<TrackingListener> liveSurveyRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider, Provider<WidgetMapper> presenterProvider) {
    this.liveSurveyRepositoryProvider = liveSurveyRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final SurveyDependencies get() {
    // The mapper is handed over as a provider, not as an instance.
    return new SurveyDependencies(liveSurveyRepositoryProvider.get(), cacheRepositoryProvider.get(), presenterProvider);
  }
}
