package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;

/**
 * Unscoped binding: every get() builds a new StorageCoordinator from the cache repository first
 * and the data store repository second.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorageCoordinatorFactory implements Factory<StorageCoordinator> {
  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Holds the providers without calling them, so construction never builds a repository.
   */
  public StorageCoordinatorFactory(
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public StorageCoordinator get() {
    // The cache repository resolves before the data store repository; the arguments must stay in
    // StorageCoordinator's constructor order, cache then data store.
    return new StorageCoordinator(cacheRepositoryProvider.get(), dataStoreRepositoryProvider.get());
  }
}
