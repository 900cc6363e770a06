/*
 * Supplies LoggerConfig objects to Dagger by wrapping a single CommandProcessor provider; get()
 * builds a LoggerConfig from whatever that provider returns at call time.
 */
package factory;

import app.injection.aggregate.CommandProcessor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggerConfigFactory implements Factory<LoggerConfig> {
  public final Provider<CommandProcessor> commandInteractorProvider;

  /**
   * Holds the sole dependency without a null check, so a null provider surfaces only when get()
   * runs.
   */
  public LoggerConfigFactory(Provider<CommandProcessor> commandInteractorProvider) {
    this.commandInteractorProvider = commandInteractorProvider;
  }

  @Override
  public final LoggerConfig get() {
    // The CommandProcessor is resolved only at this point, never in the constructor.
    return new LoggerConfig(commandInteractorProvider.get());
  }
}
