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
 * Singleton-scoped binding, yet this factory itself builds a new LifecycleCallback on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ManagerFactory implements Factory<LifecycleCallback> {
  public final Provider<CacheRepository> sessionProvider;

  public final Provider<BackgroundTaskRunner> lookupProvider;

  public final Provider<UserSession> storageProvider;

  public final Provider<SurveyOverlayAttacher> stateProvider;

  public final Provider<SurveyBannerView> queueProvider;

  public final Provider<ExecutorConfig> clientProvider;

  public ManagerFactory(Provider<CacheRepository> sessionProvider,
      Provider<BackgroundTaskRunner> lookupProvider, Provider<UserSession> storageProvider,
      Provider<SurveyBannerView> queueProvider, Provider<ExecutorConfig> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.lookupProvider = lookupProvider;
    this.storageProvider = storageProvider;
    // the attacher has no dependencies, so the shared factory instance is used
    this.stateProvider = DefaultFactory.InstanceHolder.INSTANCE;
    this.queueProvider = queueProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LifecycleCallback get() {
    // ExecutorConfig goes in as its Provider and is resolved later; the other dependencies are
    // resolved now. stateProvider yields a fresh attacher on each call.
    return new LifecycleCallback(sessionProvider.get(), lookupProvider.get(), storageProvider.get(), stateProvider.get(), queueProvider.get(), clientProvider);
  }
}
