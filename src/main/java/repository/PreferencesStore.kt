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
 * What outlives the process, kept in SharedPreferences: the respondent id, the app version last
 * seen and whether its app config was sent, the time of the last survey shown and each
 * respondent's last activity.
 */
class PreferencesStore @Inject constructor(
    private val preferences: SharedPreferences,
    private val clock: Clock,
    moshi: Moshi,
) : DataStoreRepository {
    /**
     * One adapter, built once, reads and writes the whole last-activity list as JSON.
     */
    private val lastActivityAdapter = moshi.adapter(LastActivity::class.java)

    override fun setAppConfigSent(isAppConfigSent: Boolean) = preferences.edit().putBoolean(APP_CONFIG_SENT, isAppConfigSent).apply()
    override fun isAppConfigSent(): Boolean = preferences.getBoolean(APP_CONFIG_SENT, false)
    /**
     * An empty string when no version was ever stored.
     */
    override fun getStoredAppVersion(): String = preferences.getString(APP_VERSION, "") ?: ""
    override fun setStoredAppVersion(appVersion: String) = preferences.edit().putString(APP_VERSION, appVersion).apply()
    override fun setRespondentId(respondentId: String) = preferences.edit().putString(RESPONDENT_ID, respondentId).apply()
    /**
     * An empty string when none was stored, which isUnknownRespondentId() treats as unknown.
     */
    override fun getRespondentId(): String = preferences.getString(RESPONDENT_ID, "") ?: ""
    override fun clearStoredAppVersion() = preferences.edit().remove(APP_VERSION).apply()
    /**
     * Stored as ZonedDateTime.toString(), which ZonedDateTime.parse below reads back.
     */
    override fun setLastSurveyShownAt(now: ZonedDateTime) = preferences.edit().putString(LAST_SURVEY_SHOWN_AT, now.toString()).apply()
    override fun getLastSurveyShownAt(): ZonedDateTime? = preferences.getString(LAST_SURVEY_SHOWN_AT, null)?.let(ZonedDateTime::parse)

    /**
     * Records now as the current respondent's last activity.
     */
    override fun reset() {
        val respondentId = getRespondentId()
        // An unknown respondent has nothing to record against, so nothing is written.
        if (respondentId.isUnknownRespondentId()) return
        // Dropping the respondent's earlier entry keeps at most one entry per respondent, with the
        // current one appended last.
        val others = lastActivities().filter { it.respondentId != respondentId }
        val list = others + LastActivityItem(respondentId, ZonedDateTime.now(clock))
        preferences.edit().putString(LAST_ACTIVITY, lastActivityAdapter.toJson(LastActivity(list))).apply()
    }

    /**
     * The current respondent's last recorded activity, or null when none was recorded.
     */
    override fun getFirstSeen(): ZonedDateTime? =
        lastActivities().firstOrNull { it.respondentId == getRespondentId() }?.lastActivityDateTime

    override fun getRpcEndpoint(): String = preferences.getString(RPC_ENDPOINT, "") ?: ""
    override fun setRpcEndpoint(rpcEndpoint: String) = preferences.edit().putString(RPC_ENDPOINT, rpcEndpoint).apply()

    /**
     * An empty list when nothing was stored or the stored JSON reads as null.
     */
    private fun lastActivities(): List<LastActivityItem> =
        preferences.getString(LAST_ACTIVITY, null)?.let { lastActivityAdapter.fromJson(it)?.lastActivityList }.orEmpty()

    companion object {
        private const val APP_CONFIG_SENT = "renlera_flag"
        private const val APP_VERSION = "renlera_stored_id"
        private const val RESPONDENT_ID = "renlera_respondent_id"
        private const val LAST_SURVEY_SHOWN_AT = "renlera_last_seen"
        private const val LAST_ACTIVITY = "renlera_last_activity"
        private const val RPC_ENDPOINT = "renlera_rpc_endpoint"
    }
}
