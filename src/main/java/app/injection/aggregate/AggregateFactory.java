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


@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AggregateFactory implements Factory<CommandProcessor> {
  /**
   * The twelve providers below map one to one, in order, onto the CommandProcessor constructor arguments.
   */
  public final Provider<CommandQueue> appProvider;

  public final Provider<ChannelInitializer> configProvider;

  public final Provider<SurveyInteractor> surveyProvider;

  public final Provider<IdentityInteractor> stateProvider;

  public final Provider<TargetRuleChecker> httpProvider;

  public final Provider<TargetRuleSyncer> clientProvider;

  public final Provider<TrackingEventInteractor> jsonProvider;

  public final Provider<EventFlushInteractor> eventBusProvider;

  public final Provider<GroupAssignationInteractor> storageProvider;

  public final Provider<logging2.Logger> userProvider;

  public final Provider<RenleraLog> analyticsProvider;

  public final Provider<CacheRepository> dispatcherProvider;

  /**
   * Parameter order must match the field order used in get; swapping two providers of the same
   * type would still compile.
   */
  public AggregateFactory(Provider<CommandQueue> appProvider,
      Provider<ChannelInitializer> configProvider, Provider<SurveyInteractor> surveyProvider,
      Provider<IdentityInteractor> stateProvider, Provider<TargetRuleChecker> httpProvider,
      Provider<TargetRuleSyncer> clientProvider, Provider<TrackingEventInteractor> jsonProvider,
      Provider<EventFlushInteractor> eventBusProvider, Provider<GroupAssignationInteractor> storageProvider,
      Provider<logging2.Logger> userProvider, Provider<RenleraLog> analyticsProvider,
      Provider<CacheRepository> dispatcherProvider) {
    this.appProvider = appProvider;
    this.configProvider = configProvider;
    this.surveyProvider = surveyProvider;
    this.stateProvider = stateProvider;
    this.httpProvider = httpProvider;
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
    this.eventBusProvider = eventBusProvider;
    this.storageProvider = storageProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every dependency is resolved on each call; the Singleton scope metadata says the component
   * caches the result, so this runs once per component.
   */
  @Override
  public final CommandProcessor get() {
    // Argument order must match the CommandProcessor constructor exactly.
    return new CommandProcessor(appProvider.get(), configProvider.get(), surveyProvider.get(), stateProvider.get(), httpProvider.get(), clientProvider.get(), jsonProvider.get(), eventBusProvider.get(), storageProvider.get(), userProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }
}
