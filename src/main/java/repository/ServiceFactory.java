package repository;

import android.content.Context;

import api.AppConfigApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import database.CustomScreenDao;

import survey.state.CacheRepository;

import session.UserProfile;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<AppConfigRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AppConfigApi> clientProvider;

  public final Provider<CacheRepository> preferencesProvider;

  public final Provider<UserProfile> authStorageProvider;

  /**
   * Despite its name, this provides a CustomScreenDao.
   */
  public final Provider<CustomScreenDao> gsonProvider;

  public ServiceFactory(Provider<Context> contextProvider,
      Provider<AppConfigApi> clientProvider, Provider<CacheRepository> preferencesProvider,
      Provider<UserProfile> authStorageProvider, Provider<CustomScreenDao> gsonProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
    this.authStorageProvider = authStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppConfigRepositoryImpl get() {
    // The argument order must match the AppConfigRepositoryImpl constructor.
    return new AppConfigRepositoryImpl(contextProvider.get(), clientProvider.get(), preferencesProvider.get(), authStorageProvider.get(), gsonProvider.get());
  }
}
