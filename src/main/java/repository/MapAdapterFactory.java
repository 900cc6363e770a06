/*
 * Builds a TrackingEventRepositoryImpl from a TrackingEventApi, DAOs for tracking events and
 * custom screens, a JsonDataStore id generator and two Moshi adapters. The adapters are separate
 * bindings, one typed for HashMap<String, Object> and one for Map<String, Object>, and they need
 * distinct providers because Dagger tells bindings apart by their full generic type. Five
 * providers come through the constructor, the id generator is taken from the shared
 * JsonDataStoreFactory, and get() resolves all six once per call.
 */
package repository;

import api.TrackingEventApi;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import database.CustomScreenDao;
import database.TrackingEventDao;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapAdapterFactory implements Factory<TrackingEventRepositoryImpl> {
  public final Provider<TrackingEventApi> trackingEventApiProvider;

  public final Provider<TrackingEventDao> trackingEventDaoProvider;

  public final Provider<CustomScreenDao> customScreenDaoProvider;

  public final Provider<JsonDataStore> uniqueIdGeneratorProvider;

  public final Provider<JsonAdapter<HashMap<String, Object>>> jsonHashMapAdapterProvider;

  public final Provider<JsonAdapter<Map<String, Object>>> jsonMapAdapterProvider;

  public MapAdapterFactory(Provider<TrackingEventApi> trackingEventApiProvider,
      Provider<TrackingEventDao> trackingEventDaoProvider,
      Provider<CustomScreenDao> customScreenDaoProvider,
      Provider<JsonAdapter<HashMap<String, Object>>> jsonHashMapAdapterProvider,
      Provider<JsonAdapter<Map<String, Object>>> jsonMapAdapterProvider) {
    this.trackingEventApiProvider = trackingEventApiProvider;
    this.trackingEventDaoProvider = trackingEventDaoProvider;
    this.customScreenDaoProvider = customScreenDaoProvider;
    // Filled in here rather than injected, so the constructor takes five providers while get()
    // still passes a new JsonDataStore each time.
    this.uniqueIdGeneratorProvider = JsonDataStoreFactory.InstanceHolder.INSTANCE;
    this.jsonHashMapAdapterProvider = jsonHashMapAdapterProvider;
    this.jsonMapAdapterProvider = jsonMapAdapterProvider;
  }

  @Override
  public TrackingEventRepositoryImpl get() {
    return new TrackingEventRepositoryImpl(trackingEventApiProvider.get(), trackingEventDaoProvider.get(), customScreenDaoProvider.get(), uniqueIdGeneratorProvider.get(), jsonHashMapAdapterProvider.get(), jsonMapAdapterProvider.get());
  }
}
