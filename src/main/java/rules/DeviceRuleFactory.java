package rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.threeten.bp.Clock;
import targeting2.LastResponseTimeRule;

/**
 * Dagger factory that builds a new LastResponseTimeRule on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRuleFactory implements Factory<LastResponseTimeRule> {
  public final Provider<Clock> clockProvider;

  public DeviceRuleFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public final LastResponseTimeRule get() {
    // The Clock is read from its provider on each get(), so the rule's time comes from whatever
    // Clock is bound.
    return new LastResponseTimeRule(clockProvider.get());
  }
}
