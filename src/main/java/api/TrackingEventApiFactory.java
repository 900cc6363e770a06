package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new TrackingEventApi, resolving the service first and the
 * logger second, in constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingEventApiFactory implements Factory<TrackingEventApi> {
  public final Provider<TrackingEventApi.TrackingEventService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Keeps the providers uncalled; each is resolved only inside get().
   */
  public TrackingEventApiFactory(
      Provider<TrackingEventApi.TrackingEventService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public TrackingEventApi get() {
    // Service first, logger second, matching TrackingEventApi's constructor; swapping changes
    // resolution order for providers with side effects.
    return new TrackingEventApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
