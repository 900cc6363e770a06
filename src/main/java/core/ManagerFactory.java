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

/**
 * Unscoped, so every get() constructs a new ChannelInitializer and resolves eight of its
 * dependencies immediately.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagerFactory implements Factory<ChannelInitializer> {
  public final Provider<CacheRepository> sessionProvider;

  public final Provider<UserSession> storageProvider;

  public final Provider<SurveyLookup> lookupProvider;

  public final Provider<Logger> queueProvider;

  public final Provider<SessionListener> apiProvider;

  public final Provider<DataStoreRepository> prefsProvider;

  public final Provider<IdentityInteractor> identityProvider;

  public final Provider<ConfigProvider> validatorProvider;

  public final Provider<KillSwitchInteractor> eventProvider;

  public ManagerFactory(Provider<CacheRepository> sessionProvider,
      Provider<UserSession> storageProvider, Provider<SurveyLookup> lookupProvider,
      Provider<Logger> queueProvider, Provider<SessionListener> apiProvider,
      Provider<DataStoreRepository> prefsProvider, Provider<IdentityInteractor> identityProvider,
      Provider<ConfigProvider> validatorProvider, Provider<KillSwitchInteractor> eventProvider) {
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.lookupProvider = lookupProvider;
    this.queueProvider = queueProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.identityProvider = identityProvider;
    this.validatorProvider = validatorProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public ChannelInitializer get() {
    // Arguments are passed by position and must match the constructor order. KillSwitchInteractor
    // stays a Provider, so its instance is obtained when ChannelInitializer calls get().
    return new ChannelInitializer(sessionProvider.get(), storageProvider.get(), lookupProvider.get(), queueProvider.get(), apiProvider.get(), prefsProvider.get(), identityProvider.get(), validatorProvider.get(), eventProvider);
  }
}
