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
public final class ProductEightFactory implements Factory<TrackingEventApi> {
  public final Provider<TrackingEventApi.TrackingEventService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductEightFactory(
      Provider<TrackingEventApi.TrackingEventService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TrackingEventApi get() {
    return new TrackingEventApi(firstProvider.get(), secondProvider.get());
  }
}
