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
  public final Provider<CacheRepository> first;

  public final Provider<DataStoreRepository> second;

  public final Provider<TrackingDao> third;

  public final Provider<SessionListener> fourth;

  public SessionManagerFactory(Provider<CacheRepository> first,
      Provider<DataStoreRepository> second, Provider<TrackingDao> third,
      Provider<SessionListener> fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final EventFlushInteractor get() {
    // Providers are resolved in field order, cache before listener, and passed positionally to the
    // EventFlushInteractor constructor.
    return new EventFlushInteractor(first.get(), second.get(), third.get(), fourth.get());
  }
}
