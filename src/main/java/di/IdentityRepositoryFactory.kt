package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import init.api.IdentityRepository
import repository.IdentityRepositoryImpl

/**
 * Exposes the IdentityRepositoryImpl binding under the IdentityRepository type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class IdentityRepositoryFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val identityRepositoryProvider: Provider<IdentityRepositoryImpl>
) : Factory<IdentityRepository> {
  public override fun `get`(): IdentityRepository {
    val instance: IdentityRepository = identityRepositoryProvider.get()
    // Binds the implementation to its interface type. A null from the provider throws here rather
    // than reaching IdentityInteractor.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
