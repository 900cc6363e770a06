package targeting;

import app.injection.survey.SurveyCommandDispatcher;
import app.interactor.TargetRuleChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import logging.RenleraLog;
import session.UserSession;
import survey.state.CacheRepository;
import survey.state.DataStoreRepository;
import targeting2.ConstantRule;
import targeting2.DeviceConfigEqualsRule;
import targeting2.DeviceConfigValueRule;
import targeting2.LastResponseTimeRule;
import targeting2.LastShownTimeRule;
import targeting2.ListMatchRule;
import targeting2.MobileDeviceRule;
import targeting2.ZonedTimeRule;

/**
 * Dagger factory that builds a new TargetRuleChecker on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TargetingEngineFactory implements Factory<TargetRuleChecker> {
  public final Provider<UserSession> userSessionProvider;

  public final Provider<CacheRepository> cacheProvider;

  public final Provider<SurveyCommandDispatcher> dispatcherProvider;

  public final Provider<LastResponseTimeRule> delayRuleProvider;

  public final Provider<LastShownTimeRule> sessionDurationRuleProvider;

  public final Provider<DeviceConfigEqualsRule> countryRuleProvider;

  public final Provider<DeviceConfigValueRule> languageRuleProvider;

  public final Provider<ZonedTimeRule> timeBetweenSurveyRuleProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public final Provider<RenleraLog> logProvider;

  /**
   * All ten providers are kept unresolved, so nothing is built until get() is called.
   */
  public TargetingEngineFactory(Provider<UserSession> userSessionProvider,
      Provider<CacheRepository> cacheProvider,
      Provider<SurveyCommandDispatcher> dispatcherProvider,
      Provider<LastResponseTimeRule> delayRuleProvider,
      Provider<LastShownTimeRule> sessionDurationRuleProvider,
      Provider<DeviceConfigEqualsRule> countryRuleProvider,
      Provider<DeviceConfigValueRule> languageRuleProvider,
      Provider<ZonedTimeRule> timeBetweenSurveyRuleProvider,
      Provider<DataStoreRepository> dataStoreProvider,
      Provider<RenleraLog> logProvider) {
    this.userSessionProvider = userSessionProvider;
    this.cacheProvider = cacheProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.delayRuleProvider = delayRuleProvider;
    this.sessionDurationRuleProvider = sessionDurationRuleProvider;
    this.countryRuleProvider = countryRuleProvider;
    this.languageRuleProvider = languageRuleProvider;
    this.timeBetweenSurveyRuleProvider = timeBetweenSurveyRuleProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.logProvider = logProvider;
  }

  @Override
  public final TargetRuleChecker get() {
    // The dispatcher is passed as its Provider, not an instance, so it is resolved only when
    // TargetRuleChecker asks for it. The constant, mobile-device and list-match rules take no
    // dependencies and are built directly here, new on every call. All other dependencies are
    // resolved now, once per checker.
    return new TargetRuleChecker(userSessionProvider.get(), cacheProvider.get(), dispatcherProvider,
        new ConstantRule(), new MobileDeviceRule(), new ListMatchRule(), delayRuleProvider.get(),
        sessionDurationRuleProvider.get(), countryRuleProvider.get(), languageRuleProvider.get(),
        timeBetweenSurveyRuleProvider.get(), dataStoreProvider.get(), logProvider.get());
  }
}
