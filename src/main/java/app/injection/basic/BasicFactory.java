package app.injection.basic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BasicFactory implements Factory<Logger> {
  /**
   * Each call builds a new Logger; the Singleton scope metadata says the component caches it, not
   * this factory.
   */
  @Override
  public final Logger get() {
    return new Logger();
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
