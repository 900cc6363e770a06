/*
 * Builds the response session service by calling create on the Retrofit from its provider. Each
 * get() makes a new service proxy, while a scoped Retrofit keeps the converter and interceptors
 * shared between them.
 */
package di

import api.ResponseSessionApi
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
class ResponseServiceFactory(
  val module: SdkModule,
  val retrofitProvider: Provider<Retrofit>
): Factory<ResponseSessionApi.ResponseSessionService> {
  override fun get(): ResponseSessionApi.ResponseSessionService {
    val retrofit: Retrofit = retrofitProvider.get()
    return Preconditions.checkNotNullFromProvides(
        retrofit.create(ResponseSessionApi.ResponseSessionService::class.java))
  }
}
