/*
 * Bundles the command processor with the cache repository so init code reaches both through one
 * injected object.
 */
package core

import app.injection.aggregate.CommandProcessor
import survey.state.CacheRepository
import javax.inject.Inject

internal class SdkInteractor @Inject constructor(
    val commandInteractor: CommandProcessor,
    val cacheRepository: CacheRepository
)
