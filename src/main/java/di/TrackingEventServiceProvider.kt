/*
 * Turns the Retrofit from retrofitProvider into a TrackingEventApi.TrackingEventService by having
 * Retrofit implement the service interface on each get() call.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.TrackingEventApi

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class TrackingEventServiceProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<TrackingEventApi.TrackingEventService> {
  public override fun `get`(): TrackingEventApi.TrackingEventService {
    val retrofit: Retrofit = retrofitProvider.get()
    // Retrofit.create makes a proxy whose methods issue requests through this Retrofit's base URL,
    // client and converters.
    val instance: TrackingEventApi.TrackingEventService =
        retrofit.create(TrackingEventApi.TrackingEventService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
