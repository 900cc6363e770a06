/*
 * Builds a Moshi instance with JsonDateAdapter, JsonPropertiesAdapter and JsonZonedDateAdapter
 * registered; each get() call builds a new Moshi rather than reusing one.
 */
package di

import app.renlera.sdk.repository.adapter.JsonDateAdapter
import app.renlera.sdk.repository.adapter.JsonPropertiesAdapter
import app.renlera.sdk.repository.adapter.JsonZonedDateAdapter

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MoshiProvider(
  @JvmField public val moshiModule: MoshiModule
) : Factory<Moshi> {
  public override fun `get`(): Moshi {
    // Adapters added through Builder.add are consulted before Moshi's built-in ones, and among
    // themselves in the order they were added, so JsonDateAdapter is tried first.
    val instance: Moshi = Moshi.Builder().add(JsonDateAdapter()).add(JsonPropertiesAdapter())
        .add(JsonZonedDateAdapter())
        .build()
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
