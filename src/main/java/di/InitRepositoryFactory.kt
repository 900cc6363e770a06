/*
 * Exposes the channel repository implementation as a SurveyLookup. get() pulls a
 * ChannelRepositoryImpl from its provider and returns that same object under the interface type,
 * after the null check.
 */
package di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import repository.ChannelRepositoryImpl
import javax.inject.Provider
import survey.state.SurveyLookup

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class InitRepositoryFactory(
  val module: SdkModule,
  val channelRepositoryProvider: Provider<ChannelRepositoryImpl>
): Factory<SurveyLookup> {
  override fun get(): SurveyLookup {
    val channelRepositoryImpl: ChannelRepositoryImpl = channelRepositoryProvider.get()
    return Preconditions.checkNotNullFromProvides<SurveyLookup>(channelRepositoryImpl)
  }
}
