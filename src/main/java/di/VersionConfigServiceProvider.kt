/*
 * Turns the Retrofit from retrofitProvider into a VersionConfigApi.VersionConfigService; each
 * get() call asks Retrofit to implement the service interface.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.VersionConfigApi

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class VersionConfigServiceProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<VersionConfigApi.VersionConfigService> {
  public override fun `get`(): VersionConfigApi.VersionConfigService {
    val retrofit: Retrofit = retrofitProvider.get()
    // The returned proxy routes every service method through this Retrofit's base URL, OkHttp
    // client and converter factory.
    val instance: VersionConfigApi.VersionConfigService =
        retrofit.create(VersionConfigApi.VersionConfigService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
