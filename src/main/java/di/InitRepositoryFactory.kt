package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import repository.ChannelRepositoryImpl as InitRepositoryImpl
import javax.inject.Provider
import survey.state.SurveyLookup as InitRepository

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class InitRepositoryFactory(
  val module: SdkModule,
  val initRepositoryProvider: Provider<InitRepositoryImpl>
): Factory<InitRepository> {
  /**
   * Binds the implementation to its interface; each get() takes whatever the implementation
   * provider returns, so scoping is decided there.
   */
  override fun get(): InitRepository {
    val initRepositoryImpl: InitRepositoryImpl = initRepositoryProvider.get()
    return Preconditions.checkNotNullFromProvides<InitRepository>(initRepositoryImpl)
  }
}
