/*
 * Dagger factory that builds a LifecycleCallback from five providers given to the constructor,
 * plus the shared DefaultFactory for the attacher. Each get() passes the cache repository, task
 * runner, user session, attacher and banner view to LifecycleCallback as instances. The
 * ExecutorConfig dependency is passed on as a provider.
 */
package app.survey.overlay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.executor.BackgroundTaskRunner;

import app.interactor.ExecutorConfig;

import javax.inject.Provider;

import session.UserSession;

import survey.state.CacheRepository;

/**
 * The Singleton scope is only recorded as metadata; this class keeps no instance, and each get()
 * constructs a new LifecycleCallback.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerFactory implements Factory<LifecycleCallback> {
  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<BackgroundTaskRunner> targetServiceProvider;

  public final Provider<UserSession> targetCacheRepositoryProvider;

  /**
   * This provider is not a constructor parameter; the constructor always sets it to
   * DefaultFactory's shared instance.
   */
  public final Provider<SurveyOverlayAttacher> renleraSurveyAttachProvider;

  public final Provider<SurveyBannerView> renleraSurveyReduceAttachProvider;

  public final Provider<ExecutorConfig> targetingCommandInteractorProvider;

  /**
   * Takes five providers, not six, because the attacher provider is fixed inside the constructor.
   */
  public ManagerFactory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<BackgroundTaskRunner> targetServiceProvider, Provider<UserSession> targetCacheRepositoryProvider,
      Provider<SurveyBannerView> renleraSurveyReduceAttachProvider, Provider<ExecutorConfig> targetingCommandInteractorProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.targetServiceProvider = targetServiceProvider;
    this.targetCacheRepositoryProvider = targetCacheRepositoryProvider;
    // the attacher has no dependencies, so the shared factory instance is used
    this.renleraSurveyAttachProvider = DefaultFactory.InstanceHolder.INSTANCE;
    this.renleraSurveyReduceAttachProvider = renleraSurveyReduceAttachProvider;
    this.targetingCommandInteractorProvider = targetingCommandInteractorProvider;
  }

  @Override
  public LifecycleCallback get() {
    // ExecutorConfig goes in as its Provider and is resolved later; the other dependencies are
    // resolved now. renleraSurveyAttachProvider yields a fresh attacher on each call.
    return new LifecycleCallback(cacheRepositoryProvider.get(), targetServiceProvider.get(), targetCacheRepositoryProvider.get(), renleraSurveyAttachProvider.get(), renleraSurveyReduceAttachProvider.get(), targetingCommandInteractorProvider);
  }
}
