package repository

import android.content.SharedPreferences
import app.renlera.sdk.repository.LastActivity
import app.renlera.sdk.repository.LastActivityItem
import com.squareup.moshi.Moshi
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import survey.state.DataStoreRepository

/**
 * What outlives the process, kept in SharedPreferences: the respondent id, the stored app token
 * and its flag, the time of the last survey shown and each respondent's last activity.
 */
class PreferencesStore @Inject constructor(
    private val preferences: SharedPreferences,
    private val clock: Clock,
    moshi: Moshi,
) : DataStoreRepository {
    private val lastActivityAdapter = moshi.adapter(LastActivity::class.java)

    override fun setFlag(isInstalled: Boolean) = preferences.edit().putBoolean(FLAG, isInstalled).apply()
    override fun getFlag(): Boolean = preferences.getBoolean(FLAG, false)
    override fun getStoredId(): String = preferences.getString(STORED_ID, "") ?: ""
    override fun setStoredId(id: String) = preferences.edit().putString(STORED_ID, id).apply()
    override fun setStoredName(userName: String) = preferences.edit().putString(RESPONDENT_ID, userName).apply()
    override fun getStoredName(): String = preferences.getString(RESPONDENT_ID, "") ?: ""
    override fun clearStored() = preferences.edit().remove(STORED_ID).apply()
    override fun setLastSeen(now: ZonedDateTime) = preferences.edit().putString(LAST_SEEN, now.toString()).apply()
    override fun getLastSeen(): ZonedDateTime? = preferences.getString(LAST_SEEN, null)?.let(ZonedDateTime::parse)

    /**
     * Records now as the current respondent's last activity.
     */
    override fun reset() {
        val respondentId = getStoredName()
        if (respondentId.isUnknownRespondentId()) return
        val others = lastActivities().filter { it.respondentId != respondentId }
        val list = others + LastActivityItem(respondentId, ZonedDateTime.now(clock))
        preferences.edit().putString(LAST_ACTIVITY, lastActivityAdapter.toJson(LastActivity(list))).apply()
    }

    /**
     * The current respondent's last recorded activity, or null when none was recorded.
     */
    override fun getFirstSeen(): ZonedDateTime? =
        lastActivities().firstOrNull { it.respondentId == getStoredName() }?.lastActivityDateTime

    override fun getApiVersion(): String = preferences.getString(RPC_ENDPOINT, "") ?: ""
    override fun setApiVersion(rpcEndpoint: String) = preferences.edit().putString(RPC_ENDPOINT, rpcEndpoint).apply()

    private fun lastActivities(): List<LastActivityItem> =
        preferences.getString(LAST_ACTIVITY, null)?.let { lastActivityAdapter.fromJson(it)?.lastActivityList }.orEmpty()

    companion object {
        private const val FLAG = "renlera_flag"
        private const val STORED_ID = "renlera_stored_id"
        private const val RESPONDENT_ID = "renlera_respondent_id"
        private const val LAST_SEEN = "renlera_last_seen"
        private const val LAST_ACTIVITY = "renlera_last_activity"
        private const val RPC_ENDPOINT = "renlera_rpc_endpoint"
    }
}
