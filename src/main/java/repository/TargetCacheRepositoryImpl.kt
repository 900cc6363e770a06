package repository

import targeting.Target
import widget.ScreenDisplayInfo
import org.threeten.bp.LocalDateTime
import indexing.TargetingState
import session.UserSession

public class TargetCacheRepositoryImpl :
    UserSession {
    /**
     * Writers are synchronized but getters are not, so readers may see a slightly stale value.
     */
    private var targetingMap: Map<String, List<Target>> = mapOf()
    private var sessionListener: TargetingState? = null
    private var cachedToken: ScreenDisplayInfo? = null
    /**
     * Defaults: 15 for this, 30 and 30 for the two fields below, until their setters are called.
     */
    private var sessionTtlMinutes: Long = 15
    private var fetchTimeoutSeconds: Long = 30
    private var retryTimeoutSeconds: Long = 30
    private var sessionStart: LocalDateTime? = null
    private var clearedAt: LocalDateTime? = null

    override fun getSegments(): Map<String, List<Target>> = targetingMap

    @Synchronized
    override fun setSegments(segments: Map<String, List<Target>>) {
        targetingMap = segments
    }

    override fun getEmail(): String? = cachedToken?.screenName

    @Synchronized
    override fun setEmail(email: String?) {
        val now = LocalDateTime.now()
        if (email != null) {
            // A new session starts when none exists or the last one was left more than 30 minutes ago.
            val sessionExpired =
                sessionStart == null || clearedAt?.isBefore(now.minusMinutes(30)) == true
            // E.g. cleared at 10:00, set again at 10:20 keeps the start time; set again at 10:31
            // starts a new session.
            if (sessionExpired) {
                sessionStart = now
            }
            // A non-null value always resets clearedAt, so the 30-minute gap is measured only from
            // the last null.
            clearedAt = null
            // The display start is stamped with a second now() call, which can differ slightly
            // from the value used for the session check.
            cachedToken = ScreenDisplayInfo(email, LocalDateTime.now())
        } else {
            cachedToken = null
            // A null value keeps sessionStart, so returning within 30 minutes continues the same
            // session.
            clearedAt = now
        }
    }

    override fun getExpiresAt(): LocalDateTime? = cachedToken?.displayStart

    override fun getPlan(): TargetingState? = sessionListener

    @Synchronized
    override fun setPlan(listener: TargetingState?) {
        sessionListener = listener
    }

    override fun getTimestamp(): Long = fetchTimeoutSeconds

    @Synchronized
    override fun setTimestamp(timestamp: Long) {
        fetchTimeoutSeconds = timestamp
    }

    override fun getDuration(): Long = retryTimeoutSeconds

    @Synchronized
    override fun setDuration(duration: Long) {
        retryTimeoutSeconds = duration
    }

    override fun getRetryCount(): Long = sessionTtlMinutes

    @Synchronized
    override fun setRetryCount(retryCount: Long) {
        sessionTtlMinutes = retryCount
    }

    override fun getStartedAt(): LocalDateTime? = sessionStart
}
