/*
 * Supplies the Moshi JsonAdapter that reads and writes JsonLiveResponseMessage, taking it from the
 * Moshi instance returned by moshiProvider on each get().
 */
package di

import app.renlera.sdk.repository.model.JsonLiveResponseMessage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class LiveResponseMessageAdapterProvider(
  @JvmField public val moshiModule: MoshiModule,
  @JvmField public val moshiProvider: Provider<Moshi>
) : Factory<JsonAdapter<JsonLiveResponseMessage>> {
  public override fun `get`(): JsonAdapter<JsonLiveResponseMessage> {
    val moshi: Moshi = moshiProvider.get()
    // Moshi.adapter looks the adapter up by class and throws IllegalArgumentException when no
    // registered or built-in adapter can handle JsonLiveResponseMessage.
    val instance: JsonAdapter<JsonLiveResponseMessage> =
        moshi.adapter(JsonLiveResponseMessage::class.java)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
