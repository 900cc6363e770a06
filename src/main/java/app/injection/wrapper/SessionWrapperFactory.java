/*
 * Wraps a SurveyDependencies, taken from its provider on each get(), in a new
 * SurveyActionController; no scope is declared, so nothing is cached. The field interactorProvider
 * supplies SurveyDependencies.
 */
package app.injection.wrapper;

import app.injection.survey.SurveyDependencies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SessionWrapperFactory implements Factory<SurveyActionController> {
  public final Provider<SurveyDependencies> interactorProvider;

  public SessionWrapperFactory(Provider<SurveyDependencies> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public final SurveyActionController get() {
    return new SurveyActionController(interactorProvider.get());
  }
}
