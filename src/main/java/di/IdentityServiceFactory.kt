/*
 * Turns Retrofit into the respondent identity service: get() reads the Retrofit provider and calls
 * create with the service interface. The service therefore uses the base URL, converter and
 * interceptors of whatever Retrofit that provider returns.
 */
package di

import api.RespondentIdentityApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class IdentityServiceFactory(
  val module: SdkModule,
  val retrofitProvider: Provider<Retrofit>
): Factory<RespondentIdentityApi.RespondentIdentityService> {
  override fun get(): RespondentIdentityApi.RespondentIdentityService {
    val retrofit: Retrofit = retrofitProvider.get()
    return Preconditions.checkNotNullFromProvides(
        retrofit.create(RespondentIdentityApi.RespondentIdentityService::class.java))
  }
}
