/*
 * Creates a VisitorPropertyRepositoryImpl over a VisitorPropertyApi. The provider is kept and
 * queried only inside get(), once per repository, and since no scope is recorded, each get()
 * returns a separate instance.
 */
package repository;

import api.VisitorPropertyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactory implements Factory<VisitorPropertyRepositoryImpl> {
  public final Provider<VisitorPropertyApi> visitorPropertyApiProvider;

  public ViewModelFactory(Provider<VisitorPropertyApi> visitorPropertyApiProvider) {
    this.visitorPropertyApiProvider = visitorPropertyApiProvider;
  }

  @Override
  public VisitorPropertyRepositoryImpl get() {
    return new VisitorPropertyRepositoryImpl(visitorPropertyApiProvider.get());
  }
}
