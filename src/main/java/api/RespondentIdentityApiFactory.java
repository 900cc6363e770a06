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
public final class RespondentIdentityApiFactory implements Factory<RespondentIdentityApi> {
  public final Provider<RespondentIdentityApi.RespondentIdentityService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Stores both providers without calling them; resolution waits for get().
   */
  public RespondentIdentityApiFactory(
      Provider<RespondentIdentityApi.RespondentIdentityService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public RespondentIdentityApi get() {
    // Service resolves first, logger second; swapping them would change that order for any
    // provider whose get() has side effects.
    return new RespondentIdentityApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
