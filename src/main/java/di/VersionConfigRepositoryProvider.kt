/*
 * Exposes the VersionConfigRepositoryImpl from its provider under the ConfigProvider type, so any
 * request for a ConfigProvider is served by that repository.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import listener.ConfigProvider

import repository.VersionConfigRepositoryImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class VersionConfigRepositoryProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val versionConfigRepositoryProvider: Provider<VersionConfigRepositoryImpl>
) : Factory<ConfigProvider> {
  public override fun `get`(): ConfigProvider {
    val instance: ConfigProvider = versionConfigRepositoryProvider.get()
    // A null from the provider ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
