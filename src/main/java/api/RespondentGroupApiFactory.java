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
public final class RespondentGroupApiFactory implements Factory<RespondentGroupApi> {
  public final Provider<RespondentGroupApi.RespondentGroupService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Only stores the providers; no service or logger is built here.
   */
  public RespondentGroupApiFactory(
      Provider<RespondentGroupApi.RespondentGroupService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public RespondentGroupApi get() {
    // The service is resolved before the logger; reordering these calls changes that order for
    // providers with side effects.
    return new RespondentGroupApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
