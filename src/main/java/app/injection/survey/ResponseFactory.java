/*
 * Wraps a CommandProcessor in a new SurveyCommandDispatcher on every get(); no scope is declared
 * here, so dispatchers are not cached, and whether they share one processor depends on the
 * provider.
 */
package app.injection.survey;

import app.injection.aggregate.CommandProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ResponseFactory implements Factory<SurveyCommandDispatcher> {
  /**
   * Provider for CommandProcessor; with CommandProcessor's Singleton scope each dispatcher shares the one core.
   */
  public final Provider<CommandProcessor> commandInteractorProvider;

  public ResponseFactory(Provider<CommandProcessor> commandInteractorProvider) {
    this.commandInteractorProvider = commandInteractorProvider;
  }

  @Override
  public final SurveyCommandDispatcher get() {
    // The processor is fetched per call, not in the constructor.
    return new SurveyCommandDispatcher(commandInteractorProvider.get());
  }
}
