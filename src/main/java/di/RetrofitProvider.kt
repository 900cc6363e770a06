/*
 * Assembles the Retrofit object behind the API services: an OkHttp client with a seven-second read
 * timeout and two interceptors, a base URL chosen from a system property, the stored rpc endpoint
 * or a built-in default, and the Moshi converter factory. All three providers are read at the
 * start of get(), and each call builds a new client and Retrofit.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import survey.state.DataStoreRepository

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import network.NetworkInterceptor
import network.QuotaExceededInterceptor

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class RetrofitProvider(
  @JvmField public val module: SdkModule,
  @JvmField public val moshiConverterFactoryProvider: Provider<MoshiConverterFactory>,
  @JvmField public val dataStoreRepositoryProvider: Provider<DataStoreRepository>,
  @JvmField public val quotaExceededInterceptorProvider: Provider<QuotaExceededInterceptor>
) : Factory<Retrofit> {
  public override fun `get`(): Retrofit {
    val moshiConverterFactory: MoshiConverterFactory = moshiConverterFactoryProvider.get()
    val dataStoreRepository: DataStoreRepository = dataStoreRepositoryProvider.get()
    val quotaExceededInterceptor: QuotaExceededInterceptor = quotaExceededInterceptorProvider.get()
    // Only the read timeout is set; connect and write timeouts keep OkHttp's defaults.
    val builder = OkHttpClient.Builder().readTimeout(7L, TimeUnit.SECONDS)
    // As an application interceptor it runs once per call, outside OkHttp's retries and redirects.
    builder.addInterceptor(quotaExceededInterceptor)
    // This builder is appended to only inside the ifEmpty fallback, where the version segment and
    // a trailing slash are added.
    val baseUrlBuilder = StringBuilder().append("https://rpc.service.example/rpc/")
    // The renlera.api.url system property points the SDK at another server, such as a local one;
    // otherwise the rpc endpoint of the last version config, kept in the data store, is the base.
    val rpcEndpoint = dataStoreRepository.getRpcEndpoint()
    // Choice order: the property when set; otherwise the stored endpoint when non-empty; otherwise
    // the default, so with no property and an empty stored endpoint the default base plus 1.0/ is
    // used.
    val baseUrl = System.getProperty("renlera.api.url")
        ?: rpcEndpoint.ifEmpty { baseUrlBuilder.append("1.0").append('/').toString() }
    // A network interceptor sees every actual network request, including redirects and retries.
    builder.addNetworkInterceptor(NetworkInterceptor())
    // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL path ends in '/', so
    // the property value or stored endpoint must end that way.
    val instance = Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
        .addConverterFactory(moshiConverterFactory)
        .build()
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
