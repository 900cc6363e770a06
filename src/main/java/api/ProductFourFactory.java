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
public final class ProductFourFactory implements Factory<StorageCoordinator> {
  public final Provider<CacheRepository> firstProvider;

  public final Provider<DataStoreRepository> secondProvider;

  public ProductFourFactory(
      Provider<CacheRepository> firstProvider,
      Provider<DataStoreRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public StorageCoordinator get() {
    return new StorageCoordinator(firstProvider.get(), secondProvider.get());
  }
}
