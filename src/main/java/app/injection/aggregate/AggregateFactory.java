/*
 * Builds a CommandProcessor by asking each of twelve injected providers for one instance and
 * passing them straight to its constructor. The constructor only stores the providers, so nothing
 * is resolved until get() is called. The scope metadata marks the binding as Singleton, but get()
 * itself creates a new processor on every call, so any caching has to come from the component that
 * wraps this factory. One of those dependencies is the same SurveyInteractor type that
 * SurveyFactory builds.
 */
package app.injection.aggregate;

import app.injection.basic.CommandQueue;
import app.injection.survey.SurveyInteractor;

import core.ChannelInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import survey.state.CacheRepository;

import factory.EventFlushInteractor;
import factory.TrackingEventInteractor;
import factory.GroupAssignationInteractor;

import di.factory.IdentityInteractor;

import logging.RenleraLog;

import javax.inject.Provider;

import app.interactor.TargetRuleSyncer;
import app.interactor.TargetRuleChecker;


/**
 * Scope and qualifier details live only in these annotations; the class keeps no cached instance,
 * just the providers.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AggregateFactory implements Factory<CommandProcessor> {
  /**
   * The twelve providers below map one to one, in order, onto the CommandProcessor constructor arguments.
   */
  public final Provider<CommandQueue> cmdQueueProvider;

  public final Provider<ChannelInitializer> initInteractorProvider;

  public final Provider<SurveyInteractor> startSurveyInteractorProvider;

  public final Provider<IdentityInteractor> identityInteractorProvider;

  public final Provider<TargetRuleChecker> targetingCheckRulesInteractorProvider;

  public final Provider<TargetRuleSyncer> targetingRefreshInteractorProvider;

  public final Provider<TrackingEventInteractor> trackingEventInteractorProvider;

  public final Provider<EventFlushInteractor> trackingEventSendingInteractorProvider;

  public final Provider<GroupAssignationInteractor> groupAssignationInteractorProvider;

  public final Provider<logging2.Logger> loggerProvider;

  public final Provider<RenleraLog> renleraLogProvider;

  public final Provider<CacheRepository> cacheRepositoryProvider;

  /**
   * All twelve parameters have distinct Provider types, and Provider is invariant, so passing them
   * in the wrong order fails to compile instead of wiring in the wrong dependency.
   */
  public AggregateFactory(Provider<CommandQueue> cmdQueueProvider,
      Provider<ChannelInitializer> initInteractorProvider, Provider<SurveyInteractor> startSurveyInteractorProvider,
      Provider<IdentityInteractor> identityInteractorProvider, Provider<TargetRuleChecker> targetingCheckRulesInteractorProvider,
      Provider<TargetRuleSyncer> targetingRefreshInteractorProvider, Provider<TrackingEventInteractor> trackingEventInteractorProvider,
      Provider<EventFlushInteractor> trackingEventSendingInteractorProvider, Provider<GroupAssignationInteractor> groupAssignationInteractorProvider,
      Provider<logging2.Logger> loggerProvider, Provider<RenleraLog> renleraLogProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Only stores references; none of the providers is called here, so no dependency is created
    // until get().
    this.cmdQueueProvider = cmdQueueProvider;
    this.initInteractorProvider = initInteractorProvider;
    this.startSurveyInteractorProvider = startSurveyInteractorProvider;
    this.identityInteractorProvider = identityInteractorProvider;
    this.targetingCheckRulesInteractorProvider = targetingCheckRulesInteractorProvider;
    this.targetingRefreshInteractorProvider = targetingRefreshInteractorProvider;
    this.trackingEventInteractorProvider = trackingEventInteractorProvider;
    this.trackingEventSendingInteractorProvider = trackingEventSendingInteractorProvider;
    this.groupAssignationInteractorProvider = groupAssignationInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.renleraLogProvider = renleraLogProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  /**
   * Calls every provider exactly once, left to right in argument order, so if one provider throws,
   * the ones after it are not called and no CommandProcessor is built.
   */
  @Override
  public final CommandProcessor get() {
    // Argument order must match the CommandProcessor constructor exactly.
    return new CommandProcessor(cmdQueueProvider.get(), initInteractorProvider.get(), startSurveyInteractorProvider.get(), identityInteractorProvider.get(), targetingCheckRulesInteractorProvider.get(), targetingRefreshInteractorProvider.get(), trackingEventInteractorProvider.get(), trackingEventSendingInteractorProvider.get(), groupAssignationInteractorProvider.get(), loggerProvider.get(), renleraLogProvider.get(), cacheRepositoryProvider.get());
  }
}
