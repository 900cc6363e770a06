/*
 * Exposes the AppConfigRepositoryImpl obtained from its provider under the SessionListener type,
 * so any request for a SessionListener is answered with that repository object.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import listener.SessionListener

import repository.AppConfigRepositoryImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AppConfigRepositoryProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>
) : Factory<SessionListener> {
  public override fun `get`(): SessionListener {
    val instance: SessionListener = appConfigRepositoryProvider.get()
    // checkNotNullFromProvides throws a NullPointerException on null, so a null SessionListener is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
