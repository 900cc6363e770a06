package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import api.RespondentGroupApi

import retrofit2.Retrofit

/**
 * Creates the Retrofit-backed RespondentGroupService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AttributeServiceFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val retrofitProvider: Provider<Retrofit>
) : Factory<RespondentGroupApi.RespondentGroupService> {
  public override fun `get`(): RespondentGroupApi.RespondentGroupService {
    val retrofit: Retrofit = retrofitProvider.get()
    // Retrofit builds a proxy of the interface. The binding declares no scope, so each get()
    // creates a new proxy.
    val instance: RespondentGroupApi.RespondentGroupService = retrofit.create(RespondentGroupApi.RespondentGroupService::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
