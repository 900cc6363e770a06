package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new TargetingCheckApi, resolving the service first and
 * the logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductSevenFactory implements Factory<TargetingCheckApi> {
  public final Provider<TargetingCheckApi.TargetingCheckService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductSevenFactory(
      Provider<TargetingCheckApi.TargetingCheckService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TargetingCheckApi get() {
    return new TargetingCheckApi(firstProvider.get(), secondProvider.get());
  }
}
