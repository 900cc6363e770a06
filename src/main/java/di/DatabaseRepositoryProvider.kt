package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import repository.RepositoryFactory

import survey.state.CacheRepository

/**
 * Exposes the in-memory DefaultRepositoryImpl under the CacheRepository type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class DatabaseRepositoryProvider(
  @JvmField public val sdkModule: SdkModule
) : Factory<CacheRepository> {
  public override fun `get`(): CacheRepository {
    // The Singleton scope metadata lets the component keep one result. This get() does no caching
    // itself and never reads sdkModule.
    val instance: CacheRepository = RepositoryFactory.InstanceHolder.INSTANCE.get()
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
