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
 * The Singleton scope metadata means the component may cache this result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LiveMessageFactory implements Factory<LiveResponseHandlerImpl> {
  public final Provider<LiveWebSocketManager> retrofitProvider;

  public final Provider<JsonAdapter<JsonLiveResponseMessage>> resultAdapterProvider;

  public final Provider<JsonAdapter<JsonSendLive>> jsonAdapterProvider;

  public final Provider<CacheRepository> storeProvider;

  /**
   * Not a constructor parameter; it is always filled with the shared stateless factory.
   */
  public final Provider<JsonDataStore> documentGatewayProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<DataStoreRepository> interceptorProvider;

  public final Provider<RenleraLog> loggerProvider;

  /**
   * Takes seven providers, while get() passes eight values; the JsonDataStore is supplied
   * internally.
   */
  public LiveMessageFactory(Provider<LiveWebSocketManager> retrofitProvider,
      Provider<JsonAdapter<JsonLiveResponseMessage>> resultAdapterProvider,
      Provider<JsonAdapter<JsonSendLive>> jsonAdapterProvider,
      Provider<CacheRepository> storeProvider,
      Provider<Clock> clockProvider, Provider<DataStoreRepository> interceptorProvider,
      Provider<RenleraLog> loggerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.resultAdapterProvider = resultAdapterProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
    this.storeProvider = storeProvider;
    // The argument list skips JsonDataStore, so callers cannot substitute it.
    this.documentGatewayProvider = JsonDataStoreFactory.InstanceHolder.INSTANCE;
    this.clockProvider = clockProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LiveResponseHandlerImpl get() {
    // Argument order must match the LiveResponseHandlerImpl constructor; the JSON data store sits
    // between the cache repository and the clock.
    return new LiveResponseHandlerImpl(retrofitProvider.get(), resultAdapterProvider.get(), jsonAdapterProvider.get(), storeProvider.get(), documentGatewayProvider.get(), clockProvider.get(), interceptorProvider.get(), loggerProvider.get());
  }
}
