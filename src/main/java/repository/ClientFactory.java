/*
 * Assembles a ResponseSessionRepositoryImpl from seven providers: the response-session API, the
 * cache and data-store repositories, a Logger, a Moshi instance, a UserProfile and a UserSession.
 * The constructor only keeps the providers. get() resolves all seven once per call and passes them
 * in the constructor's positional order. No scope is recorded, so every get() yields a separate
 * repository object.
 */
package repository;

import api.ResponseSessionApi;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;

import javax.inject.Provider;

import logging2.Logger;

import session.UserProfile;
import session.UserSession;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientFactory implements Factory<ResponseSessionRepositoryImpl> {
  public final Provider<ResponseSessionApi> responseSessionApiProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<Moshi> moshiProvider;

  /**
   * Supplies the UserProfile given as the fifth constructor argument.
   */
  public final Provider<UserProfile> deviceConfigurationRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Supplies the UserSession given as the seventh argument; SingletonFactory is one shown source
   * of UserSession values, producing a TargetCacheRepositoryImpl.
   */
  public final Provider<UserSession> targetCacheRepositoryProvider;

  public ClientFactory(Provider<ResponseSessionApi> responseSessionApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Moshi> moshiProvider,
      Provider<UserProfile> deviceConfigurationRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<UserSession> targetCacheRepositoryProvider) {
    this.responseSessionApiProvider = responseSessionApiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.moshiProvider = moshiProvider;
    this.deviceConfigurationRepositoryProvider = deviceConfigurationRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.targetCacheRepositoryProvider = targetCacheRepositoryProvider;
  }

  @Override
  public ResponseSessionRepositoryImpl get() {
    // Every provider is queried here rather than in the constructor, so a binding that changes
    // between calls is picked up by the next repository built.
    return new ResponseSessionRepositoryImpl(responseSessionApiProvider.get(), cacheRepositoryProvider.get(), loggerProvider.get(), moshiProvider.get(), deviceConfigurationRepositoryProvider.get(), dataStoreRepositoryProvider.get(), targetCacheRepositoryProvider.get());
  }
}
