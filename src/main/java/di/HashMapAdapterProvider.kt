/*
 * Supplies a Moshi JsonAdapter for HashMap<String, Any>, looked up on the Moshi instance from
 * moshiProvider each time get() is called.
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
public class HashMapAdapterProvider(
  @JvmField public val moshiModule: MoshiModule,
  @JvmField public val moshiProvider: Provider<Moshi>
) : Factory<JsonAdapter<HashMap<String, Any>>> {
  public override fun `get`(): JsonAdapter<HashMap<String, Any>> {
    val moshi: Moshi = moshiProvider.get()
    // A plain class literal would lose the String and Any type arguments to erasure;
    // newParameterizedType keeps them, so Moshi searches for an adapter matching the full generic
    // type.
    val typeMap = Types.newParameterizedType(HashMap::class.java, String::class.java, Any::class.java)
    val instance: JsonAdapter<HashMap<String, Any>> = moshi.adapter(typeMap)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
