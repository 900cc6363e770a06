/*
 * Stateless factory that returns a new JsonDataStore from each get(). InstanceHolder keeps one
 * shared factory, which LiveMessageFactory and MapAdapterFactory use instead of taking a provider.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JsonDataStoreFactory implements Factory<JsonDataStore> {
  @Override
  public JsonDataStore get() {
    return new JsonDataStore();
  }

  public static final class InstanceHolder {
    public static final JsonDataStoreFactory INSTANCE = new JsonDataStoreFactory();
  }
}
