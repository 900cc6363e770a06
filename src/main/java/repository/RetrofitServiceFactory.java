/*
 * Builds a VersionConfigRepositoryImpl from a VersionConfigApi, a StorageCoordinator, a Retrofit
 * instance and a UserProfile. The constructor only stores the four providers. get() resolves each
 * one once per call and passes them in that order, and with no scope recorded, every call produces
 * a separate repository that receives both the built API and the Retrofit object.
 */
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
  public final Provider<VersionConfigApi> versionConfigApiProvider;

  public final Provider<StorageCoordinator> storageCoordinatorProvider;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the UserProfile passed as the last constructor argument.
   */
  public final Provider<UserProfile> deviceConfigurationRepositoryProvider;

  public RetrofitServiceFactory(Provider<VersionConfigApi> versionConfigApiProvider,
      Provider<StorageCoordinator> storageCoordinatorProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserProfile> deviceConfigurationRepositoryProvider) {
    this.versionConfigApiProvider = versionConfigApiProvider;
    this.storageCoordinatorProvider = storageCoordinatorProvider;
    this.retrofitProvider = retrofitProvider;
    this.deviceConfigurationRepositoryProvider = deviceConfigurationRepositoryProvider;
  }

  @Override
  public VersionConfigRepositoryImpl get() {
    return new VersionConfigRepositoryImpl(versionConfigApiProvider.get(), storageCoordinatorProvider.get(), retrofitProvider.get(), deviceConfigurationRepositoryProvider.get());
  }
}
