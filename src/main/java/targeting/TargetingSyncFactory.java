package targeting;

import app.interactor.TargetRuleSyncer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import logging2.Logger;
import session.PlanResolver;
import session.UserSession;
import survey.state.CacheRepository;
import survey.state.DataStoreRepository;
import survey.state.SurveyLookup;

/**
 * Dagger factory that builds a new TargetRuleSyncer on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TargetingSyncFactory implements Factory<TargetRuleSyncer> {
  public final Provider<CacheRepository> cacheProvider;

  public final Provider<UserSession> userSessionProvider;

  public final Provider<SurveyLookup> surveyLookupProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public final Provider<PlanResolver> planResolverProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * The six providers are kept unresolved, so nothing is built until get() is called.
   */
  public TargetingSyncFactory(Provider<CacheRepository> cacheProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SurveyLookup> surveyLookupProvider,
      Provider<DataStoreRepository> dataStoreProvider,
      Provider<PlanResolver> planResolverProvider,
      Provider<Logger> loggerProvider) {
    this.cacheProvider = cacheProvider;
    this.userSessionProvider = userSessionProvider;
    this.surveyLookupProvider = surveyLookupProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.planResolverProvider = planResolverProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final TargetRuleSyncer get() {
    // All six dependencies are resolved on each call. Unlike the dispatcher in TargetRuleChecker,
    // none is passed as a Provider, so the syncer holds the instances it got when it was built.
    return new TargetRuleSyncer(cacheProvider.get(), userSessionProvider.get(), surveyLookupProvider.get(), dataStoreProvider.get(), planResolverProvider.get(), loggerProvider.get());
  }
}
