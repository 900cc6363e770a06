/*
 * Supplies the UserSession binding as a new TargetCacheRepositoryImpl, wrapped in Dagger's
 * Preconditions check, which throws NullPointerException if the value is null. The Singleton scope
 * is recorded only as metadata, and get() itself creates a new object on every call.
 */
package di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import session.UserSession;

import repository.TargetCacheRepositoryImpl;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonFactory implements Factory<UserSession> {
  public final AppModule module;

  public SingletonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserSession get() {
    return Preconditions.checkNotNullFromProvides(new TargetCacheRepositoryImpl());
  }
}
