/*
 * Returns a new DefaultRepositoryImpl from each get(). Because the factory has no dependencies or
 * state, it is shared through InstanceHolder's single INSTANCE.
 */
package repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<DefaultRepositoryImpl> {
  @Override
  public DefaultRepositoryImpl get() {
    return new DefaultRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
