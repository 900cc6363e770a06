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
  public final Provider<TrackingEventApi> apiProvider;

  public final Provider<TrackingEventDao> cacheProvider;

  public final Provider<CustomScreenDao> storageProvider;

  /**
   * Not injected; it is fixed to the shared JsonDataStoreFactory instance.
   */
  public final Provider<JsonDataStore> gsonProvider;

  /**
   * There are two JSON adapters, one for HashMap and one for Map, kept as separate bindings.
   */
  public final Provider<JsonAdapter<HashMap<String, Object>>> stepsAdapterProvider;

  public final Provider<JsonAdapter<Map<String, Object>>> formAdapterProvider;

  public MapAdapterFactory(Provider<TrackingEventApi> apiProvider,
      Provider<TrackingEventDao> cacheProvider,
      Provider<CustomScreenDao> storageProvider,
      Provider<JsonAdapter<HashMap<String, Object>>> stepsAdapterProvider,
      Provider<JsonAdapter<Map<String, Object>>> formAdapterProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    // The constructor takes no JsonDataStore provider, so the shared factory is used directly.
    this.gsonProvider = JsonDataStoreFactory.InstanceHolder.INSTANCE;
    this.stepsAdapterProvider = stepsAdapterProvider;
    this.formAdapterProvider = formAdapterProvider;
  }

  @Override
  public TrackingEventRepositoryImpl get() {
    // The argument order must match the constructor; the data store comes before both adapters.
    return new TrackingEventRepositoryImpl(apiProvider.get(), cacheProvider.get(), storageProvider.get(), gsonProvider.get(), stepsAdapterProvider.get(), formAdapterProvider.get());
  }
}
