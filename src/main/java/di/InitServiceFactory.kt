package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.ChannelApi

import retrofit2.Retrofit

/**
 * Creates the Retrofit-backed ChannelService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class InitServiceFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<ChannelApi.ChannelService> {
  public override fun `get`(): ChannelApi.ChannelService {
    val retrofit: Retrofit = retrofitProvider.get()
    // Retrofit builds a new proxy of the ChannelService interface on every get(), since this
    // binding declares no scope.
    val instance: ChannelApi.ChannelService = retrofit.create(ChannelApi.ChannelService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
