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
public final class TargetingCheckApiFactory implements Factory<TargetingCheckApi> {
  public final Provider<TargetingCheckApi.TargetingCheckService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public TargetingCheckApiFactory(
      Provider<TargetingCheckApi.TargetingCheckService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public TargetingCheckApi get() {
    // The service resolves before the logger; reordering these calls changes that order for
    // providers with side effects.
    return new TargetingCheckApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
