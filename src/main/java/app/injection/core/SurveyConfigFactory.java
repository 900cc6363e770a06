/*
 * Returns a new, stateless SurveyConfig on each get(); with no scope declared nothing is cached,
 * and the one shared factory sits in InstanceHolder for reuse, as SurveyFactory does.
 */
package app.injection.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyConfigFactory implements Factory<SurveyConfig> {
  @Override
  public final SurveyConfig get() {
    return new SurveyConfig();
  }

  // Shared factory instance.
  public static final class InstanceHolder {
    public static final SurveyConfigFactory INSTANCE = new SurveyConfigFactory();
  }
}
