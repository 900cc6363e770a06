/*
 * Dagger factory that builds a BackgroundTaskRunner from four providers stored at construction.
 * get() resolves the scheduler, logger config and session on each call, but passes the
 * ExecutorConfig provider through unresolved so the runner can read that value itself later. The
 * metadata annotations record a Named qualifier and Singleton scope for Dagger.
 */
package app.executor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import app.interactor.ExecutorConfig;
import factory.LoggerConfig;
import session.UserSession;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class BackgroundTaskRunnerFactory implements Factory<BackgroundTaskRunner> {
  public final Provider<ScheduledExecutorService> schedulerProvider;

  public final Provider<ExecutorConfig> targetingCommandInteractorProvider;

  public final Provider<LoggerConfig> trackingEventCommandInteractorProvider;

  public final Provider<UserSession> targetCacheRepositoryProvider;

  public BackgroundTaskRunnerFactory(Provider<ScheduledExecutorService> schedulerProvider,
      Provider<ExecutorConfig> targetingCommandInteractorProvider, Provider<LoggerConfig> trackingEventCommandInteractorProvider,
      Provider<UserSession> targetCacheRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.targetingCommandInteractorProvider = targetingCommandInteractorProvider;
    this.trackingEventCommandInteractorProvider = trackingEventCommandInteractorProvider;
    this.targetCacheRepositoryProvider = targetCacheRepositoryProvider;
  }

  /**
   * Keeps no instance of its own: each call constructs a fresh runner and calls get() on three of
   * the four providers.
   */
  @Override
  public BackgroundTaskRunner get() {
    // The config is handed over as its provider, not as a resolved instance.
    return new BackgroundTaskRunner(schedulerProvider.get(), targetingCommandInteractorProvider, trackingEventCommandInteractorProvider.get(), targetCacheRepositoryProvider.get());
  }
}
