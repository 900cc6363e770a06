/*
 * Dagger factory for IdentityInteractor that holds seven providers given to its constructor. Each
 * get() resolves six of them on the spot: the identity repository, cache repository, user session,
 * data store, visitor property repository and RenleraLog. It passes the KillSwitchInteractor
 * provider itself, so no kill-switch interactor is obtained when the IdentityInteractor is built.
 * No scope is recorded and nothing is cached, so every call constructs a new IdentityInteractor.
 */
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
  public final Provider<IdentityRepository> identityRepositoryProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<UserSession> targetCacheRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<VisitorPropertyRepository> visitorPropertyRepositoryProvider;

  /**
   * Handed on as a provider without get(), unlike the other six.
   */
  public final Provider<KillSwitchInteractor> killSwitchInteractorProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  public SessionFactory(
      Provider<IdentityRepository> identityRepositoryProvider, Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserSession> targetCacheRepositoryProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<VisitorPropertyRepository> visitorPropertyRepositoryProvider,
      Provider<KillSwitchInteractor> killSwitchInteractorProvider, Provider<RenleraLog> renleraLogProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.targetCacheRepositoryProvider = targetCacheRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.visitorPropertyRepositoryProvider = visitorPropertyRepositoryProvider;
    this.killSwitchInteractorProvider = killSwitchInteractorProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public IdentityInteractor get() {
    // Argument order must match IdentityInteractor's constructor. The kill-switch provider sits
    // sixth, between the visitor property repository and the log.
    return new IdentityInteractor(identityRepositoryProvider.get(), cacheRepositoryProvider.get(), targetCacheRepositoryProvider.get(),
        dataStoreRepositoryProvider.get(), visitorPropertyRepositoryProvider.get(), killSwitchInteractorProvider, renleraLogProvider.get());
  }
}
