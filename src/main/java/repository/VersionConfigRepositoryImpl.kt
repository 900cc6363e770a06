package repository

import api.StorageCoordinator
import api.VersionConfigApi
import app.renlera.sdk.init.model.VersionConfig
import java.io.IOException
import javax.inject.Inject
import listener.ConfigProvider
import mapper.toVersionConfig
import retrofit2.Retrofit
import session.UserProfile

/**
 * Fetches the SDK's version config for this platform.
 */
class VersionConfigRepositoryImpl @Inject constructor(
    private val versionConfigApi: VersionConfigApi,
    private val storageCoordinator: StorageCoordinator,
    private val retrofit: Retrofit,
    private val deviceConfigurationRepository: UserProfile,
) : ConfigProvider {
    /**
     * Null when the request fails on the network or the response has no body, as Retrofit gives
     * for an HTTP error status.
     */
    override fun getVersionConfig(): VersionConfig? {
        return try {
            versionConfigApi.service.getConfig(PLATFORM).execute().body()?.toVersionConfig()
        } catch (exception: IOException) {
            // A network failure is logged at debug level only; the caller sees only the null.
            versionConfigApi.renleraLog.debug("VersionConfigApi", "Network error : ${exception.localizedMessage}")
            null
        }
    }

    /**
     * The caller applies the config to the cache itself; nothing more is kept here.
     */
    override fun onConfigUpdated() {
        versionConfigApi.renleraLog.debug("VersionConfigApi", "Config applied")
    }

    companion object {
        /**
         * The platform name sent to the config endpoint.
         */
        private const val PLATFORM = "android"
    }
}
