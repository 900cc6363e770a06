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
  public final Provider<KillSwitchInteractor> pairProvider;

  public final Provider<RenleraLog> loggerProvider;

  public NetworkFactory(Provider<KillSwitchInteractor> pairProvider,
      Provider<RenleraLog> loggerProvider) {
    this.pairProvider = pairProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public QuotaExceededInterceptor get() {
    // The session client provider itself is handed over, not a resolved instance.
    return new QuotaExceededInterceptor(pairProvider, loggerProvider.get());
  }
}
