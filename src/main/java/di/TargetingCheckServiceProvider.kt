/*
 * Turns the Retrofit from retrofitProvider into a TargetingCheckApi.TargetingCheckService, asking
 * Retrofit to implement the service interface on every get() call.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.TargetingCheckApi

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class TargetingCheckServiceProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<TargetingCheckApi.TargetingCheckService> {
  public override fun `get`(): TargetingCheckApi.TargetingCheckService {
    val retrofit: Retrofit = retrofitProvider.get()
    // The proxy Retrofit returns sends each interface call through this Retrofit's base URL,
    // OkHttp client and converter factory.
    val instance: TargetingCheckApi.TargetingCheckService =
        retrofit.create(TargetingCheckApi.TargetingCheckService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
