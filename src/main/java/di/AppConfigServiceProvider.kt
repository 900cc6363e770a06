/*
 * Turns the Retrofit instance from retrofitProvider into an AppConfigApi.AppConfigService; each
 * get() fetches the Retrofit and asks it for an implementation of the service interface.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.AppConfigApi

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AppConfigServiceProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<AppConfigApi.AppConfigService> {
  public override fun `get`(): AppConfigApi.AppConfigService {
    val retrofit: Retrofit = retrofitProvider.get()
    // Retrofit.create returns a proxy built from the interface's annotated methods, so its calls
    // use the base URL, client and converter configured on that Retrofit.
    val instance: AppConfigApi.AppConfigService =
        retrofit.create(AppConfigApi.AppConfigService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
