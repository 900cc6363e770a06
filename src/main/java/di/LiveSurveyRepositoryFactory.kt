/*
 * Returns the live response handler under the TrackingListener type. get() takes the handler from
 * its provider and hands back the same object, null-checked. Its Singleton scope marker fits the
 * DoubleCheck the component wraps it in, giving one listener per component.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import repository.LiveResponseHandlerImpl
import javax.inject.Provider
import app.tracking.TrackingListener

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class LiveSurveyRepositoryFactory(
  val module: SdkModule,
  val liveSurveyRepositoryProvider: Provider<LiveResponseHandlerImpl>
): Factory<TrackingListener> {
  override fun get(): TrackingListener {
    val liveSurveyRepositoryImpl: LiveResponseHandlerImpl = liveSurveyRepositoryProvider.get()
    return Preconditions.checkNotNullFromProvides<TrackingListener>(liveSurveyRepositoryImpl)
  }
}
