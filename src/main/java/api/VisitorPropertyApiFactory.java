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
public final class VisitorPropertyApiFactory implements Factory<VisitorPropertyApi> {
  public final Provider<VisitorPropertyApi.VisitorPropertyService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Stores both providers without calling them; resolution waits for get().
   */
  public VisitorPropertyApiFactory(
      Provider<VisitorPropertyApi.VisitorPropertyService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public VisitorPropertyApi get() {
    // Service resolves first, logger second, in VisitorPropertyApi's constructor order; swapping
    // changes that order for side-effecting providers.
    return new VisitorPropertyApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
