/*
 * Dagger factory for SurveyOverlayAttacher: get() calls the no-argument constructor, so each call
 * returns a new attacher, while InstanceHolder keeps one shared factory.
 */
package app.survey.overlay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultFactory implements Factory<SurveyOverlayAttacher> {
  @Override
  public SurveyOverlayAttacher get() {
    return new SurveyOverlayAttacher();
  }

  public static final class InstanceHolder {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
  }
}
