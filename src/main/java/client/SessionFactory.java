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
  public KillSwitchInteractor get() {
    // All four providers are resolved on each call and passed in constructor order; reordering the
    // arguments would hand the wrong dependency to a parameter.
    return new KillSwitchInteractor(lifecycleProvider.get(), baseProvider.get(), authProvider.get(), clockProvider.get());
  }
}
