/*
 * Supplies a Moshi JsonAdapter typed as the Map<String, Any> interface, obtained from the Moshi
 * instance returned by moshiProvider on each get() call.
 */
package di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MapAdapterProvider(
  @JvmField public val moshiModule: MoshiModule,
  @JvmField public val moshiProvider: Provider<Moshi>
) : Factory<JsonAdapter<Map<String, Any>>> {
  public override fun `get`(): JsonAdapter<Map<String, Any>> {
    val moshi: Moshi = moshiProvider.get()
    // The parameterized type carries String keys and Any values, which a bare Map class literal
    // would lose to erasure, so Moshi resolves an adapter for the full generic type.
    val typeMap = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    val instance: JsonAdapter<Map<String, Any>> = moshi.adapter(typeMap)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
