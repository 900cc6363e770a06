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
  public final Provider<ChannelApi> sourceProvider;

  public SourceFactory(Provider<ChannelApi> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ChannelRepositoryImpl get() {
    return new ChannelRepositoryImpl(sourceProvider.get());
  }
}
