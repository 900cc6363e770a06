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
  public final Provider<CommandProcessor> handlerProvider;

  public ResponseFactory(Provider<CommandProcessor> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final SurveyCommandDispatcher get() {
    // Builds a new dispatcher per call, since this factory has no scope.
    return new SurveyCommandDispatcher(handlerProvider.get());
  }
}
