package rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import session.UserProfile;
import targeting2.DeviceConfigValueRule;

/**
 * Dagger factory that builds a new DeviceConfigValueRule on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRuleFactory implements Factory<DeviceConfigValueRule> {
  public final Provider<UserProfile> userProfileProvider;

  public SessionRuleFactory(Provider<UserProfile> userProfileProvider) {
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public final DeviceConfigValueRule get() {
    // Each rule gets the UserProfile the provider returns at that moment; the provider decides
    // whether that instance is shared.
    return new DeviceConfigValueRule(userProfileProvider.get());
  }
}
