/*
 * Declares the singleton Dagger graph built from four modules, which can inject a SurveyCardView;
 * ComponentHolder keeps the built component for static lookup.
 */
package di

import dagger.Component

import javax.inject.Singleton

import app.renlera.card.SurveyCardView
import di2.AppModule

@Singleton
@Component(
    modules = [SdkModule::class, MoshiModule::class, AppModule::class, ApiModule::class]
)
public interface AppComponent {
  public fun inject(view: SurveyCardView)

  public object ComponentHolder {
    // Must be assigned before appComponent() runs; reading an unassigned lateinit property throws
    // UninitializedPropertyAccessException.
    public lateinit var component: AppComponentImpl

    public fun appComponent(): AppComponent = component
  }
}
