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
  public final Provider<SurveyActionController> clientProvider;

  public final Provider<CacheRepository> sessionProvider;

  public ServiceFactory(Provider<SurveyActionController> clientProvider,
      Provider<CacheRepository> sessionProvider) {
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SurveyBannerView get() {
    // The action controller goes in as its Provider and is resolved later, while the cache
    // repository is resolved now. Unscoped, so each call builds a new view.
    return new SurveyBannerView(clientProvider, sessionProvider.get());
  }
}
