/*
 * Creates a RepositoryImpl around a TargetingCheckApi. The API provider is stored at construction
 * and queried once per get(), and because no scope is recorded, each call returns a separate
 * RepositoryImpl.
 */
package repository;

import api.TargetingCheckApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceFactory implements Factory<RepositoryImpl> {
  public final Provider<TargetingCheckApi> targetingCheckApiProvider;

  public ApiServiceFactory(Provider<TargetingCheckApi> targetingCheckApiProvider) {
    this.targetingCheckApiProvider = targetingCheckApiProvider;
  }

  @Override
  public RepositoryImpl get() {
    return new RepositoryImpl(targetingCheckApiProvider.get());
  }
}
