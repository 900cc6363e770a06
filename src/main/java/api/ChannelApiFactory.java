package api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import logging.RenleraLog;

/**
 * Unscoped binding: every get() builds a new ChannelApi, resolving the service first and the
 * logger second, matching constructor order.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChannelApiFactory implements Factory<ChannelApi> {
  public final Provider<ChannelApi.ChannelService> serviceProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  /**
   * Keeps the providers uncalled, so building the factory resolves nothing.
   */
  public ChannelApiFactory(
      Provider<ChannelApi.ChannelService> serviceProvider,
      Provider<RenleraLog> renleraLogProvider) {
    this.serviceProvider = serviceProvider;
    this.renleraLogProvider = renleraLogProvider;
  }

  @Override
  public ChannelApi get() {
    // Service first, logger second; swapping the calls changes resolution order when a provider
    // has side effects.
    return new ChannelApi(serviceProvider.get(), renleraLogProvider.get());
  }
}
