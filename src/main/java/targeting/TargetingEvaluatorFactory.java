package targeting;

import app.injection.aggregate.CommandProcessor;
import app.interactor.ExecutorConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ExecutorConfig on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TargetingEvaluatorFactory implements Factory<ExecutorConfig> {
  public final Provider<CommandProcessor> commandProcessorProvider;

  public TargetingEvaluatorFactory(Provider<CommandProcessor> commandProcessorProvider) {
    this.commandProcessorProvider = commandProcessorProvider;
  }

  @Override
  public final ExecutorConfig get() {
    // Each ExecutorConfig wraps the CommandProcessor its provider returns at that moment.
    return new ExecutorConfig(commandProcessorProvider.get());
  }
}
