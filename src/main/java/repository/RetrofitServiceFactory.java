package repository;

import api.StorageCoordinator;
import api.VersionConfigApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import session.UserProfile;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitServiceFactory implements Factory<VersionConfigRepositoryImpl> {
  /**
   * Despite its name, this provides a VersionConfigApi.
   */
  public final Provider<VersionConfigApi> authApiProvider;

  public final Provider<StorageCoordinator> cacheProvider;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<UserProfile> pairProvider;

  public RetrofitServiceFactory(Provider<VersionConfigApi> authApiProvider,
      Provider<StorageCoordinator> cacheProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserProfile> pairProvider) {
    this.authApiProvider = authApiProvider;
    this.cacheProvider = cacheProvider;
    this.retrofitProvider = retrofitProvider;
    this.pairProvider = pairProvider;
  }

  @Override
  public VersionConfigRepositoryImpl get() {
    // The Retrofit instance is passed in alongside the API, so the repository receives both.
    return new VersionConfigRepositoryImpl(authApiProvider.get(), cacheProvider.get(), retrofitProvider.get(), pairProvider.get());
  }
}
