package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.VisitorPropertyApi

import retrofit2.Retrofit

/**
 * Creates the Retrofit-backed VisitorPropertyService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class PropertyServiceFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<VisitorPropertyApi.VisitorPropertyService> {
  public override fun `get`(): VisitorPropertyApi.VisitorPropertyService {
    val retrofit: Retrofit = retrofitProvider.get()
    // Retrofit creates a fresh proxy of the VisitorPropertyService interface on each get(). The
    // binding has no scope that would keep one.
    val instance: VisitorPropertyApi.VisitorPropertyService = retrofit.create(VisitorPropertyApi.VisitorPropertyService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
