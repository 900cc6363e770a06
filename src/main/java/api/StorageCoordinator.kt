/*
 * Bundles the cache and data store repositories so both arrive through one injected object.
 */
package api

import javax.inject.Inject
import survey.state.CacheRepository
import survey.state.DataStoreRepository

class StorageCoordinator @Inject constructor(
        val cacheRepository: CacheRepository,
        val dataStoreRepository: DataStoreRepository
)
