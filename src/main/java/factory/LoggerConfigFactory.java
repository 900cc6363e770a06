package factory;

import config.ConfigSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LoggerConfig on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggerConfigFactory implements Factory<LoggerConfig> {
  public final Provider<ConfigSource> dependency;

  public LoggerConfigFactory(Provider<ConfigSource> dependency) {
    this.dependency = dependency;
  }

  @Override
  public final LoggerConfig get() {
    // The ConfigSource is resolved only at this point, never in the constructor.
    return new LoggerConfig(dependency.get());
  }
}
