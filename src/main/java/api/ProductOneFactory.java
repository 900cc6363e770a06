package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new AppConfigApi, resolving the service first and the
 * logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductOneFactory implements Factory<AppConfigApi> {
  public final Provider<AppConfigApi.AppConfigService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductOneFactory(
      Provider<AppConfigApi.AppConfigService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AppConfigApi get() {
    return new AppConfigApi(firstProvider.get(), secondProvider.get());
  }
}
