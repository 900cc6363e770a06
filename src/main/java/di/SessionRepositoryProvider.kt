/*
 * Exposes the ResponseSessionRepositoryImpl from sessionRepositoryProvider under the
 * SessionResponder type, so any request for a SessionResponder receives that repository.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import app.tracking.SessionResponder

import repository.ResponseSessionRepositoryImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SessionRepositoryProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val sessionRepositoryProvider: Provider<ResponseSessionRepositoryImpl>
) : Factory<SessionResponder> {
  public override fun `get`(): SessionResponder {
    val instance: SessionResponder = sessionRepositoryProvider.get()
    // Throws a NullPointerException rather than returning a null SessionResponder.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
