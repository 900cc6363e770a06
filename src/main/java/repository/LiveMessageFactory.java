/*
 * Builds a LiveResponseHandlerImpl from eight dependencies: a LiveWebSocketManager, Moshi adapters
 * for JsonLiveResponseMessage and JsonSendLive, a CacheRepository, a JsonDataStore id generator, a
 * Clock, a DataStoreRepository and a RenleraLog. Seven arrive as constructor providers, and the id
 * generator is fixed to the shared JsonDataStoreFactory. get() resolves all eight in constructor
 * order on each call.
 */
package repository;

import app.renlera.sdk.repository.model.JsonLiveResponseMessage;
import app.renlera.sdk.repository.model.JsonSendLive;

import a0.LiveWebSocketManager;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import survey.state.CacheRepository;
import survey.state.DataStoreRepository;

import logging.RenleraLog;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * The Singleton scope and the Named qualifier are recorded only as metadata. get() itself
 * constructs a new handler every time, so having one shared instance depends on the component
 * caching this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LiveMessageFactory implements Factory<LiveResponseHandlerImpl> {
  public final Provider<LiveWebSocketManager> webSocketProvider;

  public final Provider<JsonAdapter<JsonLiveResponseMessage>> moshiMessageAdapterLiveProvider;

  public final Provider<JsonAdapter<JsonSendLive>> moshiSendLiveAdapterProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  public final Provider<JsonDataStore> uniqueIdGeneratorProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  public LiveMessageFactory(Provider<LiveWebSocketManager> webSocketProvider,
      Provider<JsonAdapter<JsonLiveResponseMessage>> moshiMessageAdapterLiveProvider,
      Provider<JsonAdapter<JsonSendLive>> moshiSendLiveAdapterProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<Clock> clockProvider, Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.webSocketProvider = webSocketProvider;
    this.moshiMessageAdapterLiveProvider = moshiMessageAdapterLiveProvider;
    this.moshiSendLiveAdapterProvider = moshiSendLiveAdapterProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    // This is not a constructor parameter: the stateless shared factory is wired in here, so
    // callers pass seven providers and each get() still passes a freshly created JsonDataStore.
    this.uniqueIdGeneratorProvider = JsonDataStoreFactory.InstanceHolder.INSTANCE;
    this.clockProvider = clockProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public LiveResponseHandlerImpl get() {
    return new LiveResponseHandlerImpl(webSocketProvider.get(), moshiMessageAdapterLiveProvider.get(), moshiSendLiveAdapterProvider.get(), cacheRepositoryProvider.get(), uniqueIdGeneratorProvider.get(), clockProvider.get(), dataStoreRepositoryProvider.get(), renleraLogProvider.get());
  }
}
