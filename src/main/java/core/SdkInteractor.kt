package core

import interactor.CommandInteractor
import repository.CacheRepository
import javax.inject.Inject

/**
 * Bundles the command interactor with the cache repository it works alongside.
 */
internal class SdkInteractor @Inject constructor(
    val commandInteractor: CommandInteractor,
    val cacheRepository: CacheRepository
)
