/*
 * Creates a LocalStorage from an Android Context that is resolved at each get() call. The factory
 * records no scope, so every call produces a separate LocalStorage instance.
 */
package repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<LocalStorage> {
  public final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    return new LocalStorage(contextProvider.get());
  }
}
