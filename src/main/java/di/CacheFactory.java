/*
 * Dagger factory for the SurveyController binding: get() returns a new WidgetPresenter and passes
 * it through Dagger's non-null check for provided values. The Singleton scope is only recorded as
 * metadata; this factory keeps no instance.
 */
package di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.survey.callbacks.SurveyController;
import app.survey.callbacks.WidgetPresenter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheFactory implements Factory<SurveyController> {
  public final SdkModule component;

  public CacheFactory(SdkModule component) {
    this.component = component;
  }

  @Override
  public SurveyController get() {
    return Preconditions.checkNotNullFromProvides(new WidgetPresenter());
  }
}
