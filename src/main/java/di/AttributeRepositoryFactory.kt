package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import a1.GroupTracker
import repository.RespondentGroupMapper

/**
 * Exposes the RespondentGroupMapper binding under the GroupTracker type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AttributeRepositoryFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val respondentGroupMapperProvider: Provider<RespondentGroupMapper>
) : Factory<GroupTracker> {
  public override fun `get`(): GroupTracker {
    val instance: GroupTracker = respondentGroupMapperProvider.get()
    // Throws a NullPointerException instead of handing out null. Nothing is cached here, so each
    // get() asks the mapper provider again.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
