package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new ResponseSessionApi, resolving the service first and
 * the logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductSixFactory implements Factory<ResponseSessionApi> {
  public final Provider<ResponseSessionApi.ResponseSessionService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductSixFactory(
      Provider<ResponseSessionApi.ResponseSessionService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ResponseSessionApi get() {
    return new ResponseSessionApi(firstProvider.get(), secondProvider.get());
  }
}
