/*
 * Dagger factory for SurveyBannerView that builds a new view on each get(). It gets a
 * CacheRepository from its provider but hands over the SurveyActionController provider itself, so
 * no controller is obtained here.
 */
package app.survey.overlay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import survey.state.CacheRepository;

import app.injection.wrapper.SurveyActionController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<SurveyBannerView> {
  public final Provider<SurveyActionController> liveSurveyControllerProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public ServiceFactory(Provider<SurveyActionController> liveSurveyControllerProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.liveSurveyControllerProvider = liveSurveyControllerProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public SurveyBannerView get() {
    return new SurveyBannerView(liveSurveyControllerProvider, cacheRepositoryProvider.get());
  }
}
