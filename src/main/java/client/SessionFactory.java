package client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import store.CacheRepository;
import store.DataStoreRepository;

import lifecycle.LifecycleCallback;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Unscoped factory, so every get() builds a new SessionClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<SessionClient> {
  public final Provider<LifecycleCallback> lifecycleProvider;

  public final Provider<CacheRepository> baseProvider;

  public final Provider<DataStoreRepository> authProvider;

  public final Provider<Clock> clockProvider;

  public SessionFactory(Provider<LifecycleCallback> lifecycleProvider,
      Provider<CacheRepository> baseProvider, Provider<DataStoreRepository> authProvider,
      Provider<Clock> clockProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.baseProvider = baseProvider;
    this.authProvider = authProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SessionClient get() {
    // All four providers are resolved on each call and passed in constructor order; reordering the
    // arguments would hand the wrong dependency to a parameter.
    return new SessionClient(lifecycleProvider.get(), baseProvider.get(), authProvider.get(), clockProvider.get());
  }
}
