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
  public final Provider<ResponseSessionApi> clientProvider;

  public final Provider<CacheRepository> storeProvider;

  /**
   * Despite its name, this provides a Logger.
   */
  public final Provider<Logger> baseProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<UserProfile> preferencesProvider;

  public final Provider<DataStoreRepository> interceptorProvider;

  /**
   * UserSession is bound by SingletonFactory to a TargetCacheRepositoryImpl.
   */
  public final Provider<UserSession> apiProvider;

  public ClientFactory(Provider<ResponseSessionApi> clientProvider,
      Provider<CacheRepository> storeProvider,
      Provider<Logger> baseProvider, Provider<Moshi> moshiProvider,
      Provider<UserProfile> preferencesProvider,
      Provider<DataStoreRepository> interceptorProvider, Provider<UserSession> apiProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.baseProvider = baseProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesProvider = preferencesProvider;
    this.interceptorProvider = interceptorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResponseSessionRepositoryImpl get() {
    // Arguments follow the constructor order; the profile and session are passed as separate
    // values.
    return new ResponseSessionRepositoryImpl(clientProvider.get(), storeProvider.get(), baseProvider.get(), moshiProvider.get(), preferencesProvider.get(), interceptorProvider.get(), apiProvider.get());
  }
}
