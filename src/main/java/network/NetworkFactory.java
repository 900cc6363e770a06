package network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

import client.KillSwitchInteractor;

/**
 * Unscoped, so each get() returns a fresh QuotaExceededInterceptor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkFactory implements Factory<QuotaExceededInterceptor> {
  public final Provider<KillSwitchInteractor> killSwitchInteractorProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  public NetworkFactory(Provider<KillSwitchInteractor> killSwitchInteractorProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.killSwitchInteractorProvider = killSwitchInteractorProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public QuotaExceededInterceptor get() {
    // The session client provider itself is handed over, not a resolved instance.
    return new QuotaExceededInterceptor(killSwitchInteractorProvider, renleraLogProvider.get());
  }
}
