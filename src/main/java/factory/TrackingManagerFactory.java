package factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import logging.SdkLogger;
import repository.CacheRepository;
import repository.DataStoreRepository;
import a1.TrackingDao;

import javax.inject.Provider;

/**
 * Dagger factory for TrackingManager; nothing is cached, so every get() call returns a new
 * TrackingManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingManagerFactory implements Factory<TrackingManager> {
  public final Provider<TrackingDao> first;

  public final Provider<DataStoreRepository> second;

  public final Provider<SdkLogger> third;

  public final Provider<CacheRepository> fourth;

  public TrackingManagerFactory(Provider<TrackingDao> first,
      Provider<DataStoreRepository> second, Provider<SdkLogger> third,
      Provider<CacheRepository> fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final TrackingManager get() {
    // Order differs from GroupManagerFactory: dao, data store, logger, then cache, matching the
    // TrackingManager constructor.
    return new TrackingManager(first.get(), second.get(), third.get(), fourth.get());
  }
}
