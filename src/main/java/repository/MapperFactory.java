/*
 * Creates a RespondentGroupMapper around a RespondentGroupApi, obtained from the stored provider
 * at each get(). No scope is recorded, so every call yields a separate mapper.
 */
package repository;

import api.RespondentGroupApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperFactory implements Factory<RespondentGroupMapper> {
  public final Provider<RespondentGroupApi> respondentGroupApiProvider;

  public MapperFactory(Provider<RespondentGroupApi> respondentGroupApiProvider) {
    this.respondentGroupApiProvider = respondentGroupApiProvider;
  }

  @Override
  public RespondentGroupMapper get() {
    return new RespondentGroupMapper(respondentGroupApiProvider.get());
  }
}
