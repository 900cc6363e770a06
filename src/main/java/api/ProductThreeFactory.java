package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new RespondentGroupApi, resolving the service first and
 * the logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductThreeFactory implements Factory<RespondentGroupApi> {
  public final Provider<RespondentGroupApi.RespondentGroupService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductThreeFactory(
      Provider<RespondentGroupApi.RespondentGroupService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RespondentGroupApi get() {
    return new RespondentGroupApi(firstProvider.get(), secondProvider.get());
  }
}
