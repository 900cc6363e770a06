package rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.threeten.bp.Clock;
import targeting2.ZonedTimeRule;

/**
 * Dagger factory that builds a new ZonedTimeRule on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenRuleFactory implements Factory<ZonedTimeRule> {
  public final Provider<Clock> clockProvider;

  public ScreenRuleFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public final ZonedTimeRule get() {
    // The Clock is read from its provider on each get(), so the rule's time comes from whatever
    // Clock is bound.
    return new ZonedTimeRule(clockProvider.get());
  }
}
