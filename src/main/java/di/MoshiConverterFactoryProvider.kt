/*
 * Wraps the Moshi instance from moshiProvider in a Retrofit MoshiConverterFactory, which Retrofit
 * uses to turn request and response bodies to and from JSON.
 */
package di

import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MoshiConverterFactoryProvider(
  @JvmField public val moshiModule: MoshiModule,
  @JvmField public val moshiProvider: Provider<Moshi>
) : Factory<MoshiConverterFactory> {
  public override fun `get`(): MoshiConverterFactory {
    val moshi: Moshi = moshiProvider.get()
    // The factory uses the Moshi it is given, so every adapter registered on that Moshi also
    // applies to Retrofit bodies.
    val instance: MoshiConverterFactory = MoshiConverterFactory.create(moshi)
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
