package app.injection.aggregate;

import app.injection.basic.Logger;
import app.injection.survey.SurveyInteractor;

import core.ChannelInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.CacheRepository;

import factory.EventBus;
import factory.JsonParser;
import factory.Storage;

import state.StateStore;

import logging.SdkLog;

import javax.inject.Provider;

import network.ApiClient;
import network.HttpClient;

import user.UserStore;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AggregateFactory implements Factory<SdkCore> {
  /**
   * The twelve providers below map one to one, in order, onto the SdkCore constructor arguments.
   */
  public final Provider<Logger> appProvider;

  public final Provider<ChannelInitializer> configProvider;

  public final Provider<SurveyInteractor> surveyProvider;

  public final Provider<StateStore> stateProvider;

  public final Provider<HttpClient> httpProvider;

  public final Provider<ApiClient> clientProvider;

  public final Provider<JsonParser> jsonProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Storage> storageProvider;

  public final Provider<UserStore> userProvider;

  public final Provider<SdkLog> analyticsProvider;

  public final Provider<CacheRepository> dispatcherProvider;

  /**
   * Parameter order must match the field order used in get; swapping two providers of the same
   * type would still compile.
   */
  public AggregateFactory(Provider<Logger> appProvider,
      Provider<ChannelInitializer> configProvider, Provider<SurveyInteractor> surveyProvider,
      Provider<StateStore> stateProvider, Provider<HttpClient> httpProvider,
      Provider<ApiClient> clientProvider, Provider<JsonParser> jsonProvider,
      Provider<EventBus> eventBusProvider, Provider<Storage> storageProvider,
      Provider<UserStore> userProvider, Provider<SdkLog> analyticsProvider,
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
  public final SdkCore get() {
    // Argument order must match the SdkCore constructor exactly.
    return new SdkCore(appProvider.get(), configProvider.get(), surveyProvider.get(), stateProvider.get(), httpProvider.get(), clientProvider.get(), jsonProvider.get(), eventBusProvider.get(), storageProvider.get(), userProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }
}
