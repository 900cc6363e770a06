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
  public final Provider<TrackingDao> first;

  public final Provider<DataStoreRepository> second;

  public final Provider<RenleraLog> third;

  public final Provider<CacheRepository> fourth;

  public TrackingManagerFactory(Provider<TrackingDao> first,
      Provider<DataStoreRepository> second, Provider<RenleraLog> third,
      Provider<CacheRepository> fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final TrackingEventInteractor get() {
    // Order differs from GroupManagerFactory: dao, data store, logger, then cache, matching the
    // TrackingEventInteractor constructor.
    return new TrackingEventInteractor(first.get(), second.get(), third.get(), fourth.get());
  }
}
