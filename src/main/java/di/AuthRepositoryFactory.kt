package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import survey.state.DataStoreRepository
import repository.PreferencesStore

/**
 * Exposes the PreferencesStore binding under the DataStoreRepository type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AuthRepositoryFactory(
  @JvmField public val sdkModule: SdkModule,
  @JvmField public val preferencesStoreProvider: Provider<PreferencesStore>
) : Factory<DataStoreRepository> {
  public override fun `get`(): DataStoreRepository {
    val instance: DataStoreRepository = preferencesStoreProvider.get()
    // A null store from the provider fails here with a NullPointerException. The store's own
    // binding decides whether get() repeats an instance.
    return Preconditions.checkNotNullFromProvides(instance)
  }
}
