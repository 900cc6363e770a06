/*
 * Dagger factory for ChannelInitializer that holds nine providers given to its constructor. Each
 * get() resolves eight of them at once: the cache repository, user session, survey lookup, logger,
 * session listener, data store, identity interactor and config provider. It passes the
 * KillSwitchInteractor provider itself, so no kill-switch interactor is obtained when the
 * initializer is built. No scope is recorded and nothing is cached here, so every call constructs
 * a new ChannelInitializer from whatever the providers return at that moment.
 */
package core;

import client.KillSwitchInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.factory.IdentityInteractor;

import javax.inject.Provider;

import listener.ConfigProvider;
import listener.SessionListener;

import logging2.Logger;

import session.UserSession;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;
import survey.state.SurveyLookup;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagerFactory implements Factory<ChannelInitializer> {
  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<UserSession> targetCacheRepositoryProvider;

  public final Provider<SurveyLookup> channelRepositoryProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<SessionListener> appConfigRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<IdentityInteractor> identityInteractorProvider;

  public final Provider<ConfigProvider> versionConfigRepositoryProvider;

  /**
   * Unlike the other eight providers, this one is handed on as a provider rather than resolved in
   * get().
   */
  public final Provider<KillSwitchInteractor> killSwitchInteractorProvider;

  public ManagerFactory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserSession> targetCacheRepositoryProvider, Provider<SurveyLookup> channelRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<SessionListener> appConfigRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<IdentityInteractor> identityInteractorProvider,
      Provider<ConfigProvider> versionConfigRepositoryProvider, Provider<KillSwitchInteractor> killSwitchInteractorProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.targetCacheRepositoryProvider = targetCacheRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.identityInteractorProvider = identityInteractorProvider;
    this.versionConfigRepositoryProvider = versionConfigRepositoryProvider;
    this.killSwitchInteractorProvider = killSwitchInteractorProvider;
  }

  @Override
  public ChannelInitializer get() {
    // Arguments follow ChannelInitializer's parameter order; the kill-switch provider comes last
    // and is passed without calling get().
    return new ChannelInitializer(cacheRepositoryProvider.get(), targetCacheRepositoryProvider.get(), channelRepositoryProvider.get(), loggerProvider.get(), appConfigRepositoryProvider.get(), dataStoreRepositoryProvider.get(), identityInteractorProvider.get(), versionConfigRepositoryProvider.get(), killSwitchInteractorProvider);
  }
}
