package repository;

import api.RespondentIdentityApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseFactory implements Factory<IdentityRepositoryImpl> {
  public final Provider<RespondentIdentityApi> gatewayProvider;

  public UseCaseFactory(Provider<RespondentIdentityApi> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public IdentityRepositoryImpl get() {
    return new IdentityRepositoryImpl(gatewayProvider.get());
  }
}
