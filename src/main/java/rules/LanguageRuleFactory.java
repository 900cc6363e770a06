package rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import org.threeten.bp.Clock;
import targeting2.LastShownTimeRule;

/**
 * Dagger factory that builds a new LastShownTimeRule on every get() call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageRuleFactory implements Factory<LastShownTimeRule> {
  public final Provider<Clock> clockProvider;

  public LanguageRuleFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public final LastShownTimeRule get() {
    // The Clock is read from its provider on each get(), so the rule's time comes from whatever
    // Clock is bound.
    return new LastShownTimeRule(clockProvider.get());
  }
}
