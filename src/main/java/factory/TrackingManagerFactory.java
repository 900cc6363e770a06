/*
 * Supplies TrackingEventInteractor objects to Dagger from providers for a TrackingDao, a data
 * store repository, a RenleraLog and a cache repository. The constructor stores them unchanged,
 * and get() resolves all four on each call. Any failure from a provider therefore appears at get()
 * time, not when the factory is built.
 */
package factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import logging.RenleraLog;
import survey.state.CacheRepository;
import survey.state.DataStoreRepository;
import a1.TrackingDao;

import javax.inject.Provider;

/**
 * Dagger factory for TrackingEventInteractor; nothing is cached, so every get() call returns a new
 * TrackingEventInteractor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingManagerFactory implements Factory<TrackingEventInteractor> {
  /**
   * Provider for the first TrackingEventInteractor argument, typed TrackingDao.
   */
  public final Provider<TrackingDao> trackingEventRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  /**
   * Parameter order mirrors field order; because the four provider types all differ, passing them
   * in the wrong order fails to compile.
   */
  public TrackingManagerFactory(Provider<TrackingDao> trackingEventRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<RenleraLog> renleraLogProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.trackingEventRepositoryProvider = trackingEventRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.renleraLogProvider = renleraLogProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public final TrackingEventInteractor get() {
    // Order differs from GroupManagerFactory: dao, data store, logger, then cache, matching the
    // TrackingEventInteractor constructor.
    return new TrackingEventInteractor(trackingEventRepositoryProvider.get(), dataStoreRepositoryProvider.get(), renleraLogProvider.get(), cacheRepositoryProvider.get());
  }
}
