package app.injection.basic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BasicFactory implements Factory<CommandQueue> {
  /**
   * Each call builds a new CommandQueue; the Singleton scope metadata says the component caches it, not
   * this factory.
   */
  @Override
  public final CommandQueue get() {
    return new CommandQueue();
  }

  // Shared factory instance.
  public static final class Holder {
    /**
     * Lazily created shared instance; the factory has no state, so one instance serves every
     * caller.
     */
    public static final BasicFactory INSTANCE = new BasicFactory();
  }
}
