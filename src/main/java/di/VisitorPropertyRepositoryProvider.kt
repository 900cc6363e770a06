/*
 * Exposes the VisitorPropertyRepositoryImpl from its provider under the VisitorPropertyRepository
 * interface, so consumers depend only on the interface.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import init.api.VisitorPropertyRepository

import repository.VisitorPropertyRepositoryImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class VisitorPropertyRepositoryProvider(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val visitorPropertyRepositoryProvider: Provider<VisitorPropertyRepositoryImpl>
) : Factory<VisitorPropertyRepository> {
  public override fun `get`(): VisitorPropertyRepository {
    val instance: VisitorPropertyRepository = visitorPropertyRepositoryProvider.get()
    // checkNotNullFromProvides throws a NullPointerException if the instance is null.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
