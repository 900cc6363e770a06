package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new VisitorPropertyApi, resolving the service first and
 * the logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductTenFactory implements Factory<VisitorPropertyApi> {
  public final Provider<VisitorPropertyApi.VisitorPropertyService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductTenFactory(
      Provider<VisitorPropertyApi.VisitorPropertyService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public VisitorPropertyApi get() {
    return new VisitorPropertyApi(firstProvider.get(), secondProvider.get());
  }
}
