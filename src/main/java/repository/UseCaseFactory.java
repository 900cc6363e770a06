/*
 * Creates an IdentityRepositoryImpl over a RespondentIdentityApi. The API provider is stored at
 * construction and queried once per get(), and every call returns a new repository since no scope
 * is recorded.
 */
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
  public final Provider<RespondentIdentityApi> identityApiProvider;

  public UseCaseFactory(Provider<RespondentIdentityApi> identityApiProvider) {
    this.identityApiProvider = identityApiProvider;
  }

  @Override
  public IdentityRepositoryImpl get() {
    return new IdentityRepositoryImpl(identityApiProvider.get());
  }
}
