package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new RespondentIdentityApi, resolving the service first
 * and the logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductFiveFactory implements Factory<RespondentIdentityApi> {
  public final Provider<RespondentIdentityApi.RespondentIdentityService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductFiveFactory(
      Provider<RespondentIdentityApi.RespondentIdentityService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RespondentIdentityApi get() {
    return new RespondentIdentityApi(firstProvider.get(), secondProvider.get());
  }
}
