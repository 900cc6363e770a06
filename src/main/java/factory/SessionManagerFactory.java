/*
 * Supplies EventFlushInteractor objects to Dagger from four providers: a cache repository, a data
 * store repository, a TrackingDao and a SessionListener. The constructor only records them, and
 * get() pulls one value from each and hands them on. The dependencies are therefore resolved on
 * demand rather than when the factory is built.
 */
package factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import survey.state.CacheRepository;
import survey.state.DataStoreRepository;
import listener.SessionListener;
import a1.TrackingDao;

import javax.inject.Provider;

/**
 * Dagger factory for EventFlushInteractor; each get() call builds a new instance from the four
 * providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerFactory implements Factory<EventFlushInteractor> {
  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Typed TrackingDao despite its repository-style name; it fills the third constructor slot.
   */
  public final Provider<TrackingDao> trackingEventRepositoryProvider;

  /**
   * Named for an app config repository but holds a SessionListener provider, whose value is passed
   * as the last argument.
   */
  public final Provider<SessionListener> appConfigRepositoryProvider;

  /**
   * Parameter order matches field order; none of the providers is called here.
   */
  public SessionManagerFactory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider, Provider<TrackingDao> trackingEventRepositoryProvider,
      Provider<SessionListener> appConfigRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.trackingEventRepositoryProvider = trackingEventRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public final EventFlushInteractor get() {
    // Providers are resolved in field order, cache before listener, and passed positionally to the
    // EventFlushInteractor constructor.
    return new EventFlushInteractor(cacheRepositoryProvider.get(), dataStoreRepositoryProvider.get(), trackingEventRepositoryProvider.get(), appConfigRepositoryProvider.get());
  }
}
