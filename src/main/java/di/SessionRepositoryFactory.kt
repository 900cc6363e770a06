package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import session.UserProfile
import repository.LocalStorage

/**
 * Exposes the LocalStorage binding under the UserProfile type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SessionRepositoryFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val localStorageProvider: Provider<LocalStorage>
) : Factory<UserProfile> {
  public override fun `get`(): UserProfile {
    val instance: UserProfile = localStorageProvider.get()
    // LocalStorage is handed out as UserProfile, the type AppConfigRepositoryImpl takes. A null
    // from the provider throws here.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
