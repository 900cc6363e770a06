/*
 * Builds a KillSwitchInteractor from four injected providers: a LifecycleCallback, a
 * CacheRepository, a DataStoreRepository and a Clock. The constructor only stores the providers,
 * and nothing is resolved until get() runs. Each get() then asks every provider once, so a new
 * interactor receives whatever instances those providers hand out at that moment.
 */
package client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;

import app.survey.overlay.LifecycleCallback;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Unscoped factory, so every get() builds a new KillSwitchInteractor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<KillSwitchInteractor> {
  public final Provider<LifecycleCallback> lifecycleCallbackProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<Clock> clockProvider;

  public SessionFactory(Provider<LifecycleCallback> lifecycleCallbackProvider,
      Provider<CacheRepository> cacheRepositoryProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.lifecycleCallbackProvider = lifecycleCallbackProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public KillSwitchInteractor get() {
    // Arguments are passed by position, so their order must stay in step with the
    // KillSwitchInteractor constructor's parameter list.
    return new KillSwitchInteractor(lifecycleCallbackProvider.get(), cacheRepositoryProvider.get(), dataStoreRepositoryProvider.get(), clockProvider.get());
  }
}
