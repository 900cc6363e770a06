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
public final class ProductTwoFactory implements Factory<ChannelApi> {
  public final Provider<ChannelApi.ChannelService> firstProvider;

  public final Provider<RenleraLog> secondProvider;

  public ProductTwoFactory(
      Provider<ChannelApi.ChannelService> firstProvider,
      Provider<RenleraLog> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ChannelApi get() {
    return new ChannelApi(firstProvider.get(), secondProvider.get());
  }
}
