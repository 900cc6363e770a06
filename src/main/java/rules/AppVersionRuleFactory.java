package rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import session.UserProfile;
import targeting2.DeviceConfigEqualsRule;

/**
 * Dagger factory that builds a new DeviceConfigEqualsRule on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppVersionRuleFactory implements Factory<DeviceConfigEqualsRule> {
  public final Provider<UserProfile> userProfileProvider;

  public AppVersionRuleFactory(Provider<UserProfile> userProfileProvider) {
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public final DeviceConfigEqualsRule get() {
    // Each rule gets the UserProfile the provider returns at that moment; the provider decides
    // whether that instance is shared.
    return new DeviceConfigEqualsRule(userProfileProvider.get());
  }
}
