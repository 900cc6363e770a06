package network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

import client.SessionClient;

/**
 * Unscoped, so each get() returns a fresh SessionHolder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkFactory implements Factory<SessionHolder> {
  public final Provider<SessionClient> pairProvider;

  public final Provider<RenleraLog> loggerProvider;

  public NetworkFactory(Provider<SessionClient> pairProvider,
      Provider<RenleraLog> loggerProvider) {
    this.pairProvider = pairProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SessionHolder get() {
    // The session client provider itself is handed over, not a resolved instance.
    return new SessionHolder(pairProvider, loggerProvider.get());
  }
}
