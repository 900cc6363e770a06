package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new VersionConfigApi, resolving the service first and the
 * logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductNineFactory implements Factory<VersionConfigApi> {
  public final Provider<VersionConfigApi.VersionConfigService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductNineFactory(
      Provider<VersionConfigApi.VersionConfigService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public VersionConfigApi get() {
    return new VersionConfigApi(firstProvider.get(), secondProvider.get());
  }
}
