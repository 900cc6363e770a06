/*
 * Builds a WidgetMapper from a context, a SurveyController, a UserProfile and a LifecycleCallback,
 * each fetched from its provider at get() time. The empty scope metadata means no scope is
 * declared, so every get() yields a new mapper.
 */
package app.injection.session;

import android.content.Context;

import app.survey.callbacks.SurveyController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.survey.overlay.LifecycleCallback;

import session.UserProfile;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SessionStoreFactory implements Factory<WidgetMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<SurveyController> displayProvider;

  /**
   * Supplies the UserProfile passed third to WidgetMapper.
   */
  public final Provider<UserProfile> deviceConfigurationRepositoryProvider;

  public final Provider<LifecycleCallback> lifecycleCallbackProvider;

  public SessionStoreFactory(Provider<Context> contextProvider,
      Provider<SurveyController> displayProvider,
      Provider<UserProfile> deviceConfigurationRepositoryProvider,
      Provider<LifecycleCallback> lifecycleCallbackProvider) {
    this.contextProvider = contextProvider;
    this.displayProvider = displayProvider;
    this.deviceConfigurationRepositoryProvider = deviceConfigurationRepositoryProvider;
    this.lifecycleCallbackProvider = lifecycleCallbackProvider;
  }

  @Override
  public final WidgetMapper get() {
    // Each call asks all four providers again, so the mapper gets whatever instances they return
    // at that moment.
    return new WidgetMapper(contextProvider.get(), displayProvider.get(), deviceConfigurationRepositoryProvider.get(), lifecycleCallbackProvider.get());
  }
}
