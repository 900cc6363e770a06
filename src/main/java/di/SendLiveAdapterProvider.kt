/*
 * Supplies the Moshi JsonAdapter for JsonSendLive from the Moshi instance returned by
 * moshiProvider; the metadata records a javax.inject.Named qualifier, so only injection sites
 * carrying the matching @Named receive this adapter.
 */
package di

import app.renlera.sdk.repository.model.JsonSendLive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata(value = ["javax.inject.Named"])
@DaggerGenerated
public class SendLiveAdapterProvider(
  @JvmField public val moshiModule: MoshiModule,
  @JvmField public val moshiProvider: Provider<Moshi>
) : Factory<JsonAdapter<JsonSendLive>> {
  public override fun `get`(): JsonAdapter<JsonSendLive> {
    val moshi: Moshi = moshiProvider.get()
    val instance: JsonAdapter<JsonSendLive> = moshi.adapter(JsonSendLive::class.java)
    // A null adapter would fail here with a NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
