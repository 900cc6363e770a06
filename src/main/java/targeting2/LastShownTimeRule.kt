/*
 * Runs the same window test as the response rule, using the target's session duration in seconds;
 * a null time gives 1.
 */
package targeting2

import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import targeting.Target

@Suppress("HasPlatformType")
class LastShownTimeRule @Inject constructor(
        val clock: Clock
) {
    fun apply(target: Target.SessionDurationTarget, time: LocalDateTime?): Int {
        if (time == null)
            return 1
        // Example: a time of 10:00 and 3600 seconds give 1 before 11:00 and 2 from exactly 11:00,
        // since isBefore is strict.
        return if (LocalDateTime.now(clock).isBefore(time.plusSeconds(target.durationInSeconds.toLong()))) 1 else 2
    }
}
