/*
 * Exposes the RepositoryImpl from repositoryProvider under the PlanResolver type, so any request
 * for a PlanResolver receives that repository.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import repository.RepositoryImpl

import session.PlanResolver

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RepositoryProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val repositoryProvider: Provider<RepositoryImpl>
) : Factory<PlanResolver> {
  public override fun `get`(): PlanResolver {
    val instance: PlanResolver = repositoryProvider.get()
    // Throws a NullPointerException if the provider ever yields null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
