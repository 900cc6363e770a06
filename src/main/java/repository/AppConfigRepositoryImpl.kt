package repository

import android.content.Context
import api.AppConfigApi
import app.renlera.sdk.repository.model.JsonAppConfig
import database.CustomScreenDao
import javax.inject.Inject
import listener.SessionListener
import session.UserProfile
import survey.state.CacheRepository

/**
 * Tells the server about the host app: its version and the screens it has registered.
 */
class AppConfigRepositoryImpl @Inject constructor(
    private val context: Context,
    private val appConfigApi: AppConfigApi,
    private val cacheRepository: CacheRepository,
    private val deviceConfigurationRepository: UserProfile,
    private val customScreenDao: CustomScreenDao,
) : SessionListener {

    /** True once a channel is known, so there is somewhere to send the app config. */
    override fun isActive(): Boolean = !cacheRepository.getChannelId().isNullOrEmpty()

    /** The host app's version: a new one means its config must be sent again. */
    override fun getAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Sends the app config with the registered screens and these new ones. */
    override fun sendScreens(screens: List<String>): Boolean = postAppConfig(screens)

    /** Sends the app config again, for a new app version. */
    override fun sendAppConfig() {
        // Posts only the stored screens, and the Boolean result is dropped.
        postAppConfig(emptyList())
    }

    private fun postAppConfig(newScreens: List<String>): Boolean {
        val channelId = cacheRepository.getChannelId()
        // Returns false, with no request made, when no channel is set.
        if (channelId.isNullOrEmpty()) return false
        // Stored screens come first and duplicates are dropped at their first place: stored
        // ["home","cart"] plus new ["cart","pay"] gives ["home","cart","pay"].
        val screens = (customScreenDao.getAll().map { it.name } + newScreens).distinct()
        // New screens are not stored here; only the ones already in the DAO carry over to later
        // posts.
        return appConfigApi.postAppConfig(channelId, JsonAppConfig(getAppVersion(), SDK_VERSION, PLATFORM, screens))
    }

    companion object {
        private const val SDK_VERSION = "1.9.1"
        private const val PLATFORM = "android"
    }
}
