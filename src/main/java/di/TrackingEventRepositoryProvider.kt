/*
 * Exposes the TrackingEventRepositoryImpl from its provider under the TrackingDao type, so any
 * request for a TrackingDao receives that repository.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import a1.TrackingDao

import repository.TrackingEventRepositoryImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class TrackingEventRepositoryProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val trackingEventRepositoryProvider: Provider<TrackingEventRepositoryImpl>
) : Factory<TrackingDao> {
  public override fun `get`(): TrackingDao {
    val instance: TrackingDao = trackingEventRepositoryProvider.get()
    // Fails with a NullPointerException when the provider yields null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
