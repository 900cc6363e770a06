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
public final class VersionConfigApiFactory implements Factory<VersionConfigApi> {
  public final Provider<VersionConfigApi.VersionConfigService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public VersionConfigApiFactory(
      Provider<VersionConfigApi.VersionConfigService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public VersionConfigApi get() {
    // The service resolves before the logger; reordering these calls changes that order for
    // providers with side effects.
    return new VersionConfigApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
