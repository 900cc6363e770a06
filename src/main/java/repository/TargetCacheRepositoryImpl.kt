/*
 * Keeps in-memory targeting data: the segments map, the targeting state, three timing values and
 * the current screen. It also derives a session start time from screen changes. Setters are
 * synchronized and getters are not, so a read can run alongside a write. Setting a named screen
 * starts a new session when none exists or the screen was last cleared more than 30 minutes
 * before. Clearing the screen records that moment.
 */
package repository

import targeting.Target
import widget.ScreenDisplayInfo
import org.threeten.bp.LocalDateTime
import indexing.TargetingState
import session.UserSession

public class TargetCacheRepositoryImpl :
    UserSession {
    private var targetingMap: Map<String, List<Target>> = mapOf()
    private var targetingState: TargetingState? = null
    private var screenDisplayInfo: ScreenDisplayInfo? = null
    /**
     * Defaults used until a setter runs. Their unit is not stated here.
     */
    private var localTargetingRefreshTime: Long = 15
    private var remoteTargetingRefreshTime: Long = 30
    private var eventSubmissionTime: Long = 30
    private var sessionStart: LocalDateTime? = null
    /**
     * Set only when the screen is cleared and reset to null when a screen is shown. Moving
     * straight from one screen to another keeps the current session, however long it lasts.
     */
    private var clearedAt: LocalDateTime? = null

    override fun getSegments(): Map<String, List<Target>> = targetingMap

    @Synchronized
    override fun setSegments(segments: Map<String, List<Target>>) {
        targetingMap = segments
    }

    override fun getCurrentScreen(): String? = screenDisplayInfo?.screenName

    /**
     * Example: a screen cleared 31 minutes ago is before now minus 30 minutes, so sessionStart
     * moves to now. A screen cleared 20 minutes ago keeps the old start.
     */
    @Synchronized
    override fun setCurrentScreen(screenName: String?) {
        val now = LocalDateTime.now()
        if (screenName != null) {
            // A new session starts when none exists or the last one was left more than 30 minutes ago.
            val sessionExpired =
                sessionStart == null || clearedAt?.isBefore(now.minusMinutes(30)) == true
            if (sessionExpired) {
                sessionStart = now
            }
            clearedAt = null
            // The display start comes from a second now() call, so it can be a little later than
            // the session start set above.
            screenDisplayInfo = ScreenDisplayInfo(screenName, LocalDateTime.now())
        } else {
            screenDisplayInfo = null
            clearedAt = now
        }
    }

    override fun getScreenDisplayStart(): LocalDateTime? = screenDisplayInfo?.displayStart

    override fun getTargetingState(): TargetingState? = targetingState

    @Synchronized
    override fun setTargetingState(targetingState: TargetingState?) {
        this.targetingState = targetingState
    }

    override fun getRemoteTargetingRefreshTime(): Long = remoteTargetingRefreshTime

    @Synchronized
    override fun setRemoteTargetingRefreshTime(remoteTargetingRefreshTime: Long) {
        this.remoteTargetingRefreshTime = remoteTargetingRefreshTime
    }

    override fun getEventSubmissionTime(): Long = eventSubmissionTime

    @Synchronized
    override fun setEventSubmissionTime(eventSubmissionTime: Long) {
        this.eventSubmissionTime = eventSubmissionTime
    }

    override fun getLocalTargetingRefreshTime(): Long = localTargetingRefreshTime

    @Synchronized
    override fun setLocalTargetingRefreshTime(localTargetingRefreshTime: Long) {
        this.localTargetingRefreshTime = localTargetingRefreshTime
    }

    /**
     * Stays null until a named screen is first set, and is never reset by clearing the screen.
     */
    override fun getStartedAt(): LocalDateTime? = sessionStart
}
