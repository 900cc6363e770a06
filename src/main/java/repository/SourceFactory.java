/*
 * Creates a ChannelRepositoryImpl over a ChannelApi, which is taken from the stored provider only
 * when get() runs. Each call returns a separate repository because no scope is recorded.
 */
package repository;

import api.ChannelApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SourceFactory implements Factory<ChannelRepositoryImpl> {
  public final Provider<ChannelApi> channelApiProvider;

  public SourceFactory(Provider<ChannelApi> channelApiProvider) {
    this.channelApiProvider = channelApiProvider;
  }

  @Override
  public ChannelRepositoryImpl get() {
    return new ChannelRepositoryImpl(channelApiProvider.get());
  }
}
