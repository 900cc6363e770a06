package di.factory;

import init.api.IdentityRepository;
import init.api.VisitorPropertyRepository;

import client.KillSwitchInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

import session.UserSession;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<IdentityInteractor> {
  /**
   * Field names do not follow the types they hold; go by each Provider's type.
   */
  public final Provider<IdentityRepository> sessionProvider;

  public final Provider<CacheRepository> identityProvider;

  public final Provider<UserSession> storageProvider;

  public final Provider<DataStoreRepository> prefsProvider;

  public final Provider<VisitorPropertyRepository> apiProvider;

  public final Provider<KillSwitchInteractor> eventProvider;

  public final Provider<RenleraLog> configProvider;

  public SessionFactory(
      Provider<IdentityRepository> sessionProvider, Provider<CacheRepository> identityProvider,
      Provider<UserSession> storageProvider, Provider<DataStoreRepository> prefsProvider,
      Provider<VisitorPropertyRepository> apiProvider,
      Provider<KillSwitchInteractor> eventProvider, Provider<RenleraLog> configProvider) {
    this.sessionProvider = sessionProvider;
    this.identityProvider = identityProvider;
    this.storageProvider = storageProvider;
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IdentityInteractor get() {
    // Arguments are passed by position, so their order must match the constructor. The kill switch
    // goes in as its Provider and is resolved when IdentityInteractor asks for it.
    return new IdentityInteractor(sessionProvider.get(), identityProvider.get(), storageProvider.get(),
        prefsProvider.get(), apiProvider.get(), eventProvider, configProvider.get());
  }
}
